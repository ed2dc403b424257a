/*
 * Hosts a camera preview with a full-size white flash overlay stacked above it, and lets focus,
 * flash and preview control work only while a license flag is set by onResume and cleared by
 * onPause. A picture request goes through a small state machine: takePicture either shoots at once
 * or sets PENDING_SHOOT and starts autofocus. The autofocus listener then posts a delayed runnable
 * that shoots if the shot is still pending, or otherwise reports a cancellation. Cancellations go
 * to the take-picture callbacks, and pause and resume go to the camera-state callbacks.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.RequiresApi

import com.commonsware.cwac.camera.PictureTransaction

import io.gallero.sap.SdkFeature
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui.camera.IGalleroCameraView
import io.gallero.sdk.ui.camera.UiZoomDelegate
import io.gallero.sdk.ui.camera.util.FinderViewAttributeHandler
import io.gallero.sdk.ui.camera.util.FinderViewAttributeHandlerImpl
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import io.gallero.sdk.util.snap.Utils
import io.gallero.sdk.util.thread.ExecutionUtils

class GalleroCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), IGalleroCameraView, UiZoomDelegate, FinderViewAttributeHandler {
    /**
     * Set only by onResume from the silent license check and cleared by onPause. It starts false,
     * so autoFocus, continuousFocus, useFlash, startPreview and stopPreview do nothing before the
     * first successful onResume.
     */
    private var licenseValid: Boolean = false
    private lateinit var cameraView: CameraView
    private lateinit var cameraHost: CameraHost
    private lateinit var snapFlashView: SnapFlashView
    /**
     * The wait, 20 ms by default, between autofocus completing and the decision to shoot or
     * cancel.
     */
    override var delayAfterFocusCompleteMs = 20L

    override val finderViewId: Int
        get() = finderViewHandler.finderViewId

    /**
     * Must stay declared above the init block: setUp reads finderViewId through this handler, and
     * property initializers run in declaration order.
     */
    private val finderViewHandler: FinderViewAttributeHandlerImpl = FinderViewAttributeHandlerImpl(context, attrs)

    /**
     * IDLE means no shot is active, PENDING_SHOOT means a shot is waiting for autofocus, and
     * SHOOTING means takePictureNow has issued the capture.
     */
    internal enum class State {
        IDLE,
        PENDING_SHOOT,
        SHOOTING
    }

    init {
        setUp(context)
    }

    val previewBuffer: PreviewBuffer
        get() = cameraView.previewBuffer

    val supportedPictureSizes: List<Camera.Size>
        get() {
            logger.logMethod()
            // Gives an empty list, not null, when the camera view has no parameters.
            return cameraView.cameraParameters?.supportedPictureSizes ?: listOf()
        }

    val supportedPreviewSizes: List<Camera.Size>
        get() {
            logger.logMethod()
            return cameraView.cameraParameters?.supportedPreviewSizes ?: listOf()
        }

    /**
     * Declared after the init block, so setUp must not read or write it, nor logger or the
     * callback sets below.
     */
    internal var state = State.IDLE

    /**
     * Being sets, adding the same callback twice registers it once, and notification follows
     * insertion order.
     */
    private val cameraStateCallbacks = mutableSetOf<CameraStateCallback>()
    private val takePictureCallbacks = mutableSetOf<CameraTakePictureCallback>()

    private val logger: Logger = LoggerProvider.getLogger()

    private fun setUp(context: Context) {
        SapSingleton.getInstance().checkLicenseStatus(SdkFeature.NoSdkFeature)
        snapFlashView = SnapFlashView(context)
        cameraView = CameraView(context)
        cameraHost = CameraHost(context)
        cameraView.cameraHost = cameraHost
        cameraView.autofocusCallback = AutofocusListener()
        cameraView.finderViewId = finderViewId

        val childParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        childParams.gravity = Gravity.CENTER
        // Index 0 puts the camera view under the flash overlay at index 1. onLayout treats every
        // child from index 1 up as an overlay.
        addView(cameraView, 0, childParams)
        addView(snapFlashView, 1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    internal fun notifyTakePictureCancelled() {
        for (takePictureCallback in takePictureCallbacks) {
            takePictureCallback.onTakePictureCancelled()
        }
    }

    private fun notifyResumed() {
        for (cameraStateCallback in cameraStateCallbacks) {
            cameraStateCallback.onResume()
        }
    }

    /**
     * Requests only the JPEG byte array, in single-shot mode, and copies the current flash mode
     * when parameters exist. The flash overlay plays only if takePicture does not throw. An
     * IllegalStateException instead returns to IDLE and reports a cancellation.
     */
    internal fun takePictureNow() {
        state = State.SHOOTING

        try {
            val params = cameraView.cameraParameters
            var xact = PictureTransaction(cameraHost).needBitmap(false).needByteArray(true).useSingleShotMode(true)
            if (params != null) {
                xact = xact.flashMode(params.flashMode)
            }
            cameraView.takePicture(xact)
            snapFlashView.playSelf()
        } catch (err: IllegalStateException) {
            state = State.IDLE
            notifyTakePictureCancelled()
        }

    }

    override fun addCameraStateCallback(cameraStateCallback: CameraStateCallback) {
        logger.logMethod()
        cameraStateCallbacks.add(cameraStateCallback)
    }

    override fun addFrameHandler(frameHandler: FrameHandler) {
        cameraView.previewBuffer.addFrameHandler(frameHandler)
    }

    override fun addPictureCallback(pictureCallback: BasePictureCallback) {
        logger.logMethod()
        cameraView.addPictureCallback(pictureCallback)
    }

    override fun addTakePictureCallback(cameraTakePictureCallback: CameraTakePictureCallback) {
        logger.logMethod()
        takePictureCallbacks.add(cameraTakePictureCallback)
    }

    override fun autoFocus() {
        logger.logMethod()
        if (!licenseValid) return
        cameraView.autoFocus()
    }

    override fun continuousFocus() {
        logger.logMethod()
        if (!licenseValid) return
        cameraView.continuousFocus()
    }

    override fun <T : FrameHandler> getAttachedFrameHandler(clazz: Class<T>): T? {
        return cameraView.previewBuffer.getAttachedFrameHandler(clazz)
    }

    override fun lockToLandscape(lockPicture: Boolean) {
        logger.logMethod()
        cameraView.lockToLandscape(lockPicture)
    }

    override fun lockToPortrait(lockPicture: Boolean) {
        logger.logMethod()
        cameraView.lockToPortrait(lockPicture)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        snapFlashView.cancel()
    }

    /**
     * Once the normal layout is done, each overlay is resized to the bounds of the camera view's
     * first child, so the flash covers the preview surface and not the whole frame. If the camera
     * view has no child yet, the overlays keep the standard layout.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        logger.logMethod()
        super.onLayout(changed, l, t, r, b)
        val previewSurface = cameraView.getChildAt(0) ?: return
        val widthSpec = View.MeasureSpec.makeMeasureSpec(previewSurface.width, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(previewSurface.height, View.MeasureSpec.AT_MOST)

        for (i in 1 until childCount) {
            val overlay = getChildAt(i)
            if (overlay is CameraView) continue

            overlay.measure(widthSpec, heightSpec)
            overlay.layout(previewSurface.left, previewSurface.top, previewSurface.right, previewSurface.bottom)
        }
    }

    /**
     * Simulates Activity's lifecycle method `onPause`.
     *
     * Simulates Fragment's lifecycle method `onPause`.
     *
     * Call this method in the corresponding lifecycle method
     * of your Activity or Fragment.
     */
    fun onPause() {
        ExecutionUtils.ensureMainThread()
        logger.logMethod()
        // A pause without a successful resume before it is ignored. Clearing the flag here is what
        // lets the next onResume run again.
        if (!licenseValid) return
        licenseValid = false
        state = State.IDLE
        cameraView.onPause()
        notifyPaused()
    }

    private fun notifyPaused() {
        for (cameraStateCallback in cameraStateCallbacks) {
            cameraStateCallback.onPause()
        }
    }

    /**
     * Simulates Activity's lifecycle method `onResume`.
     *
     * Simulates Fragment's lifecycle method `onResume`.
     *
     * Call this method in the corresponding lifecycle method
     * of your Activity or Fragment.
     */
    fun onResume() {
        ExecutionUtils.ensureMainThread()
        logger.logMethod()

        // A second resume without a pause in between does nothing.
        if (licenseValid) return
        // The camera is resumed and callbacks are notified even when this check fails. The flag
        // then stays false, so gated calls keep doing nothing and the next onResume checks again.
        licenseValid = SapSingleton.getInstance().checkLicenseStatusSilently(SdkFeature.NoSdkFeature)

        state = State.IDLE
        cameraView.onResume()
        notifyResumed()
    }

    override fun removeCameraStateCallback(cameraStateCallback: CameraStateCallback) {
        logger.logMethod()
        cameraStateCallbacks.remove(cameraStateCallback)
    }

    override fun removeFrameHandler(frameHandler: FrameHandler) {
        cameraView.previewBuffer.removeFrameHandler(frameHandler)
    }

    override fun removePictureCallback(pictureCallback: BasePictureCallback) {
        logger.logMethod()
        cameraView.removePictureCallback(pictureCallback)
    }

    override fun removeTakePictureCallback(cameraTakePictureCallback: CameraTakePictureCallback) {
        logger.logMethod()
        takePictureCallbacks.remove(cameraTakePictureCallback)
    }

    override fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean) {
        cameraView.setAutoFocusOnTouch(autoFocusOnTouch)
    }

    override fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback) {
        logger.logMethod()
        cameraView.setCameraOpenCallback(cameraOpenCallback)
    }

    override fun setOpticalZoomLevel(zoomLevel: Float) {
        logger.logMethod()
        // The bounds are inclusive: 0 and 1.0 pass, and 1.01 throws. NaN fails both comparisons
        // and also throws.
        if (!(zoomLevel >= 0 && zoomLevel <= 1)) {
            throw IllegalArgumentException("Invalid zoom level value!")
        }

        cameraView.setOpticalZoomLevel(zoomLevel)
    }

    override fun setPreviewMode(mode: CameraPreviewMode) {
        logger.logMethod()
        cameraHost.previewMode = mode
    }

    /**
     * Only scales this view around its pivot, overlay included. The camera is not involved and
     * there is no range check.
     */
    override fun setUiZoomLevel(zoomLevel: Float) {
        scaleX = zoomLevel
        scaleY = zoomLevel
    }

    override fun unlockOrientation() {
        logger.logMethod()
        cameraView.unlockOrientation()
    }

    override fun useFlash(useFlash: Boolean) {
        logger.logMethod()
        if (!licenseValid) return
        if (Utils.isFlashSupported(cameraView.cameraParameters)) {
            // Torch mode keeps the light on continuously, rather than firing it only at capture.
            // Devices without flash support ignore the call.
            cameraView.setFlashMode(if (useFlash) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF)
        }
    }

    override fun usePinchToZoom(usePinchToZoom: Boolean) {
        logger.logMethod()
        cameraView.usePinchToZoom(usePinchToZoom)
    }

    fun startPreview() {
        logger.logMethod()
        if (!licenseValid) return
        state = State.IDLE
        cameraView.startPreview()
    }

    fun stopPreview() {
        logger.logMethod()
        if (!licenseValid) return
        state = State.IDLE
        cameraView.stopPreview()
    }

    override fun takePicture(acquireFocus: Boolean) {
        logger.logMethod()

        if (!SapSingleton.getInstance().checkLicenseStatus(SdkFeature.NoSdkFeature)) return
        // An active or pending shot is dropped and reported as cancelled before the new request is
        // handled. For example, two quick calls with acquireFocus true make the first call's
        // callbacks receive onTakePictureCancelled, and the state goes back to PENDING_SHOOT for a
        // second autofocus.
        if (state != State.IDLE) {
            state = State.IDLE
            notifyTakePictureCancelled()
            if (!licenseValid) {
                return
            }
        }
        if (acquireFocus) {
            // This must be set before autoFocus, because the focus listener reads the state when
            // its delayed runnable runs.
            state = State.PENDING_SHOOT
            autoFocus()
        } else {
            takePictureNow()
        }
    }

    fun setPreviewSize(previewSize: Camera.Size) {
        logger.logMethod()
        // The host default and the camera view are both updated, so the two keep the same size.
        cameraHost.defaultPreviewSize = previewSize
        cameraView.setDefaultPreviewSize(previewSize)
    }

    fun setPictureSize(pictureSize: Camera.Size) {
        logger.logMethod()
        cameraHost.defaultPictureSize = pictureSize
        cameraView.setDefaultPictureSize(pictureSize)
    }

    @RequiresApi
    fun setShutterSound(enabled: Boolean) {
        logger.logMethod()
        cameraHost.setShutterSound(enabled)
        cameraView.setShutterSound(enabled)
    }

    fun setAutoFocusSound(enabled: Boolean) {
        logger.logMethod()
        cameraHost.setAutoFocusSound(enabled)
    }

    internal inner class AutofocusListener : CameraView.AutofocusCallback {
        override fun onAutoFocusCompleted() {
            logger.logMethod()
            // Fires on every autofocus completion, including ones not tied to a shot, so
            // take-picture callbacks can receive a cancellation without having called takePicture.
            this@GalleroCameraView.postDelayed(PostFocusRunnable(), delayAfterFocusCompleteMs)
        }

        private inner class PostFocusRunnable : Runnable {
            override fun run() {
                // The state is read when the runnable runs, after the delay. A pause or preview
                // change in that window sets IDLE, which turns the pending shot into a
                // cancellation.
                if (state == State.PENDING_SHOOT) {
                    takePictureNow()
                } else {
                    state = State.IDLE
                    notifyTakePictureCancelled()
                }
            }
        }
    }
}
