/*
 * Supplies a BlurEstimator by resolving a SapManager and a BlobManager from their providers and
 * passing them to the module's providesBlurEstimator. The same two inputs feed the ID card and
 * cheque scanner factories in this package.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.process.BlurEstimator;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesBlurEstimatorFactory implements Factory<BlurEstimator> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvidesBlurEstimatorFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public BlurEstimator get() {
    // Resolves SapManager before BlobManager on every call; if either provider throws, the module
    // method is not reached.
    return providesBlurEstimator(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesBlurEstimatorFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvidesBlurEstimatorFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static BlurEstimator providesBlurEstimator(GalleroSdkModule instance,
      SapManager sapManager, BlobManager blobManager) {
    // A null estimator is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesBlurEstimator(sapManager, blobManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
