// Stand-in for the PDF library's annotation tool enum (the library is not served by any registry).
package com.pspdfkit.ui.special_mode.controller;

public enum AnnotationTool {
    INK
}
