package io.gallero.sdk.ui.di

import androidx.fragment.app.FragmentActivity
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui.di.components.DaggerSDKUIComponent
import io.gallero.sdk.ui.di.components.SDKUIComponent
import io.gallero.sdk.ui.di.modules.RXModule
import io.gallero.sdk.ui.utils.navigator.Navigator

/**
 * An app's activity hosting an SDK screen fragment: offers the SDKUIComponent and records the
 * navigation events the fragment hands on.
 */
class SdkUiHostActivity : FragmentActivity(), HasComponent<SDKUIComponent>, Navigator {
    val events = mutableListOf<Any>()
    private val sdkUIComponent by lazy {
        DaggerSDKUIComponent.builder().rXModule(RXModule()).sdkComponent(GalleroSDK(application).getSdkComponent()).build()
    }

    override fun getComponent(): SDKUIComponent = sdkUIComponent

    override fun navigate(event: Any) {
        events.add(event)
    }
}
