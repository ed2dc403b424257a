package io.gallero.sdk.camera

import android.graphics.ImageFormat
import android.hardware.Camera
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Receives the camera's preview frames into one reused buffer and hands each frame to the
 * attached frame handlers in the order they were added, until one of them returns true.
 */
class PreviewBuffer internal constructor() : Camera.PreviewCallback {
    private val frameHandlers = CopyOnWriteArrayList<FrameHandler>()
    private var width = 0
    private var height = 0

    /**
     * Degrees the frames must be turned clockwise to be upright on the display.
     */
    internal var frameOrientation = 0

    fun addFrameHandler(frameHandler: FrameHandler) {
        frameHandlers.addIfAbsent(frameHandler)
    }

    fun removeFrameHandler(frameHandler: FrameHandler) {
        frameHandlers.remove(frameHandler)
    }

    /**
     * The first attached handler that is an instance of clazz, or null.
     */
    fun <T : FrameHandler> getAttachedFrameHandler(clazz: Class<T>): T? {
        return frameHandlers.firstOrNull { clazz.isInstance(it) }?.let { clazz.cast(it) }
    }

    /**
     * Starts delivery from camera, whose preview size and format must be set already.
     */
    internal fun attach(camera: Camera, parameters: Camera.Parameters) {
        width = parameters.previewSize.width
        height = parameters.previewSize.height
        camera.addCallbackBuffer(ByteArray(width * height * ImageFormat.getBitsPerPixel(parameters.previewFormat) / 8))
        camera.setPreviewCallbackWithBuffer(this)
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
        if (data == null) return
        val frame = FrameHandler.Frame(data, width, height, frameOrientation)
        for (frameHandler in frameHandlers) {
            if (frameHandler.handleFrame(frame)) break
        }
        // Hands the buffer back for the next frame.
        camera.addCallbackBuffer(data)
    }
}
