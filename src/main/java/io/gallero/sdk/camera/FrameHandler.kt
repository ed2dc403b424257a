package io.gallero.sdk.camera

/**
 * Receives the preview frames of the camera it is attached to through [PreviewBuffer].
 */
interface FrameHandler {
    /**
     * Called for every frame, on the main thread that opened the camera. Returns true when the
     * frame should not be handed to the handlers after this one.
     */
    fun handleFrame(previewFrame: Frame): Boolean

    /**
     * One preview frame in the camera's preview format (NV21 by default); it must be turned
     * [frameOrientation] degrees clockwise to be upright on the display.
     */
    class Frame(val frame: ByteArray, val width: Int, val height: Int, val frameOrientation: Int)
}
