/*
 * Builds the ID-card camera fragment and wires its dependencies. onCreate builds a Dagger
 * component from the SDK UI component, a new IdCardScanningSession and a navigator module bound to
 * this fragment, then injects into itself. newInstance stores the scanner configuration in the
 * fragment arguments.
 */
package io.gallero.sdk.ui.view.idcard

import android.os.Bundle
import io.gallero.sdk.ui.di.components.DaggerIdCardCameraComponent
import io.gallero.sdk.ui.di.components.IdCardCameraComponent
import io.gallero.sdk.ui.di.components.SDKUIComponent
import io.gallero.sdk.ui.di.modules.IdCardModule
import io.gallero.sdk.ui.di.modules.NavigatorModule
import java.io.Serializable

class IdCardCameraFragment : BaseIdCardCameraFragment() {

    private lateinit var idCardCameraComponent: IdCardCameraComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each onCreate creates a new IdCardScanningSession, so a recreated fragment does not keep
        // scan results from an earlier instance.
        val component = DaggerIdCardCameraComponent.builder()
                .sDKUIComponent(getSDKUIComponent(SDKUIComponent::class.java))
                .idCardModule(IdCardModule(IdCardScanningSession()))
                .navigatorModule(NavigatorModule(this)).build()
        this.idCardCameraComponent = component
        component.inject(this)
    }

    companion object {
        fun newInstance(scannerConfiguration: Map<String, Serializable>): IdCardCameraFragment {
            val fragment = IdCardCameraFragment()

            val arguments = Bundle()
            val bundle = Bundle()

            // Each map entry is copied into its own inner bundle. An empty map still yields an
            // empty bundle under the key.
            scannerConfiguration.forEach {
                bundle.putSerializable(it.key, it.value)
            }

            // Nesting keeps configuration keys apart from any other argument keys.
            arguments.putBundle("CUSTOM_CONFIGURATION", bundle)

            fragment.arguments = arguments
            return fragment
        }
    }
}
