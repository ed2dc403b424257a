package io.gallero.sdk.camera

/**
 * Receives each picture the camera takes.
 */
abstract class BasePictureCallback {
    /**
     * @param image the JPEG bytes
     * @param imageOrientation degrees the image must be turned clockwise to be upright
     */
    abstract fun onPictureTaken(image: ByteArray, imageOrientation: Int)
}
