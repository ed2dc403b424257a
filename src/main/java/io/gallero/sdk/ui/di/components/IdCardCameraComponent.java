/*
 * Declares the graph for IdCardCameraFragment: SDK objects come from SDKUIComponent, plus the
 * fragment's scanning session and its Navigator.
 */
package io.gallero.sdk.ui.di.components;

import dagger.Component;

import io.gallero.sdk.ui.di.modules.IdCardModule;
import io.gallero.sdk.ui.di.modules.NavigatorModule;
import io.gallero.sdk.ui.view.idcard.IdCardCameraFragment;

@Component(dependencies = SDKUIComponent.class, modules = {IdCardModule.class, NavigatorModule.class})
public interface IdCardCameraComponent {
  void inject(IdCardCameraFragment fragment);
}
