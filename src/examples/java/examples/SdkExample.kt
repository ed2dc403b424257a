/*
 * Builds the SDK on the Robolectric application, opens the health insurance card scanner for a
 * result, and drives its camera view. A surface change starts the preview, and one blank frame is
 * then pushed through it.
 */
package examples

import android.Manifest
import android.app.Activity
import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceView
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.camera.CameraView
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.ui.ehic.R
import io.gallero.sdk.ui.view.hic.HealthInsuranceCardScannerActivity
import io.gallero.sdk.ui.view.hic.configuration.HealthInsuranceCardScannerConfiguration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import java.time.Duration

/** Creates the SDK, opens the health insurance card scanner for a result and feeds it a preview frame. */
@RunWith(RobolectricTestRunner::class)
class SdkExample {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // Registers one back-facing camera with id 0, which CameraView.openBackCamera picks as the
        // first back-facing camera.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        val sdk = GalleroSDK(app)
        println("1. SDK created; licence active: ${sdk.isLicenseActive()}")

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Robolectric records the started intent instead of launching it, so the scanner is built
        // from that intent on the next lines.
        caller.startActivityForResult(HealthInsuranceCardScannerActivity.newIntent(app, HealthInsuranceCardScannerConfiguration()), 1)
        val request = shadowOf(caller).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(HealthInsuranceCardScannerActivity::class.java, request.intent).setup().get()
        // Advances the main looper by 400 ms so that posted work runs before the views are
        // inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // !! fails the example at once if the layout lacks the camera view.
        val galleroCameraView = scanner.findViewById<GalleroCameraView>(R.id.galleroCameraView)!!
        println("2. scanner screen shows ${scanner.supportFragmentManager.fragments.single().view?.javaClass?.simpleName}")

        val cameraView = galleroCameraView.getChildAt(0) as CameraView
        // CameraView adds its SurfaceView first, at child index 0; surfaceChanged marks the
        // surface ready and starts the preview on the open camera.
        shadowOf(cameraView.getChildAt(0) as SurfaceView).fakeSurfaceHolder.emitSurfaceChanged(0, 640, 480)
        // 640 * 480 * 3 / 2 = 460800 bytes, the size of one NV21 frame at 12 bits per pixel,
        // delivered to the camera's preview callback.
        shadowOf(cameraView.camera).invokePreviewCallback(ByteArray(640 * 480 * 3 / 2))
        // The result code is printed next to RESULT_LICENSE_INVALID so the two can be compared.
        println("3. preview frame fed; screen finishing: ${scanner.isFinishing}, result code: ${shadowOf(scanner).resultCode}" +
                " (RESULT_LICENSE_INVALID = ${HealthInsuranceCardScannerActivity.RESULT_LICENSE_INVALID})")
    }
}
