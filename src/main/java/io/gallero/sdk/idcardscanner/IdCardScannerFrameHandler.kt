/*
 * Subclasses LicensedFrameHandler with the ID card feature and a licence message, so each preview
 * frame goes to recognize. attach creates a handler and adds it to a camera view.
 */
package io.gallero.sdk.idcardscanner

import io.gallero.sap.SdkFeature
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.camera.LicensedFrameHandler

/**
 * Scans each preview frame for an ID card and hands the outcome, or a licence error, to its
 * result handlers.
 */
class IdCardScannerFrameHandler(private val idCardScanner: IdCardScanner) :
        LicensedFrameHandler<IdScanResult>(SdkFeature.IdCardScanner, "The licence does not allow ID card scanning") {

    /**
     * Fixes the result type to IdScanResult, so callers implement one named interface.
     */
    interface ResultHandler : LicensedFrameHandler.ResultHandler<IdScanResult>

    /**
     * Passes the frame's bytes, size and orientation to the scanner as they are.
     */
    override fun recognize(previewFrame: FrameHandler.Frame): IdScanResult =
            idCardScanner.scanFromPreview(previewFrame.frame, previewFrame.width, previewFrame.height,
                    previewFrame.frameOrientation)

    companion object {
        /**
         * Returns the registered instance itself, not a copy.
         */
        fun attach(cameraView: GalleroCameraView, idCardScanner: IdCardScanner): IdCardScannerFrameHandler {
            val frameHandler = IdCardScannerFrameHandler(idCardScanner)
            cameraView.addFrameHandler(frameHandler)
            return frameHandler
        }
    }
}
