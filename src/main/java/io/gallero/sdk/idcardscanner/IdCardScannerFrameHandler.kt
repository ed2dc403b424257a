package io.gallero.sdk.idcardscanner

import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.security.SapSingleton
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Scans each preview frame for an ID card and hands the outcome, or a licence error, to its
 * result handlers.
 */
class IdCardScannerFrameHandler(private val idCardScanner: IdCardScanner) : FrameHandler {

    interface ResultHandler {
        fun handle(result: FrameHandlerResult<IdScanResult, SdkLicenseError>): Boolean
    }

    private val resultHandlers = CopyOnWriteArrayList<ResultHandler>()

    fun addResultHandler(resultHandler: ResultHandler) {
        resultHandlers.add(resultHandler)
    }

    override fun handleFrame(previewFrame: FrameHandler.Frame): Boolean {
        val result: FrameHandlerResult<IdScanResult, SdkLicenseError> =
                if (SapSingleton.getInstance().checkLicenseStatus(SdkFeature.IdCardScanner)) {
                    FrameHandlerResult.Success(idCardScanner.scanFromPreview(previewFrame.frame,
                            previewFrame.width, previewFrame.height, previewFrame.frameOrientation))
                } else {
                    FrameHandlerResult.Failure(SdkLicenseError("The licence does not allow ID card scanning"))
                }
        var handled = false
        for (resultHandler in resultHandlers) {
            handled = resultHandler.handle(result) || handled
        }
        return handled
    }

    companion object {
        fun attach(cameraView: GalleroCameraView, idCardScanner: IdCardScanner): IdCardScannerFrameHandler {
            val frameHandler = IdCardScannerFrameHandler(idCardScanner)
            cameraView.addFrameHandler(frameHandler)
            return frameHandler
        }
    }
}
