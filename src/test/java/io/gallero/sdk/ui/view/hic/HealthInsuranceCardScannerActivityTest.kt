/*
 * Drives the health insurance card scanner activity under Robolectric, from the camera permission
 * screen through to the result it returns. Each test launches the activity through start, which
 * builds it from newIntent with a given configuration, runs it to resumed and then advances the
 * main looper. The camera view under test is the root view of the activity's only fragment. The
 * tests cover the permission view's settings and cancel buttons, a single preview frame ending the
 * screen with RESULT_LICENSE_INVALID, and status texts plus an OK result that carries the
 * recognised fields.
 */
package io.gallero.sdk.ui.view.hic

import android.Manifest
import android.app.Activity
import android.hardware.Camera
import android.os.Looper
import android.provider.Settings
import android.view.SurfaceView
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import io.gallero.hicscanner.model.HealthInsuranceCardDetectionStatus
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.camera.CameraView
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.hicscanner.HealthInsuranceCardScannerFrameHandler
import io.gallero.sdk.ui.ehic.R
import io.gallero.sdk.ui.view.hic.configuration.HealthInsuranceCardScannerConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HealthInsuranceCardScannerActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun addCamera() {
        // Registers camera 0 as back-facing before every test, so the activity has a camera to
        // open once permission is granted.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    /**
     * Uses a default configuration unless a test passes its own. The activity is returned after
     * setup has taken it through create, start and resume.
     */
    private fun start(configuration: HealthInsuranceCardScannerConfiguration = HealthInsuranceCardScannerConfiguration()): HealthInsuranceCardScannerActivity {
        val activity = Robolectric.buildActivity(HealthInsuranceCardScannerActivity::class.java,
                HealthInsuranceCardScannerActivity.newIntent(app, configuration)).setup().get()
        // past the delay after which the frame handler attaches
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        return activity
    }

    /**
     * Every result carries the single field SURNAME, so the success test can check that exactly
     * this map reaches the result intent.
     */
    private fun recognitionResult(status: HealthInsuranceCardDetectionStatus) =
            HealthInsuranceCardRecognitionResult(status, mapOf("SURNAME" to "Doe"))

    private fun HealthInsuranceCardScannerActivity.cameraView() =
            supportFragmentManager.fragments.single().view as HealthInsuranceCardCameraView

    @Test
    fun withoutPermissionThePermissionViewOpensTheSettingsAndCancelEnds() {
        // No camera permission is granted in this test, so the permission view must be visible.
        val activity = start()
        val view = activity.cameraView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cameraPermissionView)!!.visibility)

        // The enable button must open the app-details settings screen for this package, addressed
        // by a "package:" URI.
        view.findViewById<View>(R.id.enableCameraBtn)!!.performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        // Cancel must finish the activity with RESULT_CANCELED.
        view.findViewById<View>(R.id.cancelBtn)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun aPreviewFrameEndsTheScreenWithLicenceInvalid() {
        // Permission is granted before launch, so the permission view is hidden and the frame
        // handler is attached.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = start()
        val view = activity.cameraView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.cameraPermissionView)!!.visibility)
        val galleroCameraView = view.findViewById<GalleroCameraView>(R.id.galleroCameraView)!!
        assertNotNull(galleroCameraView.getAttachedFrameHandler(HealthInsuranceCardScannerFrameHandler::class.java))

        val flashBtn = view.findViewById<View>(R.id.flashBtn)!!
        flashBtn.performClick()
        // The main looper is drained before the flash button's checked state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((flashBtn as Checkable).isChecked)

        val cameraView = galleroCameraView.getChildAt(0) as CameraView
        // Reporting a 640x480 surface lets the camera view start its preview. The buffer is
        // 640*480*3/2 = 460800 bytes, one and a half bytes per pixel for a 4:2:0 YUV frame.
        shadowOf(cameraView.getChildAt(0) as SurfaceView).fakeSurfaceHolder.emitSurfaceChanged(0, 640, 480)
        // One frame reaching the handler is enough to finish the activity with
        // RESULT_LICENSE_INVALID.
        shadowOf(cameraView.camera).invokePreviewCallback(ByteArray(640 * 480 * 3 / 2))
        assertTrue(activity.isFinishing)
        assertEquals(HealthInsuranceCardScannerActivity.RESULT_LICENSE_INVALID, shadowOf(activity).resultCode)
    }

    @Test
    fun statusTextsComeFromTheThemeOrTheConfigurationAndARecognisedCardEndsWithItsFields() {
        val configuration = HealthInsuranceCardScannerConfiguration()
        // Only the failed-detection text is overridden. Every other status keeps its text from
        // resources.
        configuration.hicCameraConfiguration[HealthInsuranceCardScannerConfiguration.DETECTION_STATUS_FAILED_DETECTION_TEXT] = "Closer, please"
        val activity = start(configuration)
        val view = activity.cameraView()
        val status = view.findViewById<TextView>(R.id.finder_description)!!

        // Results are passed to handle directly, without the camera. The looper is idled before
        // the status label is read.
        view.handle(FrameHandlerResult.Success(recognitionResult(HealthInsuranceCardDetectionStatus.FAILED_DETECTION)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Closer, please", status.text.toString())

        // SUCCESS shows the resource text and finishes with RESULT_OK. The fields come back as a
        // serializable HashMap equal to the recognised map.
        view.handle(FrameHandlerResult.Success(recognitionResult(HealthInsuranceCardDetectionStatus.SUCCESS)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.gallero_sdk_hic_detection_status_success), status.text.toString())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(hashMapOf("SURNAME" to "Doe"),
                shadowOf(activity).resultIntent.getSerializableExtra(HealthInsuranceCardScannerActivity.EXTRACTED_FIELDS_EXTRA))
    }
}
