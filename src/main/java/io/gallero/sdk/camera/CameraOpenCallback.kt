package io.gallero.sdk.camera

/**
 * Told on the main thread once the camera has been opened.
 */
interface CameraOpenCallback {
    fun onCameraOpened()
}
