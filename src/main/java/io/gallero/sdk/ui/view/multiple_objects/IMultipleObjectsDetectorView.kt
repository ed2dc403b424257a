/*
 * Contract for the multiple objects camera screen: a State bundle of Rx processors for camera,
 * flash, batch, shutter sound, processing and the snapped pages, and a Listener for camera,
 * permission, button, licence and snapped-picture events.
 */
package io.gallero.sdk.ui.view.multiple_objects

import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.utils.StatelessView
import io.gallero.sdk.ui.utils.events.Signal

interface IMultipleObjectsDetectorView : StatelessView<IMultipleObjectsDetectorView.State> {

    /**
     * The PublishProcessors pass on only signals sent after a subscriber joins. The
     * BehaviorProcessors replay their latest value, so a new subscriber starts with the permission
     * refused, flash, batch and processing off, shutter sound on and a count of 0.
     */
    data class State(
            val cameraOpened: PublishProcessor<Signal> = PublishProcessor.create<Signal>(),
            val cameraClosed: PublishProcessor<Signal> = PublishProcessor.create<Signal>(),
            val cameraPermissionGranted: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false),
            val flash: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false),
            val batch: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false),
            val shutterSoundEnabled: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true),
            val pictureProcessing: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false),
            val snappedObjects: MutableList<Page> = mutableListOf(),
            val snappedObjectsCount: BehaviorProcessor<Int> = BehaviorProcessor.createDefault(0)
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
        fun onLicenseInvalid()

        fun onBatchModeClicked()
        fun onFlashClicked()
        fun onSaveClicked()

        /**
         * Gets the picture bytes and orientation exactly as the camera's picture callback gave
         * them.
         */
        fun imageSnapped(image: ByteArray, imageOrientation: Int)
    }

    fun setListener(listener: Listener)
}
