package io.gallero.sdk.process

/**
 * Page sizes of the PDF files the SDK writes.
 */
enum class PDFPageSize {
    FROM_IMAGE,
    A4,
    FIXED_A4,
    US_LETTER,
    FIXED_US_LETTER,
    AUTO_LOCALE,
    AUTO
}
