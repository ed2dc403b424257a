// Stand-in for the PDF library's annotation: its type and its identity in the document
// (page index and object number).
package com.pspdfkit.annotations;

public class Annotation {

    private final AnnotationType type;
    private final int pageIndex;
    private final int objectNumber;

    public Annotation(AnnotationType type, int pageIndex, int objectNumber) {
        this.type = type;
        this.pageIndex = pageIndex;
        this.objectNumber = objectNumber;
    }

    public AnnotationType getType() {
        return type;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getObjectNumber() {
        return objectNumber;
    }
}
