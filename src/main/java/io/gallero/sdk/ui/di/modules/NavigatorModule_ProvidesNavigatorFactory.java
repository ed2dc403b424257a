/*
 * Wraps a NavigatorModule as a Factory, so a Navigator can be fetched on demand through get().
 * Both get() and the static providesNavigator call the module's own providesNavigator.
 */
package io.gallero.sdk.ui.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.ui.utils.navigator.Navigator;

@SuppressWarnings("all")
public final class NavigatorModule_ProvidesNavigatorFactory implements Factory<Navigator> {
  private final NavigatorModule module;

  public NavigatorModule_ProvidesNavigatorFactory(NavigatorModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return providesNavigator(module);
  }

  public static NavigatorModule_ProvidesNavigatorFactory create(NavigatorModule module) {
    return new NavigatorModule_ProvidesNavigatorFactory(module);
  }

  /**
   * Throws if the module returns null, so a Navigator from this path is never null.
   */
  public static Navigator providesNavigator(NavigatorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesNavigator());
  }
}
