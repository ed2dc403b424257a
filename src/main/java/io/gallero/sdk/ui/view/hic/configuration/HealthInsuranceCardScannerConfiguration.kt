package io.gallero.sdk.ui.view.hic.configuration

import java.io.Serializable

/**
 * Settings of the health insurance card scanner screen, kept as key to value entries that travel
 * in the screen's intent. The keys below set the status texts shown instead of the theme's
 * strings.
 */
class HealthInsuranceCardScannerConfiguration {

    val hicCameraConfiguration: HashMap<String, Serializable> = hashMapOf()

    companion object {
        const val DETECTION_STATUS_SUCCESS_TEXT = "detectionStatusSuccessText"
        const val DETECTION_STATUS_FAILED_VALIDATION_TEXT = "detectionStatusFailedValidationText"
        const val DETECTION_STATUS_FAILED_DETECTION_TEXT = "detectionStatusFailedDetectionText"
        const val DETECTION_STATUS_DEFAULT_TEXT = "detectionStatusDefaultText"
    }
}
