// Stand-in for the PDF library's internal document class: here only the annotations it holds.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.Annotation;

import java.util.List;

public class sb {

    private final List<Annotation> annotations;

    public sb(List<Annotation> annotations) {
        this.annotations = annotations;
    }

    public List<Annotation> getAnnotations() {
        return annotations;
    }
}
