/*
 * Tests MultipleObjectsDetectorPresenter on its own, with a real camera permission check and a
 * navigator that records events in a list. Detection is overridden to return the next queued
 * Single of pages. Both schedulers are trampolines, so each snap is detected and applied on the
 * test thread before imageSnapped returns. The tests cover how settings made before the first
 * resume are applied, how the permission request is sent, and when batch and single snapping
 * finish with SaveAndFinishSnapping.
 */
package io.gallero.sdk.ui.view.multiple_objects

import android.Manifest
import org.robolectric.RuntimeEnvironment
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import io.gallero.sdk.ui.view.interactor.DetectSaveMultipleObjectsUseCase
import io.gallero.sdk.ui.view.multiple_objects.MultipleObjectsDetectorPresenter.Companion.SaveAndFinishSnapping
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultipleObjectsDetectorPresenterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<Any>()
    /**
     * Every imageSnapped takes one queued Single. A snap with an empty queue makes removeFirst
     * throw NoSuchElementException.
     */
    private val detected = ArrayDeque<Single<List<Page>>>()
    /**
     * getSdkComponent()!! throws if the SDK returns no component. Its parts are only used to build
     * the overridden use case.
     */
    private val sdk = GalleroSDK(app).getSdkComponent()!!

    // Stands in for a licensed detection, which the refusing licence stand-in never allows.
    private val presenter = MultipleObjectsDetectorPresenter(
            CheckCameraPermissionUseCase(app),
            object : DetectSaveMultipleObjectsUseCase(sdk.sapManager(), sdk.multipleObjectsDetector(), sdk.providePageFileStorage()) {
                override fun detectAndSave(image: ByteArray, imageOrientation: Int) = detected.removeFirst()
            },
            object : Navigator {
                override fun navigate(event: Any) { events.add(event) }
            },
            Schedulers.trampoline(), Schedulers.trampoline())

    /**
     * Each id becomes one Page, so pages("a", "b") is a detection that finds two objects.
     */
    private fun pages(vararg ids: String) = Single.just(ids.map { Page(it) })

    /**
     * Each resume gets a fresh view. The presenter's state is returned so tests can read its
     * observable values.
     */
    private fun resume(): IMultipleObjectsDetectorView.State {
        presenter.resume(MultipleObjectsDetectorView(app))
        return presenter.state!!
    }

    @Test
    fun firstResumeAppliesConfigurationAndDeniedPermissionRequestsIt() {
        // Flash, batch and shutter sound set before the first resume must show up in the state
        // once it resumes.
        presenter.setFlashEnabled(true)
        presenter.setBatchEnabled(true)
        presenter.setShutterSoundEnabled(false)
        val state = resume()
        assertEquals(listOf(true, true, false), listOf(state.flash.value, state.batch.value, state.shutterSoundEnabled.value))
        assertEquals(false, state.cameraPermissionGranted.value)
        assertEquals(listOf<Any>(MultipleObjectsDetectorPresenter.MULTIPLE_DETECTOR_NAVIGATE_REQUEST_CAMERA_PERMISSION), events)

        // Once permission is granted, pause and resume update the permission flag without a second
        // request, so the event count stays at 1.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        presenter.pause()
        presenter.resume(MultipleObjectsDetectorView(app))
        assertEquals(true, state.cameraPermissionGranted.value)
        assertEquals(1, events.size)
    }

    @Test
    fun batchSnapsGoOnUntilTheMaximumThenSave() {
        presenter.setBatchEnabled(true)
        // With a maximum of 3, the first snap adds 2 pages and stays below 3 without an event. The
        // second adds 2 more, so the total of 4 reaches the maximum and all four pages are saved.
        presenter.setMaxScannedObjects(3)
        val state = resume()
        events.clear()
        detected += pages("a", "b")
        presenter.imageSnapped(ByteArray(1), 0)
        assertEquals(false, state.pictureProcessing.value)
        assertEquals(2, state.snappedObjectsCount.value)
        assertEquals(emptyList<Any>(), events)

        detected += pages("c", "d")
        presenter.imageSnapped(ByteArray(1), 0)
        assertEquals(listOf<Any>(SaveAndFinishSnapping(listOf("a", "b", "c", "d").map { Page(it) })), events)
    }

    @Test
    fun withoutBatchTheFirstSnapSaves() {
        // Batch is off by default, so one snap with one page saves at once.
        resume()
        events.clear()
        detected += pages("a")
        presenter.imageSnapped(ByteArray(1), 0)
        assertEquals(listOf<Any>(SaveAndFinishSnapping(listOf(Page("a")))), events)
    }
}
