package io.gallero.sdk.camera

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Camera
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.commonsware.cwac.camera.PictureTransaction
import io.gallero.sdk.util.snap.Utils
import kotlin.math.roundToInt

/**
 * Shows the preview of the first back-facing camera on a SurfaceView kept at child index 0.
 * onResume opens the camera and onPause releases it; the preview runs while the camera is open
 * and the surface exists.
 */
class CameraView(context: Context) : ViewGroup(context), SurfaceHolder.Callback {
    lateinit var cameraHost: CameraHost
    var autofocusCallback: AutofocusCallback? = null
    /** Id of the finder view laid over the preview, or View.NO_ID. */
    var finderViewId: Int = View.NO_ID

    val previewBuffer = PreviewBuffer()

    internal var camera: Camera? = null
        private set
    private val cameraInfo = Camera.CameraInfo()
    private var cameraOpenCallback: CameraOpenCallback? = null
    private val pictureCallbacks = mutableSetOf<BasePictureCallback>()

    private val surfaceView = SurfaceView(context)
    private var surfaceReady = false
    private var previewing = false

    /** Display rotation in degrees fixed by a lock, or null to follow the display. */
    private var lockedDegrees: Int? = null
    private var pictureLocked = false
    private var shutterSound = true

    private var zoomLevel = 0f
    private var pinchToZoom = false
    private var autoFocusOnTouch = false
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            setOpticalZoomLevel((zoomLevel + detector.scaleFactor - 1f).coerceIn(0f, 1f))
            return true
        }
    })

    /**
     * The open camera's parameters, or null while it is closed.
     */
    val cameraParameters: Camera.Parameters?
        get() = camera?.parameters

    init {
        surfaceView.holder.addCallback(this)
        addView(surfaceView)
    }

    /**
     * Told when an autofocus run ends, whether it focused or not.
     */
    interface AutofocusCallback {
        fun onAutoFocusCompleted()
    }

    fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback) {
        this.cameraOpenCallback = cameraOpenCallback
    }

    fun addPictureCallback(pictureCallback: BasePictureCallback) {
        pictureCallbacks.add(pictureCallback)
    }

    fun removePictureCallback(pictureCallback: BasePictureCallback) {
        pictureCallbacks.remove(pictureCallback)
    }

    /**
     * Opens the camera with the host's sizes, tells the CameraOpenCallback and starts the preview
     * if the surface is ready. Does nothing while the camera is open.
     */
    fun onResume() {
        if (camera != null) return
        val camera = openBackCamera() ?: return
        this.camera = camera
        val parameters = camera.parameters
        val previewSize = cameraHost.defaultPreviewSize
        if (previewSize != null && previewSize in parameters.supportedPreviewSizes) {
            parameters.setPreviewSize(previewSize.width, previewSize.height)
        }
        val pictureSize = cameraHost.defaultPictureSize?.takeIf { it in parameters.supportedPictureSizes }
                ?: Utils.getLargestPictureSize(parameters)
        parameters.setPictureSize(pictureSize.width, pictureSize.height)
        camera.parameters = parameters
        camera.enableShutterSound(shutterSound)
        applyOrientation()
        requestLayout()
        cameraOpenCallback?.onCameraOpened()
        startPreview()
    }

    /**
     * Stops the preview and releases the camera.
     */
    fun onPause() {
        val camera = camera ?: return
        stopPreview()
        camera.setPreviewCallbackWithBuffer(null)
        camera.release()
        this.camera = null
    }

    private fun openBackCamera(): Camera? {
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return Camera.open(id)
            }
        }
        return null
    }

    fun startPreview() {
        val camera = camera ?: return
        if (!surfaceReady || previewing) return
        camera.setPreviewDisplay(surfaceView.holder)
        previewBuffer.attach(camera, camera.parameters)
        camera.startPreview()
        previewing = true
    }

    fun stopPreview() {
        val camera = camera ?: return
        if (!previewing) return
        previewing = false
        camera.stopPreview()
    }

    /**
     * Shoots with the transaction's flash mode and hands the JPEG to the picture callbacks. The
     * preview stops for the shot and restarts afterwards unless the transaction is single-shot.
     *
     * @throws IllegalStateException when the camera is closed or not previewing
     */
    fun takePicture(xact: PictureTransaction) {
        val camera = camera ?: throw IllegalStateException("Camera is not open")
        check(previewing) { "Preview is not running" }
        xact.flashMode?.let { setFlashMode(it) }
        val pictureDegrees = cameraDegrees(if (pictureLocked) lockedDegrees!! else cameraHost.displayDegrees())
        previewing = false
        val shutter = if (cameraHost.shutterSound) Camera.ShutterCallback { } else null
        camera.takePicture(shutter, null, Camera.PictureCallback { data, _ ->
            if (xact.needByteArray) {
                for (pictureCallback in pictureCallbacks.toList()) {
                    pictureCallback.onPictureTaken(data, pictureDegrees)
                }
            }
            if (!xact.useSingleShotMode) startPreview()
        })
    }

    /**
     * Runs one autofocus in auto focus mode; the host and the autofocus callback hear when it ends.
     */
    fun autoFocus() {
        val camera = camera ?: return
        if (!previewing) return
        updateParameters { Utils.enableAutoFocus(it) }
        camera.autoFocus { _, _ ->
            cameraHost.onAutoFocusCompleted()
            autofocusCallback?.onAutoFocusCompleted()
        }
    }

    fun continuousFocus() {
        camera?.cancelAutoFocus()
        updateParameters { Utils.enableContinuousFocus(it) }
    }

    fun setFlashMode(flashMode: String) {
        updateParameters { it.flashMode = flashMode }
    }

    /**
     * @param zoomLevel 0..1 of the camera's zoom range
     */
    fun setOpticalZoomLevel(zoomLevel: Float) {
        this.zoomLevel = zoomLevel
        updateParameters {
            if (it.isZoomSupported) it.zoom = (zoomLevel * it.maxZoom).roundToInt()
        }
    }

    fun setDefaultPreviewSize(previewSize: Camera.Size) {
        val restart = previewing
        stopPreview()
        updateParameters { it.setPreviewSize(previewSize.width, previewSize.height) }
        requestLayout()
        if (restart) startPreview()
    }

    fun setDefaultPictureSize(pictureSize: Camera.Size) {
        updateParameters { it.setPictureSize(pictureSize.width, pictureSize.height) }
    }

    fun setShutterSound(enabled: Boolean) {
        shutterSound = enabled
        camera?.enableShutterSound(enabled)
    }

    fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean) {
        this.autoFocusOnTouch = autoFocusOnTouch
    }

    fun usePinchToZoom(usePinchToZoom: Boolean) {
        pinchToZoom = usePinchToZoom
    }

    /**
     * Locks the screen to portrait; with lockPicture, pictures are also turned as in portrait.
     */
    fun lockToPortrait(lockPicture: Boolean) {
        lockOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0, lockPicture)
    }

    /**
     * Locks the screen to landscape; with lockPicture, pictures are also turned as in landscape.
     */
    fun lockToLandscape(lockPicture: Boolean) {
        lockOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 90, lockPicture)
    }

    fun unlockOrientation() {
        lockOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, null, false)
    }

    private fun lockOrientation(screenOrientation: Int, degrees: Int?, lockPicture: Boolean) {
        (context as? Activity)?.requestedOrientation = screenOrientation
        lockedDegrees = degrees
        pictureLocked = lockPicture
        applyOrientation()
        requestLayout()
    }

    private fun applyOrientation() {
        val camera = camera ?: return
        val degrees = cameraDegrees(lockedDegrees ?: cameraHost.displayDegrees())
        camera.setDisplayOrientation(degrees)
        previewBuffer.frameOrientation = degrees
    }

    /**
     * Clockwise turn from the camera sensor's image to a display rotated by displayDegrees.
     */
    private fun cameraDegrees(displayDegrees: Int): Int = (cameraInfo.orientation - displayDegrees + 360) % 360

    private inline fun updateParameters(change: (Camera.Parameters) -> Unit) {
        val camera = camera ?: return
        val parameters = camera.parameters
        change(parameters)
        camera.parameters = parameters
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pinchToZoom) scaleDetector.onTouchEvent(event)
        if (autoFocusOnTouch && event.actionMasked == MotionEvent.ACTION_UP) {
            autoFocus()
            performClick()
        }
        return pinchToZoom || autoFocusOnTouch
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    /**
     * Centres the surface at the preview's aspect ratio: inside the view for FIT_IN, covering it
     * for FILL_IN. Without an open camera the surface fills the view.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t
        var childWidth = width
        var childHeight = height
        val previewSize = cameraParameters?.previewSize
        if (previewSize != null && width > 0 && height > 0) {
            val turned = previewBuffer.frameOrientation % 180 != 0
            val previewWidth = if (turned) previewSize.height else previewSize.width
            val previewHeight = if (turned) previewSize.width else previewSize.height
            val fitToWidth = (width.toLong() * previewHeight <= height.toLong() * previewWidth) ==
                    (cameraHost.previewMode == CameraPreviewMode.FIT_IN)
            if (fitToWidth) {
                childHeight = width * previewHeight / previewWidth
            } else {
                childWidth = height * previewWidth / previewHeight
            }
        }
        surfaceView.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY))
        val left = (width - childWidth) / 2
        val top = (height - childHeight) / 2
        surfaceView.layout(left, top, left + childWidth, top + childHeight)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceReady = true
        startPreview()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        stopPreview()
    }
}
