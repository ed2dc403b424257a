/*
 * The view inflates its layout, sends button clicks to the current listener, and turns each State
 * into camera calls through Rx subscriptions that it owns and replaces on every updateState. The
 * frame handler is attached lazily in the camera-open callback from the scanner held at that
 * moment, so setIdCardScanner must run before the camera opens; the fragment calls it right after
 * building the view. Each recognition result then reaches listener.idCardScanned through handle.
 */
package io.gallero.sdk.ui.view.idcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.CameraOpenCallback
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.idcardscanner.IdCardScanner
import io.gallero.sdk.idcardscanner.IdCardScannerFrameHandler
import io.gallero.sdk.idcardscanner.IdScanResult
import io.gallero.sdk.ui.ehic.R
import io.gallero.sdk.ui.utils.CheckableImageButton
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode

/**
 * Camera view of the ID card screen: opens the camera once the permission is granted, scans the
 * preview frames with the [IdCardScanner] set before the camera opens and reports to its listener.
 */
class IdCardCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs), IIdCardCameraView, IdCardScannerFrameHandler.ResultHandler {

    private val galleroCameraView: GalleroCameraView
    private val cameraPermissionView: View
    private val flashBtn: CheckableImageButton

    /**
     * Stays null until setIdCardScanner runs. If it is still null when the camera opens, no frame
     * handler is attached on that opening, and a later opening attaches one once a scanner is set.
     */
    private var idCardScanner: IdCardScanner? = null
    private var frameHandler: IdCardScannerFrameHandler? = null
    /**
     * Starts as the no-op listener, so clicks and camera events before setListener are dropped
     * without null checks.
     */
    private var listener: IIdCardCameraView.Listener = IIdCardCameraView.Listener.NULL
    private val subscriptions = CompositeDisposable()

    init {
        // Passing true adds the layout's children to this FrameLayout, which is what lets the
        // findViewById calls below find them; each !! throws if an id is missing from the layout.
        LayoutInflater.from(context).inflate(R.layout.gallero_sdk_id_card_camera_view, this, true)
        galleroCameraView = findViewById<GalleroCameraView>(R.id.galleroCameraView)!!
        cameraPermissionView = findViewById<View>(R.id.cameraPermissionView)!!
        flashBtn = findViewById<CheckableImageButton>(R.id.flashBtn)!!
        findViewById<View>(R.id.cancelBtn)!!.setOnClickListener { listener.onCancelClicked() }
        flashBtn.setOnClickListener { listener.onFlashClicked() }
        findViewById<View>(R.id.enableCameraBtn)!!.setOnClickListener { listener.onActivateCameraPermission() }
        galleroCameraView.setCameraOpenCallback(object : CameraOpenCallback {
            override fun onCameraOpened() {
                // Attached once; a camera opened again keeps the handler of the first opening.
                if (frameHandler == null) {
                    idCardScanner?.let {
                        frameHandler = IdCardScannerFrameHandler.attach(galleroCameraView, it).apply {
                            addResultHandler(this@IdCardCameraView)
                        }
                    }
                }
                // Sent on every opening, whether or not a frame handler was attached this time.
                listener.onCameraOpened()
            }
        })
    }

    fun setIdCardScanner(idCardScanner: IdCardScanner) {
        this.idCardScanner = idCardScanner
    }

    override fun setListener(listener: IIdCardCameraView.Listener) {
        this.listener = listener
    }

    override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        // Both locks pass true; any other mode leaves the camera's orientation lock as it was.
        when (cameraOrientationMode) {
            CameraOrientationMode.PORTRAIT -> galleroCameraView.lockToPortrait(true)
            CameraOrientationMode.LANDSCAPE -> galleroCameraView.lockToLandscape(true)
            else -> { } // Do nothing
        }
    }

    /**
     * Drops the subscriptions to the previous state and follows the new one.
     */
    override fun updateState(state: IIdCardCameraView.State) {
        // clear disposes the old subscriptions but keeps the composite usable, so the previous
        // State's processors stop driving the view.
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
        // Keeps the button's checked look and the camera's flash in step with the one flash value.
        subscriptions += state.flash.subscribe { flash ->
            flashBtn.isChecked = flash
            galleroCameraView.useFlash(flash)
        }
    }

    override fun handle(result: FrameHandlerResult<IdScanResult, SdkLicenseError>): Boolean {
        // Every result is passed on as it comes, with no filtering here.
        listener.idCardScanned(result)
        return false
    }
}
