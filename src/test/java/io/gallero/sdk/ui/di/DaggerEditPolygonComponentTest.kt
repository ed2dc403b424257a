/*
 * Checks the EditPolygon Dagger component. One component hands the same EditPolygonPresenter to
 * every fragment it injects, while a second component makes its own. A fragment added to
 * SdkUiHostActivity gets a presenter whose navigator is the fragment itself, and the fragment
 * passes navigation events on to the host.
 */
package io.gallero.sdk.ui.di

import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui.di.components.DaggerEditPolygonComponent
import io.gallero.sdk.ui.di.components.DaggerSDKUIComponent
import io.gallero.sdk.ui.di.modules.NavigatorModule
import io.gallero.sdk.ui.di.modules.RXModule
import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.view.edit.EditPolygonFragment
import io.gallero.sdk.ui.view.edit.EditPolygonPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DaggerEditPolygonComponentTest {

    @Test
    fun eachComponentInjectsOnePresenterIntoItsFragments() {
        val sdkUIComponent = DaggerSDKUIComponent.builder()
                .rXModule(RXModule())
                .sdkComponent(GalleroSDK(RuntimeEnvironment.getApplication()).getSdkComponent())
                .build()
        // This navigator drops every event, because this test checks only the presenter's
        // identity.
        val navigator = object : Navigator { override fun navigate(event: Any) {} }
        fun component() = DaggerEditPolygonComponent.builder()
                .sDKUIComponent(sdkUIComponent)
                .navigatorModule(NavigatorModule(navigator))
                .build()

        val component = component()
        val first = EditPolygonFragment().also { component.inject(it) }
        val second = EditPolygonFragment().also { component.inject(it) }
        assertSame(first.editPolygonPresenter, second.editPolygonPresenter)
        // component() builds a fresh component here, so its presenter must differ from the shared
        // one.
        assertNotSame(first.editPolygonPresenter, EditPolygonFragment().also { component().inject(it) }.editPolygonPresenter)
    }

    @Test
    fun aHostedFragmentBuildsItsComponentWithItselfAsTheNavigator() {
        val host = Robolectric.buildActivity(SdkUiHostActivity::class.java).setup().get()
        val fragment = EditPolygonFragment()
        host.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()

        // The navigator field is private, so it is read by reflection, and the test fails if that
        // field is renamed.
        val navigator = EditPolygonPresenter::class.java.getDeclaredField("navigator").apply { isAccessible = true }
        assertSame(fragment, navigator.get(fragment.editPolygonPresenter))
        fragment.navigate("edited")
        // The event reaches the host's list, which shows the fragment hands navigation to its
        // activity.
        assertEquals(listOf<Any>("edited"), host.events)
    }
}
