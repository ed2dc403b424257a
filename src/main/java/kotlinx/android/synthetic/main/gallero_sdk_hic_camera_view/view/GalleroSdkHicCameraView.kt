/*
 * Extension properties that look up the camera screen's child views by id each time they are read,
 * with nothing cached, and type them as listed. Each !! turns an id that the view does not contain
 * into an exception.
 */
package kotlinx.android.synthetic.main.gallero_sdk_hic_camera_view.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.ui.ehic.R
import io.gallero.sdk.ui.utils.CheckableImageButton

// The views of layout gallero_sdk_hic_camera_view, as the Kotlin synthetic-views plugin would give them.

val View.finder_description: TextView get() = findViewById<TextView>(R.id.finder_description)!!

val View.cancelBtn: Button get() = findViewById<Button>(R.id.cancelBtn)!!

val View.flashBtn: CheckableImageButton get() = findViewById<CheckableImageButton>(R.id.flashBtn)!!

val View.enableCameraBtn: Button get() = findViewById<Button>(R.id.enableCameraBtn)!!

val View.galleroCameraView: GalleroCameraView get() = findViewById<GalleroCameraView>(R.id.galleroCameraView)!!

/**
 * Typed as LinearLayout, so reading it fails with a cast error if the view with that id is of
 * another type.
 */
val View.cameraPermissionView: LinearLayout get() = findViewById<LinearLayout>(R.id.cameraPermissionView)!!
