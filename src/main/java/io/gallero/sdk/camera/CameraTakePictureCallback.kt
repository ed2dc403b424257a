package io.gallero.sdk.camera

/**
 * Told when a requested shot is dropped instead of taken.
 */
interface CameraTakePictureCallback {
    fun onTakePictureCancelled()
}
