// Stand-in for the PDF library's annotation type enum (the library is not served by any registry).
package com.pspdfkit.annotations;

public enum AnnotationType {
    NOTE,
    WIDGET
}
