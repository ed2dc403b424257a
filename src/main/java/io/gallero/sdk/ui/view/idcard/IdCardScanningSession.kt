package io.gallero.sdk.ui.view.idcard

import io.reactivex.processors.BehaviorProcessor
import io.gallero.sdk.idcardscanner.IdScanResult

/**
 * One ID card scanning run: whether the camera is ready to scan and the cards recognised so far.
 */
class IdCardScanningSession {
    val scanReadyState: BehaviorProcessor<Boolean> = BehaviorProcessor.create()
    val scanningResults: BehaviorProcessor<IdScanResult> = BehaviorProcessor.create()

    fun pushScanReadyState(ready: Boolean) {
        scanReadyState.onNext(ready)
    }

    fun pushNewIdCardScanningResult(result: IdScanResult) {
        scanningResults.onNext(result)
    }
}
