package io.gallero.sdk.hicscanner

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.security.SapSingleton
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Recognises a health insurance card on each preview frame and hands the outcome, or a licence
 * error, to its result handlers.
 */
class HealthInsuranceCardScannerFrameHandler(private val healthInsuranceCardScanner: HealthInsuranceCardScanner) : FrameHandler {

    interface ResultHandler {
        fun handle(result: FrameHandlerResult<HealthInsuranceCardRecognitionResult, SdkLicenseError>): Boolean
    }

    private val resultHandlers = CopyOnWriteArrayList<ResultHandler>()

    fun addResultHandler(resultHandler: ResultHandler) {
        resultHandlers.add(resultHandler)
    }

    override fun handleFrame(previewFrame: FrameHandler.Frame): Boolean {
        val result: FrameHandlerResult<HealthInsuranceCardRecognitionResult, SdkLicenseError> =
                if (SapSingleton.getInstance().checkLicenseStatus(SdkFeature.EHICRecognition)) {
                    FrameHandlerResult.Success(healthInsuranceCardScanner.recognizeFromPreview(previewFrame.frame,
                            previewFrame.width, previewFrame.height, previewFrame.frameOrientation))
                } else {
                    FrameHandlerResult.Failure(SdkLicenseError("The licence does not allow health insurance card recognition"))
                }
        var handled = false
        for (resultHandler in resultHandlers) {
            handled = resultHandler.handle(result) || handled
        }
        return handled
    }

    companion object {
        fun attach(cameraView: GalleroCameraView, healthInsuranceCardScanner: HealthInsuranceCardScanner): HealthInsuranceCardScannerFrameHandler {
            val frameHandler = HealthInsuranceCardScannerFrameHandler(healthInsuranceCardScanner)
            cameraView.addFrameHandler(frameHandler)
            return frameHandler
        }
    }
}
