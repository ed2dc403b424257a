package io.gallero.sdk.ui.view.base.configuration

/**
 * Orientation lock of a camera screen; NONE follows the device.
 */
enum class CameraOrientationMode {
    PORTRAIT,
    LANDSCAPE,
    NONE
}
