/*
 * Drives the camera view under Robolectric's camera, surface and looper shadows. The view sits in
 * a started activity, and one listener, registered for state, picture and open callbacks, logs
 * into events. resume() adds a camera, resumes the view and fakes a surface change so the camera
 * opens and previews. The tests then check that licence-gated calls leave the camera unchanged,
 * that orientation, sizes, sounds and zoom reach the camera parameters, and that frames, autofocus
 * and shot states reach handlers and callbacks in order.
 */
package io.gallero.sdk.camera

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.hardware.Camera
import android.media.MediaActionSound
import android.os.Looper
import android.view.SurfaceView
import android.view.View.MeasureSpec
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaActionSound
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GalleroCameraViewTest {
    /**
     * Events are logged in arrival order, and tests clear the log before the part they check.
     */
    private val events = mutableListOf<String>()
    /**
     * One object implements all three callback interfaces, so a single log shows their relative
     * order.
     */
    private val listener = object : CameraStateCallback, CameraTakePictureCallback, CameraOpenCallback {
        override fun onResume() { events += "resumed" }
        override fun onPause() { events += "paused" }
        override fun onTakePictureCancelled() { events += "cancelled" }
        override fun onCameraOpened() { events += "opened" }
    }
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = GalleroCameraView(activity).also {
        activity.setContentView(it)
        it.addCameraStateCallback(listener)
        it.addTakePictureCallback(listener)
        it.setCameraOpenCallback(listener)
    }
    /**
     * The view's first child is the CameraView, whose own first child is the SurfaceView used by
     * resume() and layoutAndWidth().
     */
    private val cameraView = view.getChildAt(0) as CameraView
    /**
     * The camera is read on each access, since it exists only after resume(); !! makes an earlier
     * use fail at once.
     */
    private val camera get() = cameraView.camera!!

    /**
     * Logs name, size and orientation for each frame and returns false. It is open so that
     * OtherHandler has a class of its own for getAttachedFrameHandler to match.
     */
    private open inner class Handler(val name: String) : FrameHandler {
        override fun handleFrame(previewFrame: FrameHandler.Frame): Boolean {
            events += "$name ${previewFrame.width}x${previewFrame.height} ${previewFrame.frameOrientation}"
            return false
        }
    }

    private inner class OtherHandler : Handler("other")

    private fun resume() {
        /**
         * Sensor orientation 90 is where the frame orientation 90 and portrait display orientation
         * 90 come from. canDisableShutterSound lets setShutterSound(false) take effect.
         */
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { orientation = 90; canDisableShutterSound = true })
        view.onResume()
        /**
         * The tests expect the camera to be previewing after this 480x640 surface change.
         */
        shadowOf(cameraView.getChildAt(0) as SurfaceView).fakeSurfaceHolder.emitSurfaceChanged(0, 480, 640)
    }

    /**
     * requestLayout drops the old measurement so a new size or preview mode is applied. The view
     * is then measured and laid out at exactly 300x300, and the surface's width is returned.
     */
    private fun layoutAndWidth(): Int {
        cameraView.requestLayout()
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 300)
        return cameraView.getChildAt(0).width
    }

    private fun autoFocusCompletes() {
        cameraView.autoFocus()
        shadowOf(camera).invokeAutoFocusCallback(true, camera)
        // Waits the view's post-focus delay so that tasks posted after the focus result run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(view.delayAfterFocusCompleteMs))
    }

    @Test
    fun resumeOpensCameraWhileLicenceGatedCallsDoNothing() {
        // Before resume there is no camera, so both size lists are empty.
        assertTrue(view.supportedPictureSizes.isEmpty() && view.supportedPreviewSizes.isEmpty())
        resume()
        // The open callback comes before the resume callback.
        assertEquals(listOf("opened", "resumed"), events)
        assertTrue(shadowOf(camera).isPreviewing)
        assertEquals(camera.parameters.supportedPictureSizes, view.supportedPictureSizes)
        assertEquals(camera.parameters.supportedPreviewSizes, view.supportedPreviewSizes)

        val flashMode = camera.parameters.flashMode
        // Without a licence these calls are expected to do nothing: no autofocus request, the same
        // flash mode, the preview still running and the state IDLE.
        view.autoFocus()
        view.useFlash(true)
        view.stopPreview()
        view.takePicture(false)
        assertFalse(shadowOf(camera).hasRequestedAutoFocus())
        assertEquals(flashMode, camera.parameters.flashMode)
        assertTrue(shadowOf(camera).isPreviewing)
        assertEquals(GalleroCameraView.State.IDLE, view.state)

        // Levels outside 0..1 and NaN are all rejected with IllegalArgumentException.
        for (bad in listOf(-0.1f, 1.1f, Float.NaN)) {
            assertTrue(runCatching { view.setOpticalZoomLevel(bad) }.exceptionOrNull() is IllegalArgumentException)
        }
        // With max-zoom 10, level 0.5 maps to zoom 5 (0.5 × 10).
        camera.parameters = camera.parameters.apply { set("zoom-supported", "true"); set("max-zoom", 10) }
        view.setOpticalZoomLevel(0.5f)
        assertEquals(5, camera.parameters.zoom)
        // UI zoom scales the view itself, not the camera.
        view.setUiZoomLevel(2f)
        assertEquals(2f, view.scaleX, 0f)
    }

    @Test
    fun settingsReachTheCamera() {
        resume()
        // A landscape lock gives display orientation 0; a portrait lock, even with false, gives
        // 90, matching the sensor's 90.
        view.lockToLandscape(true)
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertEquals(0, shadowOf(camera).displayOrientation)
        view.lockToPortrait(false)
        assertEquals(90, shadowOf(camera).displayOrientation)
        view.unlockOrientation()
        assertEquals(SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)

        // The 320-wide entry comes from the shadow's size list, so both sizes exist in what the
        // camera reports.
        val small = view.supportedPreviewSizes.first { it.width == 320 }
        view.setPreviewSize(small)
        view.setPictureSize(view.supportedPictureSizes.first { it.width == 320 })
        assertEquals(small, camera.parameters.previewSize)
        assertEquals(320, camera.parameters.pictureSize.width)
        // 320x240 turned upright fits into 300x300, or covers it.
        assertEquals(225, layoutAndWidth())
        // Upright the preview is 240x320. Fitting it to height 300 gives width 225; filling width
        // 300 gives height 400, which overflows the 300 box.
        view.setPreviewMode(CameraPreviewMode.FILL_IN)
        assertEquals(300, layoutAndWidth())
        assertEquals(400, cameraView.getChildAt(0).height)

        // Shutter sound off reaches the camera; with the focus sound on, one finished autofocus
        // plays FOCUS_COMPLETE once.
        view.setShutterSound(false)
        assertFalse(shadowOf(camera).isShutterSoundEnabled)
        view.setAutoFocusSound(true)
        autoFocusCompletes()
        assertEquals(1, ShadowMediaActionSound.getPlayCount(MediaActionSound.FOCUS_COMPLETE))
    }

    @Test
    fun framesReachHandlersAndShotPathShootsOrCancels() {
        resume()
        val other = OtherHandler()
        // Handlers get frames in the order they were added.
        view.addFrameHandler(Handler("first"))
        view.addFrameHandler(other)
        assertSame(other, view.getAttachedFrameHandler(OtherHandler::class.java))
        events.clear()
        shadowOf(camera).invokePreviewCallback(ByteArray(8))
        // The expected log takes the size from the camera's preview size and 90 from the camera
        // info, not from the 8 frame bytes.
        val size = camera.parameters.previewSize.let { "${it.width}x${it.height} 90" }
        assertEquals(listOf("first $size", "other $size"), events)
        // Once the handler is removed, looking it up by its class finds nothing.
        view.removeFrameHandler(other)
        assertNull(view.getAttachedFrameHandler(OtherHandler::class.java))

        val pictures = mutableListOf<Int>()
        val pictureCallback = object : BasePictureCallback() {
            override fun onPictureTaken(image: ByteArray, imageOrientation: Int) { pictures += imageOrientation }
        }
        view.addPictureCallback(pictureCallback)
        events.clear()
        // A pending shot is taken after autofocus and stops the preview.
        view.state = GalleroCameraView.State.PENDING_SHOOT
        autoFocusCompletes()
        assertEquals(listOf(90), pictures)
        assertEquals(GalleroCameraView.State.SHOOTING, view.state)
        // Without a preview the shot is cancelled.
        view.takePictureNow()
        assertEquals(GalleroCameraView.State.IDLE, view.state)
        // Focusing again after the preview restarts, with no shot pending, is expected to log a
        // second cancel.
        cameraView.startPreview()
        autoFocusCompletes()
        assertEquals(listOf("cancelled", "cancelled"), events)

        // With the picture callback removed, a new shot adds no orientation to pictures.
        view.removePictureCallback(pictureCallback)
        view.takePictureNow()
        assertEquals(listOf(90), pictures)
        events.clear()
        // After the state callback is removed, this second resume logs nothing, neither resumed
        // nor opened.
        view.removeCameraStateCallback(listener)
        view.onResume()
        assertTrue(events.isEmpty())
    }
}
