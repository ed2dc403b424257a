// Stand-in for the PictureTransaction of the outside camera library (com.commonsware.cwac.camera),
// which no registry serves: the options of one shot, read by io.gallero.sdk.camera.CameraView.
package com.commonsware.cwac.camera

import io.gallero.sdk.camera.CameraHost

class PictureTransaction(host: CameraHost) {
    var needByteArray = true
        private set
    var useSingleShotMode = false
        private set
    /** Flash mode for the shot, or null to keep the camera's current one. */
    var flashMode: String? = null
        private set

    /** Only the JPEG bytes are delivered here, so a Bitmap is never made. */
    fun needBitmap(needBitmap: Boolean): PictureTransaction = this

    fun needByteArray(needByteArray: Boolean): PictureTransaction = apply { this.needByteArray = needByteArray }

    fun useSingleShotMode(useSingleShotMode: Boolean): PictureTransaction = apply { this.useSingleShotMode = useSingleShotMode }

    fun flashMode(flashMode: String?): PictureTransaction = apply { this.flashMode = flashMode }
}
