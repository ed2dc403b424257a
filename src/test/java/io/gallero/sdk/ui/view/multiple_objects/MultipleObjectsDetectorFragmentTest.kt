/*
 * Hosts MultipleObjectsDetectorFragment in SdkUiHostActivity and checks what its controls do. The
 * first test follows the permission flow: the first resume asks for permission, and a granted
 * result hides the permission view and opens the camera. It then checks that the toggles become
 * checked and that each button records its navigation event on the host, in click order. The
 * second test snaps an image through the presenter and shows the licence refusing detection:
 * nothing is stored, no event is sent, and the shutter is enabled again. The IO scheduler is
 * replaced for every test and reset afterwards.
 */
package io.gallero.sdk.ui.view.multiple_objects

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.widget.Checkable
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.CameraView
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.multipleobjects.R
import io.gallero.sdk.ui.di.SdkUiHostActivity
import io.gallero.sdk.ui.view.interactor.DetectSaveMultipleObjectsUseCase
import io.gallero.sdk.ui.view.multiple_objects.MultipleObjectsDetectorPresenter.Companion.MULTIPLE_DETECTOR_NAVIGATE_CAMERA_PERMISSION_SETTINGS
import io.gallero.sdk.ui.view.multiple_objects.MultipleObjectsDetectorPresenter.Companion.MULTIPLE_DETECTOR_NAVIGATE_CANCEL_LICENSE_INVALID
import io.gallero.sdk.ui.view.multiple_objects.MultipleObjectsDetectorPresenter.Companion.MULTIPLE_DETECTOR_NAVIGATE_CANCEL_SNAPPING
import io.gallero.sdk.ui.view.multiple_objects.MultipleObjectsDetectorPresenter.Companion.MULTIPLE_DETECTOR_NAVIGATE_REQUEST_CAMERA_PERMISSION
import io.gallero.sdk.ui.view.multiple_objects.MultipleObjectsDetectorPresenter.Companion.SaveAndFinishSnapping
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
class MultipleObjectsDetectorFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // the detection runs at once, its result still comes through the main looper
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resets the RxJava scheduler hooks, so the trampoline IO scheduler does not leak into
        // other test classes.
        RxJavaPlugins.reset()
    }

    /**
     * commitNow makes the fragment's view and presenter usable as soon as start returns.
     */
    private fun start(): Pair<SdkUiHostActivity, MultipleObjectsDetectorFragment> {
        val host = Robolectric.buildActivity(SdkUiHostActivity::class.java).setup().get()
        val fragment = MultipleObjectsDetectorFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    @Test
    fun hostedScreenAsksForThePermissionOpensTheCameraAndHandsItsEventsToTheHost() {
        val (host, fragment) = start()
        val view = fragment.view!!
        // Without permission, the first resume records only the permission request, and the
        // permission view is shown.
        assertEquals(listOf<Any>(MULTIPLE_DETECTOR_NAVIGATE_REQUEST_CAMERA_PERMISSION), host.events)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cameraPermissionView)!!.visibility)

        // The shadow grants the permission before the callback is invoked directly, so any
        // permission recheck inside the callback also sees it granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(View.GONE, view.findViewById<View>(R.id.cameraPermissionView)!!.visibility)
        // A non-null camera on the inner CameraView shows that the camera was opened after the
        // grant.
        assertNotNull((view.findViewById<GalleroCameraView>(R.id.galleroCameraView)!!.getChildAt(0) as CameraView).camera)

        // Flash and batch each become checked after a single click.
        for (toggle in listOf(R.id.flashBtn, R.id.batchBtn)) {
            val button = view.findViewById<View>(toggle)!!
            button.performClick()
            assertTrue((button as Checkable).isChecked)
        }

        // The clicks add, in order: NAVIGATE_CANCEL_LICENSE_INVALID for the shutter, the settings
        // event for the enable button, an empty SaveAndFinishSnapping for save, and cancel
        // snapping. These follow the permission request recorded by start.
        for (button in listOf(R.id.shutterBtn, R.id.enableCameraBtn, R.id.saveBtn, R.id.cancelBtn)) {
            view.findViewById<View>(button)!!.performClick()
        }
        assertEquals(listOf(MULTIPLE_DETECTOR_NAVIGATE_REQUEST_CAMERA_PERMISSION, MULTIPLE_DETECTOR_NAVIGATE_CANCEL_LICENSE_INVALID,
                MULTIPLE_DETECTOR_NAVIGATE_CAMERA_PERMISSION_SETTINGS, SaveAndFinishSnapping(), MULTIPLE_DETECTOR_NAVIGATE_CANCEL_SNAPPING),
                host.events)
    }

    @Test
    fun aSnappedImageMeetsTheRefusingLicenceStoresNothingAndReenablesTheShutter() {
        val (host, fragment) = start()
        // Events from start are cleared, so the later empty-list check covers only the snap.
        host.events.clear()
        val shutter = fragment.view!!.findViewById<View>(R.id.shutterBtn)!!
        val state = fragment.presenter.state!!

        // The shutter is disabled while the snap is processed. Draining the looper delivers the
        // outcome, which re-enables the shutter and leaves no snapped objects and no events.
        fragment.presenter.imageSnapped(ByteArray(16), 90)
        assertFalse(shutter.isEnabled)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shutter.isEnabled)
        assertEquals(emptyList<Any>(), state.snappedObjects)
        assertEquals(emptyList<Any>(), host.events)

        val component = host.getComponent()
        // Builds the detection use case from the host component's own parts and shows that
        // detectAndSave fails with SdkLicenseError. This is why the snap above stored nothing.
        DetectSaveMultipleObjectsUseCase(component.sapManager(), component.multipleObjectsDetector(), component.pageFileStorage())
                .detectAndSave(ByteArray(16), 90).test().assertError(SdkLicenseError::class.java)
    }
}
