/*
 * The view inflates its layout, wires each button to a nullable listener, and turns State
 * processors into camera and button updates through subscriptions it replaces on every
 * updateState. Snapping runs as a chain: the shutter press checks the licence and asks the camera
 * for a picture, then the picture callback hands the bytes to listener.imageSnapped. While
 * pictureProcessing is true, the shutter stays disabled. Permission results reach the view from
 * the fragment through onCameraPermissionResult.
 */
package io.gallero.sdk.ui.view.multiple_objects

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.gallero.sap.SdkFeature
import io.gallero.sdk.camera.BasePictureCallback
import io.gallero.sdk.camera.CameraOpenCallback
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.multipleobjects.R
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui.utils.CheckableImageButton

/**
 * Camera view of the multiple objects screen: opens the camera once the permission is granted,
 * snaps pictures with the shutter while the multiple objects licence allows it and reports to its
 * listener.
 */
class MultipleObjectsDetectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs), IMultipleObjectsDetectorView {

    private val galleroCameraView: GalleroCameraView
    private val cameraPermissionView: View
    private val flashBtn: CheckableImageButton
    private val batchBtn: CompoundButton
    private val saveBtn: Button
    private val shutterBtn: View

    /**
     * Nullable, so every ?. call below drops its event until setListener runs.
     */
    private var listener: IMultipleObjectsDetectorView.Listener? = null
    private val subscriptions = CompositeDisposable()

    init {
        // Passing true adds the layout's children to this FrameLayout for the lookups below; each
        // !! throws if an id is missing from the layout.
        LayoutInflater.from(context).inflate(R.layout.gallero_sdk_multiple_objects_detector_view, this, true)
        galleroCameraView = findViewById<GalleroCameraView>(R.id.galleroCameraView)!!
        cameraPermissionView = findViewById<View>(R.id.cameraPermissionView)!!
        flashBtn = findViewById<CheckableImageButton>(R.id.flashBtn)!!
        batchBtn = findViewById<CompoundButton>(R.id.batchBtn)!!
        saveBtn = findViewById<Button>(R.id.saveBtn)!!
        shutterBtn = findViewById<View>(R.id.shutterBtn)!!
        findViewById<View>(R.id.cancelBtn)!!.setOnClickListener { listener?.onCancelClicked() }
        findViewById<View>(R.id.enableCameraBtn)!!.setOnClickListener { listener?.onActivateCameraPermission() }
        flashBtn.setOnClickListener { listener?.onFlashClicked() }
        batchBtn.setOnClickListener { listener?.onBatchModeClicked() }
        saveBtn.setOnClickListener { listener?.onSaveClicked() }
        shutterBtn.setOnClickListener {
            // The licence is checked on each press. Without it no picture is taken, and the
            // listener hears onLicenseInvalid.
            if (SapSingleton.getInstance().checkLicenseStatus(SdkFeature.MultipleObjectsDetection)) {
                galleroCameraView.takePicture(false)
            } else {
                listener?.onLicenseInvalid()
            }
        }
        galleroCameraView.setCameraOpenCallback(object : CameraOpenCallback {
            override fun onCameraOpened() {
                listener?.onCameraOpened()
            }
        })
        galleroCameraView.addPictureCallback(object : BasePictureCallback() {
            override fun onPictureTaken(image: ByteArray, imageOrientation: Int) {
                // Each picture the camera delivers is passed on with its orientation; nothing here
                // stores it.
                listener?.imageSnapped(image, imageOrientation)
            }
        })
    }

    override fun setListener(listener: IMultipleObjectsDetectorView.Listener) {
        this.listener = listener
    }

    /**
     * The result of a camera permission request made for this screen.
     */
    fun onCameraPermissionResult(granted: Boolean) {
        // Exactly one of the two listener methods is called per result.
        if (granted) listener?.cameraPermissionGranted() else listener?.cameraPermissionDenied()
    }

    /**
     * Drops the subscriptions to the previous state and follows the new one.
     */
    override fun updateState(state: IMultipleObjectsDetectorView.State) {
        // clear disposes the old subscriptions but keeps the composite usable, so only the new
        // State drives the view.
        subscriptions.clear()
        // When granted, the camera preview is resumed and the permission prompt hidden; when not,
        // the prompt is shown and the camera is left as it is.
        subscriptions += state.cameraPermissionGranted.subscribe { granted ->
            if (granted) {
                galleroCameraView.onResume()
            }
            cameraPermissionView.visibility = if (granted) View.GONE else View.VISIBLE
        }
        subscriptions += state.cameraClosed.subscribe { galleroCameraView.onPause() }
        subscriptions += state.flash.subscribe { flash ->
            flashBtn.isChecked = flash
            galleroCameraView.useFlash(flash)
        }
        // Only the button's checked look follows batch here; a press just tells the listener.
        subscriptions += state.batch.subscribe { batchBtn.isChecked = it }
        subscriptions += state.shutterSoundEnabled.subscribe { galleroCameraView.setShutterSound(it) }
        // Disabled while processing, so a further press cannot start another picture until false
        // is pushed.
        subscriptions += state.pictureProcessing.subscribe { shutterBtn.isEnabled = !it }
        subscriptions += state.snappedObjectsCount.subscribe {
            // The count fills the format argument of the save label, so a count of 3 shows the
            // label with 3 in it.
            saveBtn.text = context.getString(R.string.gallero_sdk_multiple_objects_save, it)
        }
    }
}
