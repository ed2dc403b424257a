/*
 * Supplies a PageStorage that SdkStorageModule.providePageStorage builds from a
 * PageStorageSettings resolved at call time. The static helper enforces the non-null rule,
 * throwing NullPointerException if the module returns null.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistence.PageStorage;
import io.gallero.sdk.persistence.PageStorageSettings;

import javax.inject.Provider;

public final class SdkStorageModule_ProvidePageStorageFactory implements Factory<PageStorage> {
  private final SdkStorageModule module;

  private final Provider<PageStorageSettings> pageStorageSettingsProvider;

  public SdkStorageModule_ProvidePageStorageFactory(SdkStorageModule module,
      Provider<PageStorageSettings> pageStorageSettingsProvider) {
    this.module = module;
    this.pageStorageSettingsProvider = pageStorageSettingsProvider;
  }

  @Override
  public PageStorage get() {
    // Resolves the settings and builds a new PageStorage on each call. Any single-instance
    // behavior has to come from a wrapper around this factory.
    return providePageStorage(module, pageStorageSettingsProvider.get());
  }

  /**
   * Works the same as the constructor, offered as a static entry point.
   */
  public static SdkStorageModule_ProvidePageStorageFactory create(SdkStorageModule module,
      Provider<PageStorageSettings> pageStorageSettingsProvider) {
    return new SdkStorageModule_ProvidePageStorageFactory(module, pageStorageSettingsProvider);
  }

  public static PageStorage providePageStorage(SdkStorageModule instance,
      PageStorageSettings pageStorageSettings) {
    return Preconditions.checkNotNull(instance.providePageStorage(pageStorageSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
