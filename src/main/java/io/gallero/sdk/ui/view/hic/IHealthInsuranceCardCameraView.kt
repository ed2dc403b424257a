/*
 * Contract for the health insurance card camera screen: a State bundle of Rx processors that
 * carries camera and flash state to the view, and a Listener that carries button presses, camera
 * openings and scan results back out. The view takes its listener through setListener and its
 * orientation lock through setCameraOrientationMode.
 */
package io.gallero.sdk.ui.view.hic

import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.ui.utils.StatelessView
import io.gallero.sdk.ui.utils.events.Signal
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode

interface IHealthInsuranceCardCameraView : StatelessView<IHealthInsuranceCardCameraView.State> {

    /**
     * cameraClosed is a PublishProcessor, so it passes on only signals sent after a subscriber
     * joins. The two BehaviorProcessors replay their latest value, so a new subscriber first sees
     * permission false and flash off.
     */
    data class State(
            val cameraClosed: PublishProcessor<Signal> = PublishProcessor.create<Signal>(),
            val cameraPermissionGranted: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false),
            val flash: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    ) {
        companion object {
            // a fresh state with new processors on every access
            val DEFAULT: State
                get() = State()
        }
    }

    interface Listener {
        fun onCancelClicked()
        fun onFlashClicked()
        fun onActivateCameraPermission()
        fun healthInsuranceCardScanned(result: FrameHandlerResult<HealthInsuranceCardRecognitionResult, SdkLicenseError>)
        fun onCameraOpened()

        companion object {
            // Every method is empty, so this listener can stand in wherever a listener is needed
            // and any event sent to it is ignored.
            val NULL: Listener = object : Listener {
                override fun onCancelClicked() {}
                override fun onFlashClicked() {}
                override fun onActivateCameraPermission() {}
                override fun healthInsuranceCardScanned(result: FrameHandlerResult<HealthInsuranceCardRecognitionResult, SdkLicenseError>) {}
                override fun onCameraOpened() {}
            }
        }
    }

    fun setListener(listener: Listener)

    fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode)
}
