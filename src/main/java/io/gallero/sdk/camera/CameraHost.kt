package io.gallero.sdk.camera

import android.content.Context
import android.hardware.Camera
import android.media.MediaActionSound
import android.view.Surface
import android.view.WindowManager

/**
 * Settings the camera view reads when it opens the camera: preview mode, default sizes and
 * sounds. It also tells the current display rotation and plays the focus sound.
 */
class CameraHost(private val context: Context) {
    var previewMode: CameraPreviewMode = CameraPreviewMode.FIT_IN

    /**
     * Used on the next open when the camera supports it; null keeps the camera's own default.
     */
    var defaultPreviewSize: Camera.Size? = null

    /**
     * Used on the next open when the camera supports it; null picks the largest picture size.
     */
    var defaultPictureSize: Camera.Size? = null

    /**
     * Whether takePicture hands the camera a shutter callback; some devices play the shutter
     * sound only when one is given.
     */
    internal var shutterSound = true
        private set

    private var autoFocusSound = false

    private val sound by lazy { MediaActionSound() }

    fun setShutterSound(enabled: Boolean) {
        shutterSound = enabled
    }

    fun setAutoFocusSound(enabled: Boolean) {
        autoFocusSound = enabled
    }

    internal fun onAutoFocusCompleted() {
        if (autoFocusSound) {
            sound.play(MediaActionSound.FOCUS_COMPLETE)
        }
    }

    /**
     * Rotation of the display from its natural orientation, in degrees.
     */
    internal fun displayDegrees(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }
}
