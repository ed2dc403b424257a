/*
 * Creates the SapManager from the Application. get() resolves the Application from its provider
 * and passes it to GalleroSdkModule.providesSapManager through the static helper, which throws
 * NullPointerException if the module returns null. Most factories in this package that build
 * scanners receive their SapManager through a Provider of this type.
 */
package io.gallero.sdk.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesSapManagerFactory implements Factory<SapManager> {
  private final GalleroSdkModule module;

  private final Provider<Application> applicationProvider;

  public GalleroSdkModule_ProvidesSapManagerFactory(GalleroSdkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SapManager get() {
    // No caching: each call builds the result from the module again.
    return providesSapManager(module, applicationProvider.get());
  }

  public static GalleroSdkModule_ProvidesSapManagerFactory create(GalleroSdkModule module,
      Provider<Application> applicationProvider) {
    return new GalleroSdkModule_ProvidesSapManagerFactory(module, applicationProvider);
  }

  public static SapManager providesSapManager(GalleroSdkModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesSapManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
