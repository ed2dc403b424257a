// Stand-in for the PDF library's widget annotation: the annotation a form element is shown by.
package com.pspdfkit.annotations;

import com.pspdfkit.forms.FormElement;

import io.reactivex.Maybe;

public class WidgetAnnotation extends Annotation {

    private final FormElement formElement = new FormElement(this);

    public WidgetAnnotation(int pageIndex, int objectNumber) {
        super(AnnotationType.WIDGET, pageIndex, objectNumber);
    }

    public Maybe<FormElement> getFormElementAsync() {
        return Maybe.just(formElement);
    }
}
