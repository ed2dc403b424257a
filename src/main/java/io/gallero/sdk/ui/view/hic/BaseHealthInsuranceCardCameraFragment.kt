/*
 * The fragment inflates the card camera view and gives it the injected scanner. It applies any
 * status texts from its arguments and registers itself as the presenter's navigator. The presenter
 * is attached in onResume and detached in onPause. Navigation events go on to the host activity
 * only when it is a Navigator, and are dropped otherwise. Subclasses must fill the injected fields
 * before onCreateView runs.
 */
package io.gallero.sdk.ui.view.hic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner
import io.gallero.sdk.ui.ehic.R
import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.view.hic.configuration.HealthInsuranceCardScannerConfiguration
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import javax.inject.Inject

/**
 * Shows a [HealthInsuranceCardCameraView] driven by the [HealthInsuranceCardCameraPresenter] and
 * passes the presenter's navigation events on to the host activity when it is a [Navigator].
 */
abstract class BaseHealthInsuranceCardCameraFragment : Fragment(), Navigator {
    @Inject
    lateinit var checkCameraPermissionUseCase: CheckCameraPermissionUseCase

    @Inject
    lateinit var healthInsuranceCardScanner: HealthInsuranceCardScanner

    @Inject
    lateinit var healthInsuranceCardCameraPresenter: HealthInsuranceCardCameraPresenter

    /**
     * Kept so that onResume can hand the same view to the presenter again each time.
     */
    private lateinit var cameraView: HealthInsuranceCardCameraView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast needs the layout root to be a HealthInsuranceCardCameraView, or it throws
        // ClassCastException. attachToRoot is false because the fragment manager adds the returned
        // view itself.
        cameraView = inflater.inflate(R.layout.gallero_sdk_hic_camera_fragment, container, false) as HealthInsuranceCardCameraView
        // The scanner must be set before the camera opens.
        cameraView.setHicScanner(healthInsuranceCardScanner)
        // With no configuration bundle, or with a key absent, the view keeps its own default for
        // that text; each text is set only when getString finds a value.
        arguments?.getBundle(CUSTOM_CONFIGURATION)?.let { configuration ->
            configuration.getString(HealthInsuranceCardScannerConfiguration.DETECTION_STATUS_SUCCESS_TEXT)?.let {
                cameraView.detectionStatusSuccessText = it
            }
            configuration.getString(HealthInsuranceCardScannerConfiguration.DETECTION_STATUS_FAILED_VALIDATION_TEXT)?.let {
                cameraView.detectionStatusFailedValidationText = it
            }
            configuration.getString(HealthInsuranceCardScannerConfiguration.DETECTION_STATUS_FAILED_DETECTION_TEXT)?.let {
                cameraView.detectionStatusFailedDetectionText = it
            }
            configuration.getString(HealthInsuranceCardScannerConfiguration.DETECTION_STATUS_DEFAULT_TEXT)?.let {
                cameraView.detectionStatusDefaultText = it
            }
        }
        // Must be set before the first resume, because the presenter's navigator is lateinit and
        // its click and scan handlers call it. It is set again on every view creation.
        healthInsuranceCardCameraPresenter.navigator = this
        return cameraView
    }

    override fun onResume() {
        super.onResume()
        // Attaches the presenter, which re-delivers its kept state to this view and starts the
        // permission check.
        healthInsuranceCardCameraPresenter.resume(cameraView)
    }

    override fun onPause() {
        // The presenter is detached before the fragment's own pause, the reverse of the order used
        // in onResume.
        healthInsuranceCardCameraPresenter.pause()
        super.onPause()
    }

    /**
     * The safe cast drops the event when the host activity is not a Navigator.
     */
    override fun navigate(event: Any) {
        (activity as? Navigator)?.navigate(event)
    }

    companion object {
        /**
         * Key of the nested configuration bundle, used both in the fragment's arguments and in the
         * activity's intent extras.
         */
        const val CUSTOM_CONFIGURATION = "CUSTOM_CONFIGURATION"
    }
}
