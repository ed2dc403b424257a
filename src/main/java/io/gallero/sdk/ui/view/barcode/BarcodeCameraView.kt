/*
 * The view keeps the barcode format filter and image generation type as plain fields, read back
 * through its getters. setCameraOrientationMode instead acts at once on the GalleroCameraView
 * child in the inflated layout.
 */
package io.gallero.sdk.ui.view.barcode

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.ui.barcode.R
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeImageGenerationType
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode

/**
 * The barcode camera screen, inflated from gallero_sdk_barcode_camera_view: the camera view with
 * its finder overlay, the top bar and the camera permission view.
 */
class BarcodeCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Starts empty, so until a filter is set the getter reports no limit on formats.
     */
    private var formatsFilter: List<BarcodeFormat> = emptyList()
    private var imageGenerationType = BarcodeImageGenerationType.NONE

    /**
     * Formats the scan is limited to; empty means all.
     */
    val barcodeFormatsFilter: List<BarcodeFormat>
        get() = formatsFilter

    val barcodeImageGenerationType: BarcodeImageGenerationType
        get() = imageGenerationType

    fun setBarcodeFormatsFilter(barcodeFormatsFilter: List<BarcodeFormat>) {
        formatsFilter = barcodeFormatsFilter
    }

    fun setBarcodeImageGenerationType(barcodeImageGenerationType: BarcodeImageGenerationType) {
        imageGenerationType = barcodeImageGenerationType
    }

    fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        // Looks up the child on every call; !! throws NullPointerException if the layout with that
        // id is not yet inside this view.
        val galleroCameraView = findViewById<GalleroCameraView>(R.id.galleroCameraView)!!
        // Each of the three modes maps to exactly one camera call: lock to portrait, lock to
        // landscape, or unlockOrientation for NONE.
        when (cameraOrientationMode) {
            CameraOrientationMode.PORTRAIT -> galleroCameraView.lockToPortrait(true)
            CameraOrientationMode.LANDSCAPE -> galleroCameraView.lockToLandscape(true)
            CameraOrientationMode.NONE -> galleroCameraView.unlockOrientation()
        }
    }
}
