package io.gallero.sdk.ui.camera

import io.gallero.sdk.camera.BasePictureCallback
import io.gallero.sdk.camera.CameraOpenCallback
import io.gallero.sdk.camera.CameraPreviewMode
import io.gallero.sdk.camera.CameraStateCallback
import io.gallero.sdk.camera.CameraTakePictureCallback
import io.gallero.sdk.camera.FrameHandler

/**
 * The camera view's contract: camera control, frame handlers and picture callbacks.
 */
interface IGalleroCameraView {
    /**
     * Wait in milliseconds between autofocus completing and the shot of takePicture(true).
     */
    var delayAfterFocusCompleteMs: Long

    fun addCameraStateCallback(cameraStateCallback: CameraStateCallback)

    fun addFrameHandler(frameHandler: FrameHandler)

    fun addPictureCallback(pictureCallback: BasePictureCallback)

    fun addTakePictureCallback(cameraTakePictureCallback: CameraTakePictureCallback)

    fun autoFocus()

    fun continuousFocus()

    fun <T : FrameHandler> getAttachedFrameHandler(clazz: Class<T>): T?

    fun lockToLandscape(lockPicture: Boolean)

    fun lockToPortrait(lockPicture: Boolean)

    fun removeCameraStateCallback(cameraStateCallback: CameraStateCallback)

    fun removeFrameHandler(frameHandler: FrameHandler)

    fun removePictureCallback(pictureCallback: BasePictureCallback)

    fun removeTakePictureCallback(cameraTakePictureCallback: CameraTakePictureCallback)

    fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean)

    fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback)

    /**
     * @param zoomLevel 0 for no zoom to 1 for the camera's largest zoom
     */
    fun setOpticalZoomLevel(zoomLevel: Float)

    fun setPreviewMode(mode: CameraPreviewMode)

    fun unlockOrientation()

    fun useFlash(useFlash: Boolean)

    fun usePinchToZoom(usePinchToZoom: Boolean)

    /**
     * @param acquireFocus run autofocus first and shoot once it completes
     */
    fun takePicture(acquireFocus: Boolean)
}
