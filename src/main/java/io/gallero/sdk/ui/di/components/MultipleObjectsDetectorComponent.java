/*
 * Declares the graph for MultipleObjectsDetectorFragment: SDK objects come from an SDKUIComponent,
 * plus the Navigator from NavigatorModule.
 */
package io.gallero.sdk.ui.di.components;

import dagger.Component;

import io.gallero.sdk.ui.di.modules.NavigatorModule;
import io.gallero.sdk.ui.view.multiple_objects.MultipleObjectsDetectorFragment;

@Component(dependencies = SDKUIComponent.class, modules = NavigatorModule.class)
public interface MultipleObjectsDetectorComponent {
  void inject(MultipleObjectsDetectorFragment fragment);
}
