package io.gallero.sdk.camera.autosnapping

/**
 * Auto-snapping: a picture is taken once a good document has been held in view for a while.
 */
interface IAutoSnappingController {
    /**
     * Told when a shot has been scheduled and when it has been called off.
     */
    interface AutoSnappingStateListener {
        /**
         * @param duration milliseconds until the shot
         */
        fun onAutoSnappingIn(duration: Long)

        fun onAutoSnappingCanceled()
    }
}
