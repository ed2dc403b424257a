/*
 * Defines the contract between the ID-card camera view and its presenter. The view's state is a
 * set of Rx processors that both sides push to and observe, and a Listener carries user and camera
 * events back to the presenter. The camera open and close signals do not replay to late
 * subscribers. Permission and flash keep their latest value, which starts at false.
 */
package io.gallero.sdk.ui.view.idcard

import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.idcardscanner.IdScanResult
import io.gallero.sdk.ui.utils.StatelessView
import io.gallero.sdk.ui.utils.events.Signal
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode

interface IIdCardCameraView : StatelessView<IIdCardCameraView.State> {

    /**
     * A PublishProcessor delivers only to current subscribers, so cameraOpened must be subscribed
     * before it is fired. A BehaviorProcessor hands its current value to each new subscriber at
     * once.
     */
    data class State(
            val cameraOpened: PublishProcessor<Signal> = PublishProcessor.create<Signal>(),
            val cameraClosed: PublishProcessor<Signal> = PublishProcessor.create<Signal>(),

            // permission
            val cameraPermissionGranted: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false),

            // camera flash
            val flash: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    ) {
        companion object {
            // a fresh state with new processors on every access
            val DEFAULT: State
                get() = State()
        }
    }

    interface Listener {

        fun onCameraOpened()

        fun onActivateCameraPermission()
        fun cameraPermissionGranted()
        fun cameraPermissionDenied()

        fun onCancelClicked()

        fun onFlashClicked()
        /**
         * Receives either a recognition result or a license error for a scanned frame.
         */
        fun idCardScanned(result: FrameHandlerResult<IdScanResult, SdkLicenseError>)

        companion object {
            // A Listener whose methods all do nothing.
            val NULL: Listener = object : Listener {
                override fun onCameraOpened() {}
                override fun onActivateCameraPermission() {}
                override fun cameraPermissionGranted() {}
                override fun cameraPermissionDenied() {}
                override fun onCancelClicked() {}
                override fun onFlashClicked() {}
                override fun idCardScanned(result: FrameHandlerResult<IdScanResult, SdkLicenseError>) {}
            }
        }
    }

    fun setListener(listener: Listener)

    fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode)
}
