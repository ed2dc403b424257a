package io.gallero.sdk.ui.di.modules;

import dagger.Module;
import dagger.Provides;

import io.gallero.sdk.ui.utils.navigator.Navigator;

/**
 * Provides the screen (usually the fragment that builds the component) that handles the
 * presenter's navigation events.
 */
@Module
public class NavigatorModule {
  private final Navigator navigator;

  public NavigatorModule(Navigator navigator) {
    this.navigator = navigator;
  }

  @Provides
  public Navigator providesNavigator() {
    return navigator;
  }
}
