package io.gallero.sdk.entity

/**
 * How far the text recognition of a document got.
 */
enum class OcrStatus {
    DONE
}
