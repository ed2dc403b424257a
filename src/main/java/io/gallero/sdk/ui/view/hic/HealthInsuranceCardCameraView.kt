/*
 * A camera-backed FrameLayout that inflates its layout, routes its three buttons to the listener
 * and runs a health insurance card scanner on preview frames once the camera opens. When the
 * camera-open callback fires, a 300 ms delayed task attaches a frame handler for the scanner,
 * registers this view as its result handler, sets focus and flash, and subscribes to the state's
 * flash stream. Each frame result updates the finder text on the UI thread and is forwarded to the
 * listener. updateState swaps in a new state and subscribes to its permission and camera-closed
 * streams, and closing the camera pauses it and clears every subscription held in one
 * CompositeDisposable. setHicScanner has to be called before the camera opens, or no frame handler
 * is attached.
 */
package io.gallero.sdk.ui.view.hic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.gallero.hicscanner.model.HealthInsuranceCardDetectionStatus
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.CameraOpenCallback
import io.gallero.sdk.camera.CameraPreviewMode
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner
import io.gallero.sdk.hicscanner.HealthInsuranceCardScannerFrameHandler
import io.gallero.sdk.ui.ehic.R
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode
import kotlinx.android.synthetic.main.gallero_sdk_hic_camera_view.view.*
import java.util.concurrent.atomic.AtomicBoolean

/**
 * View, providing EHIC card scanning functionality.
 * It uses the [HealthInsuranceCardScanner] to perform real-time detection or recognition of an EHIC card on scanned image frames and fires events when a card was detected or recognized.
 *
 *
 * See [IHealthInsuranceCardCameraView] for the interface and contract description.
 *
 */
class HealthInsuranceCardCameraView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
        IHealthInsuranceCardCameraView, HealthInsuranceCardScannerFrameHandler.ResultHandler {

    /**
     * Custom status texts. Each one is used only when it is not empty; otherwise the text comes
     * from the matching theme attribute.
     */
    var detectionStatusFailedDetectionText: String = ""
    var detectionStatusFailedValidationText: String = ""
    var detectionStatusSuccessText: String = ""
    var detectionStatusDefaultText: String = ""

    /**
     * If this is still null when the camera opens, no frame handler is attached and no results
     * arrive.
     */
    private var ehicScanner: HealthInsuranceCardScanner? = null
    /**
     * Assigned only inside the delayed open task, and reassigned on each camera open.
     */
    private lateinit var healthInsuranceCardScannerFrameHandler: HealthInsuranceCardScannerFrameHandler

    /**
     * Stays DEFAULT until updateState is called. The open task reads whatever state is current
     * when it runs.
     */
    private var state: IHealthInsuranceCardCameraView.State = IHealthInsuranceCardCameraView.State.DEFAULT
    private var listener: IHealthInsuranceCardCameraView.Listener = IHealthInsuranceCardCameraView.Listener.NULL

    // Did the camera successfully open?
    private val cameraOpened = AtomicBoolean(false)
    /**
     * Holds the permission, camera-closed and flash subscriptions. closeCamera clears it without
     * disposing the container, so the same instance can take new subscriptions afterwards.
     */
    internal val subscriptions = CompositeDisposable()

    /**
     * A null status leaves the current text unchanged. The Failure path passes null here.
     */
    private fun showCurrentDetectionStatus(status: HealthInsuranceCardDetectionStatus?) {
        status?.let {
            // Each branch uses the custom text if one is set. Otherwise it reads a resource id
            // from a theme attribute, with 0 when the attribute is unset; use recycles the
            // TypedArray.
            when (status) {
                HealthInsuranceCardDetectionStatus.SUCCESS -> {
                    if (detectionStatusSuccessText != "") {
                        finder_description.text = detectionStatusSuccessText
                    } else {
                        finder_description.setText(
                            context.obtainStyledAttributes(intArrayOf(R.attr.hic_detection_status_success_text))
                                .use {
                                it.getResourceId(0, 0)
                            })
                    }

                }
                HealthInsuranceCardDetectionStatus.FAILED_VALIDATION -> {
                    if (detectionStatusFailedValidationText != "") {
                        finder_description.text = detectionStatusFailedValidationText
                    } else {
                        finder_description.setText(
                            context.obtainStyledAttributes(intArrayOf(R.attr.hic_detection_status_failed_validation_text))
                                .use {
                                it.getResourceId(0, 0)
                            })
                    }
                    
                }
                HealthInsuranceCardDetectionStatus.FAILED_DETECTION -> {
                    if (detectionStatusFailedDetectionText != "") {
                        finder_description.text = detectionStatusFailedDetectionText
                    } else {
                        finder_description.setText(
                            context.obtainStyledAttributes(intArrayOf(R.attr.hic_detection_status_failed_detection_text))
                                .use {
                                it.getResourceId(0, 0)
                            })
                    }
                    
                }
                else -> {
                    // Any status other than the three above shows the default text or the finder
                    // description attribute.
                    if (detectionStatusDefaultText != "") {
                        finder_description.text = detectionStatusDefaultText
                    } else {
                        finder_description.setText(
                            context.obtainStyledAttributes(intArrayOf(R.attr.hic_finder_description)).use {
                                it.getResourceId(0, 0)
                            })
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Gap between the camera-open callback and attaching the frame handler.
         */
        private const val CAMERA_OPENED_DELAY_MILLIS = 300L
    }

    init {
        // Inflating into this view must come first, because the synthetic view accessors used
        // below need the inflated children.
        LayoutInflater.from(context).inflate(R.layout.gallero_sdk_hic_camera_view, this, true)
        with(cancelBtn) {
            setOnClickListener {
                // The listener is read at click time, so a later setListener still takes effect
                // for these buttons.
                listener.onCancelClicked()
            }
        }
        with(flashBtn) {
            setOnClickListener {
                listener.onFlashClicked()
            }
        }
        with(enableCameraBtn) {
            setOnClickListener {
                listener.onActivateCameraPermission()
            }
        }
        initCameraView()
    }

    fun setHicScanner(healthInsuranceCardScanner: HealthInsuranceCardScanner) {
        // Only picked up at the next camera open, since the handler is attached inside the open
        // callback.
        ehicScanner = healthInsuranceCardScanner
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching pauses the camera and drops all subscriptions.
        closeCamera()
    }

    override fun setListener(listener: IHealthInsuranceCardCameraView.Listener) {
        this.listener = listener
    }

    override fun updateState(newState: IHealthInsuranceCardCameraView.State) {
        this.state = newState
        // The new state's streams are observed on the main thread.
        subscribeViews()
    }

    override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        when (cameraOrientationMode) {
            CameraOrientationMode.PORTRAIT -> galleroCameraView.lockToPortrait(true)
            CameraOrientationMode.LANDSCAPE -> galleroCameraView.lockToLandscape(true)
            else -> { } // Do nothing
        }
    }

    override fun handle(result: FrameHandlerResult<HealthInsuranceCardRecognitionResult, SdkLicenseError>): Boolean {
        when (result) {
            is FrameHandlerResult.Success -> {
                // The text update is posted to the view, so it runs on the UI thread whatever
                // thread delivers the result.
                finder_description.post {
                    showCurrentDetectionStatus(result.value.status)
                }
            }
            is FrameHandlerResult.Failure -> {
                finder_description.post {
                    showCurrentDetectionStatus(null)
                }
            }
        }

        // The listener gets both successes and failures, called directly on the delivering thread
        // rather than posted. The method always returns false.
        listener.healthInsuranceCardScanned(result)
        return false
    }

    private fun closeCamera() {
        // The flag is reset first, so updateFlashState ignores flash changes while the camera is
        // closed.
        cameraOpened.set(false)
        galleroCameraView.onPause()
        subscriptions.clear()
    }

    private fun initCameraView() {
        galleroCameraView.setPreviewMode(CameraPreviewMode.FILL_IN)
        galleroCameraView.setCameraOpenCallback(object : CameraOpenCallback {
            override fun onCameraOpened() {
                // Set at once, before the delayed setup runs.
                cameraOpened.set(true)

                ehicScanner?.let { scanner ->
                    galleroCameraView.postDelayed({
                        healthInsuranceCardScannerFrameHandler = HealthInsuranceCardScannerFrameHandler.attach(galleroCameraView, scanner)
                        healthInsuranceCardScannerFrameHandler.addResultHandler(this@HealthInsuranceCardCameraView)
                        galleroCameraView.setShutterSound(false)
                        galleroCameraView.continuousFocus()
                        // state.flash must already hold a value here, or the !! throws.
                        galleroCameraView.useFlash(state.flash.value!!)
                        listener.onCameraOpened()
                        // Later flash changes go through updateFlashState. This subscription is
                        // added on every open and removed by closeCamera.
                        subscriptions += state.flash
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { flash ->
                                updateFlashState(flash)
                            }
                    }, CAMERA_OPENED_DELAY_MILLIS)
                }
            }
        })
    }

    private fun subscribeViews() {
        subscriptions += state.cameraPermissionGranted
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { granted ->
                    if (granted) {
                        // Resuming the preview leads to the open callback, which performs the
                        // scanner setup.
                        galleroCameraView.onResume()
                    }
                    updateCameraPermissionView(granted)
                }

        subscriptions += state.cameraClosed
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Any emission closes the camera, whatever its value.
                    closeCamera()
                }
    }

    private fun updateCameraPermissionView(cameraPermissionGranted: Boolean) {
        if (cameraPermissionGranted) {
            // The permission overlay is hidden once access is granted and shown otherwise.
            cameraPermissionView.visibility = View.GONE
        } else {
            cameraPermissionView.visibility = View.VISIBLE
        }
    }

    internal fun updateFlashState(flash: Boolean) {
        // Calls before the camera opens are ignored. The initial flash is applied at open through
        // useFlash.
        if (cameraOpened.get()) {
            flashBtn.isChecked = flash
            galleroCameraView.useFlash(flash)
        }
    }
}
