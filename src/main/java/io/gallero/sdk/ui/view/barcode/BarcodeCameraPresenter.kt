package io.gallero.sdk.ui.view.barcode

import io.gallero.sdk.ui.view.barcode.configuration.BarcodeImageGenerationType
import javax.inject.Inject

/**
 * Holds the barcode screen's settings: image generation, flash and auto-cancel timeout.
 */
class BarcodeCameraPresenter @Inject constructor() {
    private var imageGenerationType = BarcodeImageGenerationType.NONE
    private var flash = false
    private var timeout = 0

    val barcodeImageGenerationType: BarcodeImageGenerationType
        get() = imageGenerationType

    val isFlashEnabled: Boolean
        get() = flash

    /**
     * Seconds after which the scan is cancelled; 0 means never.
     */
    val autoCancelTimeout: Int
        get() = timeout

    fun setBarcodeImageGenerationType(barcodeImageGenerationType: BarcodeImageGenerationType) {
        imageGenerationType = barcodeImageGenerationType
    }

    fun setFlashEnabled(flashEnabled: Boolean) {
        flash = flashEnabled
    }

    fun setAutoCancelTimeout(autoCancelTimeout: Int) {
        timeout = autoCancelTimeout
    }
}
