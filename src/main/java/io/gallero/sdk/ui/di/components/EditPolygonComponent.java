/*
 * Declares the graph for EditPolygonFragment: SDK objects come from an SDKUIComponent and the
 * Navigator from NavigatorModule.
 */
package io.gallero.sdk.ui.di.components;

import dagger.Component;

import io.gallero.sdk.ui.di.modules.NavigatorModule;
import io.gallero.sdk.ui.view.edit.EditPolygonFragment;

@Component(dependencies = SDKUIComponent.class, modules = NavigatorModule.class)
public interface EditPolygonComponent {
  void inject(EditPolygonFragment fragment);
}
