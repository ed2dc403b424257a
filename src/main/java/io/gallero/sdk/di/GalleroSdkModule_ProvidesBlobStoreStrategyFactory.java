/*
 * Supplies a BlobStoreStrategy built by the module's providesBlobStoreStrategy from the Android
 * Application and a SharedPreferences instance, both resolved through providers only when get() is
 * called. The strategy type it yields is taken by the blob factory, blob manager, OCR renderer and
 * text recognizer factory providers.
 */
package io.gallero.sdk.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistence.BlobStoreStrategy;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesBlobStoreStrategyFactory implements Factory<BlobStoreStrategy> {
  private final GalleroSdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public GalleroSdkModule_ProvidesBlobStoreStrategyFactory(GalleroSdkModule module,
      Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BlobStoreStrategy get() {
    // Application is fetched before SharedPreferences, matching the module method's parameters,
    // and the module is called once per get(), with no result kept between calls.
    return providesBlobStoreStrategy(module, applicationProvider.get(), preferencesProvider.get());
  }

  public static GalleroSdkModule_ProvidesBlobStoreStrategyFactory create(GalleroSdkModule module,
      Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider) {
    return new GalleroSdkModule_ProvidesBlobStoreStrategyFactory(module, applicationProvider, preferencesProvider);
  }

  public static BlobStoreStrategy providesBlobStoreStrategy(GalleroSdkModule instance,
      Application application, SharedPreferences preferences) {
    // A null strategy triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesBlobStoreStrategy(application, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
