/*
 * Supplies PageStorageSettings by calling SdkStorageModule.providePageStorageSettings, which takes
 * no arguments and creates new settings each time. The static helper throws NullPointerException
 * if that call returns null.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistence.PageStorageSettings;

public final class SdkStorageModule_ProvidePageStorageSettingsFactory implements Factory<PageStorageSettings> {
  private final SdkStorageModule module;

  public SdkStorageModule_ProvidePageStorageSettingsFactory(SdkStorageModule module) {
    this.module = module;
  }

  @Override
  public PageStorageSettings get() {
    // No caching: each get() returns the settings object the module creates on that call.
    return providePageStorageSettings(module);
  }

  public static SdkStorageModule_ProvidePageStorageSettingsFactory create(SdkStorageModule module) {
    return new SdkStorageModule_ProvidePageStorageSettingsFactory(module);
  }

  public static PageStorageSettings providePageStorageSettings(SdkStorageModule instance) {
    return Preconditions.checkNotNull(instance.providePageStorageSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
