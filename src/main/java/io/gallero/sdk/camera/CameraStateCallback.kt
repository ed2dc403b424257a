package io.gallero.sdk.camera

/**
 * Told when the camera view resumes or pauses.
 */
interface CameraStateCallback {
    fun onResume()

    fun onPause()
}
