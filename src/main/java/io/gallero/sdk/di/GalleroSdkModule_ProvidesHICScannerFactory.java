/*
 * Produces a HealthInsuranceCardScanner for the graph. get() resolves a SapManager and a
 * BlobManager, then hands construction to GalleroSdkModule.providesHICScanner through the static
 * helper. That helper throws a NullPointerException with a fixed message if the module returns
 * null, so callers can rely on a non-null scanner.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesHICScannerFactory implements Factory<HealthInsuranceCardScanner> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  /**
   * Only stores references, so no dependency is resolved when the factory is constructed.
   */
  public GalleroSdkModule_ProvidesHICScannerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public HealthInsuranceCardScanner get() {
    return providesHICScanner(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesHICScannerFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvidesHICScannerFactory(module, sapManagerProvider, blobManagerProvider);
  }

  /**
   * Static so the module method can be called with arguments that are already resolved, without
   * going through the providers.
   */
  public static HealthInsuranceCardScanner providesHICScanner(GalleroSdkModule instance,
      SapManager sapManager, BlobManager blobManager) {
    return Preconditions.checkNotNull(instance.providesHICScanner(sapManager, blobManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
