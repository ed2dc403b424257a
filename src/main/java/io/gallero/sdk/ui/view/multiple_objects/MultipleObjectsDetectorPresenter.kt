/*
 * Drives a camera screen that detects objects in each snapped image, saves them as pages and
 * gathers those pages across snaps. The setters store flash, batch, shutter sound and page-limit
 * values, but the first three reach the view state only when resume finds no state yet. Each
 * resume subscribes to camera-open signals to check the camera permission and then emits one such
 * signal itself. Pause, cancel, license failure and save clear those subscriptions. Images are
 * processed on the background scheduler and results are handled on the UI scheduler, which either
 * keeps batching or navigates away with every page collected.
 */
package io.gallero.sdk.ui.view.multiple_objects

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.di.BackgroundTaskScheduler
import io.gallero.sdk.ui.di.UiScheduler
import io.gallero.sdk.ui.utils.CrossViewStatePresenter
import io.gallero.sdk.ui.utils.events.Signal
import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import io.gallero.sdk.ui.view.interactor.DetectSaveMultipleObjectsUseCase
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import javax.inject.Inject

class MultipleObjectsDetectorPresenter @Inject constructor(
        var checkCameraPermissionUseCase: CheckCameraPermissionUseCase?,
        private val detectSaveMultipleObjectsUseCase: DetectSaveMultipleObjectsUseCase,
        private val navigator: Navigator,
        @param:BackgroundTaskScheduler private val backgroundTaskScheduler: Scheduler,
        @param:UiScheduler private val uiScheduler: Scheduler
) :
        CrossViewStatePresenter<IMultipleObjectsDetectorView.State, MultipleObjectsDetectorView>(),
        IMultipleObjectsDetectorView.Listener {

    /**
     * Null leaves the DEFAULT state's value in place; a set value is pushed into the state once,
     * when resume creates it.
     */
    private var flashConfiguration: Boolean? = null
    private var batchConfiguration: Boolean? = null
    private var shutterSoundEnabledConfiguration: Boolean? = null

    /**
     * Null means there is no limit on the number of collected pages.
     */
    private var maxScannedObjects: Int? = null

    /**
     * Kept apart from subscriptions, so a new snap can dispose only the previous detection and
     * clearing subscriptions leaves it running.
     */
    private var saveDetectedObjectsSubscription: Disposable? = null

    private val subscriptions = CompositeDisposable()
    private val logger: Logger = LoggerProvider.getLogger()

    companion object {
        // Route keys passed to the navigator.
        const val MULTIPLE_DETECTOR_NAVIGATE_CAMERA_PERMISSION_SETTINGS = "MULTIPLE_DETECTOR_NAVIGATE_CAMERA_PERMISSION_SETTINGS"
        const val MULTIPLE_DETECTOR_NAVIGATE_REQUEST_CAMERA_PERMISSION = "MULTIPLE_DETECTOR_NAVIGATE_REQUEST_CAMERA_PERMISSION"
        const val MULTIPLE_DETECTOR_NAVIGATE_CANCEL_SNAPPING = "MULTIPLE_DETECTOR_NAVIGATE_CANCEL_SNAPPING"
        const val MULTIPLE_DETECTOR_NAVIGATE_CANCEL_LICENSE_INVALID = "MULTIPLE_DETECTOR_NAVIGATE_CANCEL_LICENSE_INVALID"

        // Navigation payload carrying the pages collected so far.
        data class SaveAndFinishSnapping(val snappedObjects: List<Page> = emptyList())
    }

    override fun resume(view: MultipleObjectsDetectorView) {
        super.resume(view)

        view.setListener(this)

        // Only the first attach applies the configuration, so setter calls made after that leave
        // the existing state unchanged.
        if (state == null) {
            updateState(IMultipleObjectsDetectorView.State.DEFAULT)
            flashConfiguration?.let { state?.flash?.onNext(it) }
            batchConfiguration?.let { state?.batch?.onNext(it) }
            shutterSoundEnabledConfiguration?.let { state?.shutterSoundEnabled?.onNext(it) }
        }

        state?.let {
            // The chain is subscribed before the signal below is emitted, so that signal triggers
            // the permission check.
            subscriptions.add(it.cameraOpened
                    .flatMap { checkCameraPermissionUseCase?.checkCameraPermission() }
                    .subscribe { granted ->
                        it.cameraPermissionGranted.onNext(granted)
                        if (!granted) {
                            // A denied permission sends the user to the permission request; a
                            // grant only updates the state.
                            navigator.navigate(MULTIPLE_DETECTOR_NAVIGATE_REQUEST_CAMERA_PERMISSION)
                        }
                    }
            )
            it.cameraOpened.onNext(Signal.signal())
        }
    }


    override fun pause() {
        state?.cameraClosed?.onNext(Signal.signal())
        // Disposes the permission chain; the next resume adds a new one.
        subscriptions.clear()
        super.pause()
    }

    override fun onCameraOpened() {
        state?.pictureProcessing?.onNext(false)
    }

    override fun onCancelClicked() {
        subscriptions.clear()
        navigator.navigate(MULTIPLE_DETECTOR_NAVIGATE_CANCEL_SNAPPING)
    }

    override fun onLicenseInvalid() {
        subscriptions.clear()
        navigator.navigate(MULTIPLE_DETECTOR_NAVIGATE_CANCEL_LICENSE_INVALID)
    }

    override fun onBatchModeClicked() {
        // Toggles batch mode; this throws if the batch stream has no current value.
        state?.let { it.batch.onNext(!it.batch.value!!) }
    }

    override fun onFlashClicked() {
        state?.let { it.flash.onNext(!it.flash.value!!) }
    }

    override fun onSaveClicked() {
        subscriptions.clear()
        state?.let { navigator.navigate(SaveAndFinishSnapping(it.snappedObjects)) }
    }

    override fun imageSnapped(image: ByteArray, imageOrientation: Int) {
        state?.let { state ->
            state.pictureProcessing.onNext(true)

            // Dropping the previous detection means only the latest snap's result is applied.
            saveDetectedObjectsSubscription?.dispose()
            saveDetectedObjectsSubscription = detectSaveMultipleObjectsUseCase.detectAndSave(image, imageOrientation)
                    .subscribeOn(backgroundTaskScheduler)
                    .observeOn(uiScheduler)
                    .subscribe({ detectedObjectPages ->
                        state.snappedObjects.addAll(detectedObjectPages)
                        // Example: with a limit of 5, three pages already collected and a snap
                        // yielding two, the size becomes 5, which is not below 5, so batching
                        // stops and the screen finishes.
                        var shouldProceedBatching = true
                        maxScannedObjects?.let {
                            shouldProceedBatching = state.snappedObjects.size < it
                        }

                        // With batch mode off, every successful snap finishes at once with all
                        // collected pages.
                        if (state.batch.value!! && shouldProceedBatching) {
                            state.pictureProcessing.onNext(false)
                            state.snappedObjectsCount.onNext(state.snappedObjects.size)
                        } else {
                            navigator.navigate(SaveAndFinishSnapping(state.snappedObjects))
                        }
                    }, {
                        // Pages from earlier snaps stay collected, and resetting the flag lets the
                        // user snap again.
                        state.pictureProcessing.onNext(false)
                        logger.logException(it)
                    })
        }
    }

    override fun onActivateCameraPermission() {
        navigator.navigate(MULTIPLE_DETECTOR_NAVIGATE_CAMERA_PERMISSION_SETTINGS)
    }

    override fun cameraPermissionGranted() {
        state?.cameraPermissionGranted?.onNext(true)
    }

    override fun cameraPermissionDenied() {
        state?.cameraPermissionGranted?.onNext(false)
    }

    fun setFlashEnabled(enabled: Boolean) {
        flashConfiguration = enabled
    }

    fun setBatchEnabled(enabled: Boolean) {
        batchConfiguration = enabled
    }

    fun setShutterSoundEnabled(enabled: Boolean) {
        shutterSoundEnabledConfiguration = enabled
    }

    /**
     * The value is not validated; zero or a negative number makes the first successful snap
     * finish.
     */
    fun setMaxScannedObjects(maxScannedObjects: Int) {
        this.maxScannedObjects = maxScannedObjects
    }


}
