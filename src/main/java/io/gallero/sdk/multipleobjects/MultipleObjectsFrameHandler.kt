package io.gallero.sdk.multipleobjects

import io.gallero.multipleobjectsscanner.model.Polygon
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.FrameHandlerResult

/**
 * Result types of the multiple objects detection on preview frames.
 */
class MultipleObjectsFrameHandler {
    /**
     * Receives the detection of each frame, or the licence error; may be called off the main
     * thread.
     */
    interface ResultHandler {
        /**
         * @return true when the frame should not go to the handlers after this one
         */
        fun handle(result: FrameHandlerResult<@JvmWildcard DetectedData, @JvmWildcard SdkLicenseError>): Boolean
    }

    /**
     * @param detectedPolygons one polygon per object found, as fractions 0..1 of the frame
     */
    class DetectedData(val detectedPolygons: List<Polygon>)
}
