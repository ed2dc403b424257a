package io.gallero.sdk.ui.view.edit

import android.os.Bundle
import androidx.fragment.app.Fragment
import io.gallero.sdk.ui.di.HasComponent
import io.gallero.sdk.ui.di.components.DaggerEditPolygonComponent
import io.gallero.sdk.ui.di.components.SDKUIComponent
import io.gallero.sdk.ui.di.modules.NavigatorModule
import io.gallero.sdk.ui.utils.navigator.Navigator
import javax.inject.Inject

/**
 * Builds its [EditPolygonPresenter] from the host activity's [SDKUIComponent] and passes the
 * presenter's navigation events on to the host when it is a [Navigator].
 */
class EditPolygonFragment : Fragment(), Navigator {
    @Inject
    lateinit var editPolygonPresenter: EditPolygonPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerEditPolygonComponent.builder()
                .sDKUIComponent((activity as HasComponent<*>).getComponent() as SDKUIComponent)
                .navigatorModule(NavigatorModule(this)).build()
                .inject(this)
    }

    override fun navigate(event: Any) {
        (activity as? Navigator)?.navigate(event)
    }
}
