/*
 * Runs recognize on a frame only when the licence check for one feature passes, and offers either
 * its result or a licence error to every registered result handler; handleFrame reports whether
 * any handler claimed it.
 */
package io.gallero.sdk.camera

import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.security.SapSingleton
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs a recognition on each preview frame while the licence allows [feature], and hands the
 * outcome, or a licence error with [licenceErrorMessage], to its result handlers.
 */
abstract class LicensedFrameHandler<T>(private val feature: SdkFeature, private val licenceErrorMessage: String) : FrameHandler {

    interface ResultHandler<T> {
        fun handle(result: FrameHandlerResult<T, SdkLicenseError>): Boolean
    }

    /**
     * Copy-on-write, so a handler added while a frame is being dispatched does not disturb the
     * running loop.
     */
    private val resultHandlers = CopyOnWriteArrayList<ResultHandler<T>>()

    fun addResultHandler(resultHandler: ResultHandler<T>) {
        resultHandlers.add(resultHandler)
    }

    protected abstract fun recognize(previewFrame: FrameHandler.Frame): T

    override fun handleFrame(previewFrame: FrameHandler.Frame): Boolean {
        val result: FrameHandlerResult<T, SdkLicenseError> =
                if (SapSingleton.getInstance().checkLicenseStatus(feature)) {
                    FrameHandlerResult.Success(recognize(previewFrame))
                } else {
                    FrameHandlerResult.Failure(SdkLicenseError(licenceErrorMessage))
                }
        var handled = false
        for (resultHandler in resultHandlers) {
            // handle is evaluated before the or, so each handler still receives the result after
            // an earlier one has returned true.
            handled = resultHandler.handle(result) || handled
        }
        return handled
    }
}
