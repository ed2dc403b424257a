/*
 * Ties a health insurance card scanner to the camera preview by subclassing LicensedFrameHandler
 * with the card recognition feature and its licence message. The base class drives recognize for
 * each frame. attach builds a handler and registers it with a camera view in one call.
 */
package io.gallero.sdk.hicscanner

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sap.SdkFeature
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.camera.LicensedFrameHandler

/**
 * Recognises a health insurance card on each preview frame and hands the outcome, or a licence
 * error, to its result handlers.
 */
class HealthInsuranceCardScannerFrameHandler(private val healthInsuranceCardScanner: HealthInsuranceCardScanner) :
        LicensedFrameHandler<HealthInsuranceCardRecognitionResult>(SdkFeature.EHICRecognition,
                "The licence does not allow health insurance card recognition") {

    /**
     * Fixes the result type to the card recognition result, so callers implement one named
     * interface.
     */
    interface ResultHandler : LicensedFrameHandler.ResultHandler<HealthInsuranceCardRecognitionResult>

    /**
     * Forwards the frame's bytes, width, height and orientation unchanged to the scanner.
     */
    override fun recognize(previewFrame: FrameHandler.Frame): HealthInsuranceCardRecognitionResult =
            healthInsuranceCardScanner.recognizeFromPreview(previewFrame.frame, previewFrame.width,
                    previewFrame.height, previewFrame.frameOrientation)

    companion object {
        /**
         * Returns the very handler that was added to the view, so the caller keeps the instance
         * that frames reach.
         */
        fun attach(cameraView: GalleroCameraView, healthInsuranceCardScanner: HealthInsuranceCardScanner): HealthInsuranceCardScannerFrameHandler {
            val frameHandler = HealthInsuranceCardScannerFrameHandler(healthInsuranceCardScanner)
            cameraView.addFrameHandler(frameHandler)
            return frameHandler
        }
    }
}
