/*
 * Builds the multiple objects component in onCreate from the host activity's SDK UI component and
 * a navigator module around this fragment, then fills the base class's injected fields. The host
 * must implement HasComponent with an SDKUIComponent, or the casts throw.
 */
package io.gallero.sdk.ui.view.multiple_objects

import android.os.Bundle
import io.gallero.sdk.ui.di.HasComponent
import io.gallero.sdk.ui.di.components.DaggerMultipleObjectsDetectorComponent
import io.gallero.sdk.ui.di.components.SDKUIComponent
import io.gallero.sdk.ui.di.modules.NavigatorModule

class MultipleObjectsDetectorFragment : BaseMultipleObjectsDetectorFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerMultipleObjectsDetectorComponent.builder()
                .sDKUIComponent((activity as HasComponent<*>).getComponent() as SDKUIComponent)
                .navigatorModule(NavigatorModule(this)).build()
                .inject(this)
    }
}
