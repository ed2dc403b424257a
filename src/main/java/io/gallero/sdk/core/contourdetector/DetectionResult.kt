package io.gallero.sdk.core.contourdetector

/**
 * Outcome of a document detection on one frame.
 */
enum class DetectionResult {
    OK,
    ERROR_NOTHING_DETECTED
}
