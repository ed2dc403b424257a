/*
 * Extends CrossViewStatePresenter, so its state outlives the view between pause and resume. Each
 * resume sets this presenter as the view's listener and creates the DEFAULT state on first use. It
 * also subscribes to the permission check, which pushes its result into the state. Pause signals
 * cameraClosed through the state and drops the subscription. Cancel, licence failure and the
 * settings request go to the navigator as string constants. A successful scan goes as the result
 * object itself.
 */
package io.gallero.sdk.ui.view.hic

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.gallero.hicscanner.model.HealthInsuranceCardDetectionStatus
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.ui.utils.CrossViewStatePresenter
import io.gallero.sdk.ui.utils.events.Signal
import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import javax.inject.Inject

/**
 * Checks the camera permission on every resume and turns the view's events into navigation
 * events: a recognised card is navigated to as the [HealthInsuranceCardRecognitionResult] itself.
 */
class HealthInsuranceCardCameraPresenter @Inject constructor(
        private val checkCameraPermissionUseCase: CheckCameraPermissionUseCase
) : CrossViewStatePresenter<IHealthInsuranceCardCameraView.State, IHealthInsuranceCardCameraView>(),
        IHealthInsuranceCardCameraView.Listener {

    /**
     * Set by the fragment that shows the view, before the first resume.
     */
    lateinit var navigator: Navigator

    /**
     * Holds the permission-check subscription; clear() disposes it but keeps the container usable,
     * so the next resume can add again.
     */
    private val subscriptions = CompositeDisposable()

    companion object {
        const val NAVIGATE_CANCEL = "NAVIGATE_CANCEL"
        const val NAVIGATE_LICENSE_INVALID = "NAVIGATE_LICENSE_INVALID"
        const val NAVIGATE_CAMERA_PERMISSION_SETTINGS = "NAVIGATE_CAMERA_PERMISSION_SETTINGS"
    }

    override fun resume(view: IHealthInsuranceCardCameraView) {
        super.resume(view)
        // Set on every resume, because the view may be a new instance that has never seen this
        // listener.
        view.setListener(this)
        // Only on the first resume. super.resume found no state then, so nothing was shown;
        // updateState now pushes DEFAULT to the attached view.
        if (state == null) {
            updateState(IHealthInsuranceCardCameraView.State.DEFAULT)
        }
        state?.let { state ->
            subscriptions += checkCameraPermissionUseCase.checkCameraPermission().subscribe {
                state.cameraPermissionGranted.onNext(it)
            }
        }
    }

    override fun pause() {
        super.pause()
        // Runs after super.pause has detached the view, so cameraClosed reaches only subscribers
        // of the kept state.
        state?.cameraClosed?.onNext(Signal.signal())
        subscriptions.clear()
    }

    override fun onCancelClicked() {
        navigator.navigate(NAVIGATE_CANCEL)
    }

    override fun onFlashClicked() {
        // Toggles from the subject's current value; value!! throws NullPointerException if the
        // flash subject holds no value yet.
        state?.let { it.flash.onNext(!it.flash.value!!) }
    }

    override fun onActivateCameraPermission() {
        navigator.navigate(NAVIGATE_CAMERA_PERMISSION_SETTINGS)
    }

    override fun healthInsuranceCardScanned(result: FrameHandlerResult<HealthInsuranceCardRecognitionResult, SdkLicenseError>) {
        // Any Failure carries an SdkLicenseError and ends the scan with NAVIGATE_LICENSE_INVALID,
        // while a Success navigates only with SUCCESS status.
        when (result) {
            is FrameHandlerResult.Success -> {
                // Cards that failed detection or validation keep the scanner running.
                if (result.value.status == HealthInsuranceCardDetectionStatus.SUCCESS) {
                    navigator.navigate(result.value)
                }
            }
            is FrameHandlerResult.Failure -> navigator.navigate(NAVIGATE_LICENSE_INVALID)
        }
    }

    override fun onCameraOpened() {
    }
}
