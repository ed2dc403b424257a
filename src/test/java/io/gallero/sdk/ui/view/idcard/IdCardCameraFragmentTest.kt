/*
 * Hosts IdCardCameraFragment in SdkUiHostActivity and follows its presenter's scanning session
 * through a full run. With permission granted, the session must report scan ready once the
 * fragment is committed. A result handed to the view must reach the session as the same object. A
 * permission revoked between pause and resume must clear scan ready. The cancel button and a frame
 * given to the attached frame handler each record a navigation event on the host, in that order.
 */
package io.gallero.sdk.ui.view.idcard

import android.Manifest
import android.hardware.Camera
import android.view.View
import android.widget.Checkable
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.idcardscanner.IdCardScannerFrameHandler
import io.gallero.sdk.idcardscanner.IdScanResult
import io.gallero.sdk.ui.di.SdkUiHostActivity
import io.gallero.sdk.ui.ehic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class IdCardCameraFragmentTest {

    @Test
    fun fragmentDrivesThePresenterThroughItsView() {
        val app = RuntimeEnvironment.getApplication()
        // A back camera and the camera permission are both needed before the fragment is added, so
        // the camera opens and the permission check passes.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(SdkUiHostActivity::class.java).setup()
        val host = controller.get()
        // An empty configuration map leaves every option at its default.
        val fragment = IdCardCameraFragment.newInstance(emptyMap())
        // commitNow runs the transaction at once, so the fragment's view and presenter exist on
        // the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // camera opened -> permission check -> scan ready
        val session = fragment.idCardFieldListPresenter.idCardScanningSession
        assertEquals(true, session.scanReadyState.value)

        val view = fragment.view as IdCardCameraView
        val flashBtn = view.findViewById<View>(R.id.flashBtn)!!
        flashBtn.performClick()
        assertEquals(true, (flashBtn as Checkable).isChecked)

        val card = IdScanResult(IdScanResult.RecognitionStatus.Success)
        view.handle(FrameHandlerResult.Success(card))
        // assertSame proves the session holds the very result given to the view, not an equal one.
        assertSame(card, session.scanningResults.value)

        // the presenter drops its use case on pause; the next resume still checks the permission
        controller.pause()
        // Permission is revoked while paused, so the check on resume must report not ready. It is
        // granted again afterwards for the final steps.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        controller.resume()
        assertEquals(false, session.scanReadyState.value)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        view.findViewById<View>(R.id.cancelBtn)!!.performClick()
        // A 2x2 frame needs 2*2*3/2 = 6 bytes. Handling it must record
        // NAVIGATE_CANCEL_LICENSE_INVALID after the cancel event.
        view.findViewById<GalleroCameraView>(R.id.galleroCameraView)!!
                .getAttachedFrameHandler(IdCardScannerFrameHandler::class.java)!!
                .handleFrame(FrameHandler.Frame(ByteArray(6), 2, 2, 0))
        assertEquals(listOf(IdCardCameraPresenter.NAVIGATE_CANCEL_SNAPPING, IdCardCameraPresenter.NAVIGATE_CANCEL_LICENSE_INVALID), host.events)
    }
}
