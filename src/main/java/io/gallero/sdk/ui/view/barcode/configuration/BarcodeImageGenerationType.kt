package io.gallero.sdk.ui.view.barcode.configuration

/**
 * Which image, if any, comes with a scanned barcode.
 */
enum class BarcodeImageGenerationType {
    NONE,
    VIDEO_FRAME,
    CAPTURED_IMAGE
}
