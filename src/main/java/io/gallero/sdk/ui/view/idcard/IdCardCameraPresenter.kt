/*
 * Drives the ID-card camera screen. resume makes the presenter the view's listener and creates
 * state on first use. It then chains cameraOpened to the permission check, cameraPermissionGranted
 * and the scanning session's ready state. Finally it fires cameraOpened to start the chain. pause
 * emits cameraClosed and clears the subscriptions. Listener callbacks toggle flash, pass
 * successful recognitions to the session, and navigate away on cancel, license failure or a
 * request for permission settings.
 */
package io.gallero.sdk.ui.view.idcard

import io.reactivex.disposables.CompositeDisposable
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.idcardscanner.IdScanResult
import io.gallero.sdk.ui.utils.CrossViewStatePresenter
import io.gallero.sdk.ui.utils.events.Signal
import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import javax.inject.Inject

class IdCardCameraPresenter @Inject constructor(var checkCameraPermissionUseCase: CheckCameraPermissionUseCase?,
                                                private val navigator: Navigator,
                                                private val idCardScanningSession: IdCardScanningSession
) : CrossViewStatePresenter<IIdCardCameraView.State, IIdCardCameraView>(), IIdCardCameraView.Listener {

    /**
     * Null leaves flash at its default of false. It is read only when state is first created, so
     * setFlashEnabled must run before the first resume.
     */
    private var flashConfiguration: Boolean? = null
    private val subscriptions = CompositeDisposable()

    companion object {
        const val NAVIGATE_REQUEST_CAMERA_PERMISSION = "NAVIGATE_REQUEST_CAMERA_PERMISSION"

        const val NAVIGATE_CANCEL_LICENSE_INVALID = "NAVIGATE_CANCEL_LICENSE_INVALID"

        const val NAVIGATE_CANCEL_SNAPPING = "NAVIGATE_CANCEL_SNAPPING"
        const val NAVIGATE_CAMERA_PERMISSION_SETTINGS = "NAVIGATE_CAMERA_PERMISSION_SETTINGS"
    }

    override fun resume(view: IIdCardCameraView) {
        super.resume(view)
        view.setListener(this)

        // On later resumes the existing state and its current flash value are kept.
        if (state == null) {
            updateState(IIdCardCameraView.State.DEFAULT)
            flashConfiguration?.let {
                state!!.flash.onNext(it)
            }
        }

        // Subscriptions are added before cameraOpened fires, because its PublishProcessor would
        // drop a signal sent with no subscriber.
        state?.let { state ->
            subscriptions.add(
                    state.cameraOpened
                            .flatMap { checkCameraPermissionUseCase?.checkCameraPermission() }
                            .subscribe {
                                state.cameraPermissionGranted.onNext(it)
                            }
            )
            subscriptions.add(
                    state.cameraPermissionGranted.subscribe {
                        idCardScanningSession.pushScanReadyState(it)
                    })

            // NOW that we have a valid view -> emit any signals that are needed:
            state.cameraOpened.onNext(Signal.signal()) // emit signal that camera was opened

        }
    }

    override fun pause() {
        super.pause()

        // emit signal that camera was closed
        state?.cameraClosed?.onNext(Signal.signal())

        subscriptions.clear()
        checkCameraPermissionUseCase = null
    }

    override fun onCameraOpened() {
    }

    override fun onActivateCameraPermission() {
        navigator.navigate(NAVIGATE_CAMERA_PERMISSION_SETTINGS)
    }

    override fun onCancelClicked() {
        subscriptions.clear()
        navigator.navigate(NAVIGATE_CANCEL_SNAPPING)
    }

    override fun onFlashClicked() {
        // flash was created with a default of false, so its value is present and this simply
        // inverts it.
        state?.let { state ->
            state.flash.onNext(!state.flash.value!!)
        }
    }

    override fun idCardScanned(result: FrameHandlerResult<IdScanResult, SdkLicenseError>) {
        when (result) {
            is FrameHandlerResult.Success -> {
                // Results with any other recognition status are ignored and scanning continues.
                if (result.value.status == IdScanResult.RecognitionStatus.Success)
                    idCardScanningSession.pushNewIdCardScanningResult(result.value)
            }
            is FrameHandlerResult.Failure -> {
                // Clearing stops permission updates from reaching the session before the screen is
                // left.
                subscriptions.clear()
                navigator.navigate(NAVIGATE_CANCEL_LICENSE_INVALID)
            }
        }
    }

    override fun cameraPermissionGranted() {
        // push that permission granted and wait for callback from camera view
        state?.cameraPermissionGranted?.onNext(true)
    }

    override fun cameraPermissionDenied() {
        // push that permission is not granted and wait for callback from camera view
        state?.cameraPermissionGranted?.onNext(false)
    }

    fun setFlashEnabled(flashEnabled: Boolean) {
        this.flashConfiguration = flashEnabled
    }
}
