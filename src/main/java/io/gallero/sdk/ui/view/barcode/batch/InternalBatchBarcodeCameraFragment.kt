/*
 * Open so BatchBarcodeCameraFragment can extend it; it adds an injected BatchBarcodeListPresenter
 * to the base fields.
 */
package io.gallero.sdk.ui.view.barcode.batch

import io.gallero.sdk.ui.view.barcode.BaseBarcodeCameraFragment
import javax.inject.Inject

open class InternalBatchBarcodeCameraFragment : BaseBarcodeCameraFragment() {
    @Inject
    lateinit var batchBarcodeListPresenter: BatchBarcodeListPresenter
}
