package io.gallero.sdk.ui.view.hic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui.di.HasComponent
import io.gallero.sdk.ui.di.components.DaggerSDKUIComponent
import io.gallero.sdk.ui.di.components.SDKUIComponent
import io.gallero.sdk.ui.di.modules.RXModule
import io.gallero.sdk.ui.view.hic.configuration.HealthInsuranceCardScannerConfiguration
import java.io.Serializable

class HealthInsuranceCardScannerActivity : BaseHealthInsuranceCardScannerActivity(), HasComponent<SDKUIComponent> {

    /**
     * The component is built on first access and then reused for the life of the activity.
     */
    private val sdkUIComponent: SDKUIComponent by lazy {
        DaggerSDKUIComponent.builder()
                .rXModule(RXModule())
                .sdkComponent(GalleroSDK(application).getSdkComponent())
                .build()
    }

    override fun getComponent(): SDKUIComponent {
        return sdkUIComponent
    }

    /**
     * The fragment receives the configuration as a key-to-value map of Serializable entries.
     */
    override fun createFragment(scannerConfiguration: Map<String, Serializable>): BaseHealthInsuranceCardCameraFragment {
        return HealthInsuranceCardCameraFragment.newInstance(scannerConfiguration)
    }

    companion object {

        /**
         * Intent extra key under which newIntent stores the configuration Bundle.
         */
        private const val CUSTOM_CONFIGURATION = "CUSTOM_CONFIGURATION"
        private const val PACKAGE_SCHEME = "package"

        const val EXTRACTED_FIELDS_EXTRA = "extractedFields"

        /**
         * The result code, which can be returned from the [HealthInsuranceCardScannerActivity]
         * when a valid license is not present for this operation.
         */
        const val RESULT_LICENSE_INVALID = 501

        /**
         * Creates a new [Intent] which starts the [HealthInsuranceCardScannerActivity] for a given [HealthInsuranceCardScannerConfiguration].
         *
         * The `resultCode` of the scanner activity can either be
         * [Activity.RESULT_OK] when a ehic card was successfully found on the scanned image frame.
         * [HealthInsuranceCardScannerActivity.RESULT_LICENSE_INVALID] when no valid license for this
         * operation was found.
         * The result data of the [Activity.RESULT_OK] will contain extra data with key [HealthInsuranceCardScannerActivity.EXTRACTED_FIELDS_EXTRA]
         * which represents field name to field value mapping.
         *
         *
         *
         * @param context
         * @param scannerConfiguration
         * @return intent
         * @see HealthInsuranceCardScannerConfiguration
         */
        @JvmStatic
        fun newIntent(context: Context, scannerConfiguration: HealthInsuranceCardScannerConfiguration): Intent {
            val intent = Intent(context, HealthInsuranceCardScannerActivity::class.java)
            val bundle = Bundle()
            // Each configuration entry is copied into one nested Bundle. An empty configuration
            // still produces an empty Bundle under CUSTOM_CONFIGURATION.
            for ((key, value) in scannerConfiguration.hicCameraConfiguration) {
                bundle.putSerializable(key, value)
            }
            intent.putExtra(CUSTOM_CONFIGURATION, bundle)

            return intent
        }
    }
}
