package io.gallero.sdk.contourdetector

import android.graphics.PointF
import io.gallero.sdk.core.contourdetector.DetectionResult

/**
 * Result types of the document contour detection on preview frames.
 */
class ContourDetectorFrameHandler {
    /**
     * Receives the detection of each frame; may be called off the main thread.
     */
    interface ResultHandler {
        /**
         * @return true when the frame should not go to the handlers after this one
         */
        fun handle(detectedFrame: DetectedFrame): Boolean
    }

    /**
     * @param frameOrientation degrees the frame is turned clockwise for display
     * @param polygon the document's four corners as fractions 0..1 of the frame, or empty
     */
    class DetectedFrame(val detectionResult: DetectionResult, val frameOrientation: Int, val polygon: List<PointF>)
}
