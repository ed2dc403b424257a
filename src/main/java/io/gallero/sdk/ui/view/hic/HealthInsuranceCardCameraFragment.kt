/*
 * A concrete health insurance card fragment that injects itself from the host activity's
 * SDKUIComponent in onCreate, before the base onCreateView reads its fields. newInstance packs the
 * configuration map into the argument bundle the base class reads.
 */
package io.gallero.sdk.ui.view.hic

import android.os.Bundle
import io.gallero.sdk.ui.di.HasComponent
import io.gallero.sdk.ui.di.components.SDKUIComponent
import java.io.Serializable

class HealthInsuranceCardCameraFragment : BaseHealthInsuranceCardCameraFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        (activity as HasComponent<SDKUIComponent>).getComponent().inject(this)
    }

    companion object {
        fun newInstance(scannerConfiguration: Map<String, Serializable>): HealthInsuranceCardCameraFragment {
            val fragment = HealthInsuranceCardCameraFragment()
            val bundle = Bundle()
            // Each map entry becomes a Serializable entry of a nested bundle stored under
            // CUSTOM_CONFIGURATION.
            scannerConfiguration.forEach {
                bundle.putSerializable(it.key, it.value)
            }
            fragment.arguments = Bundle().apply { putBundle(CUSTOM_CONFIGURATION, bundle) }
            return fragment
        }
    }
}
