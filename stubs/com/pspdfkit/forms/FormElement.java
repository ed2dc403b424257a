// Stand-in for the PDF library's form element: the form field part that a widget annotation shows.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.WidgetAnnotation;

public class FormElement {

    private final WidgetAnnotation annotation;

    public FormElement(WidgetAnnotation annotation) {
        this.annotation = annotation;
    }

    public WidgetAnnotation getAnnotation() {
        return annotation;
    }
}
