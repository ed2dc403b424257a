package io.gallero.sdk.idcardscanner

/**
 * The outcome of scanning one frame for an ID card.
 */
class IdScanResult(val status: RecognitionStatus) {
    enum class RecognitionStatus {
        Success,
        ErrorNothingFound
    }
}
