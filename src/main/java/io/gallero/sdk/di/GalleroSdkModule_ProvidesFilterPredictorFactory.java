/*
 * Supplies FilterPredictor instances by fetching a SapManager and a BlobManager from the stored
 * providers and handing them to GalleroSdkModule.providesFilterPredictor. The static
 * providesFilterPredictor makes that call and turns a null result into a NullPointerException, so
 * get() never returns null.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.filterpredictor.FilterPredictor;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesFilterPredictorFactory implements Factory<FilterPredictor> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvidesFilterPredictorFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public FilterPredictor get() {
    // Nothing is cached here. Each call queries both providers again, in argument order, and asks
    // the module for a new result.
    return providesFilterPredictor(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  /**
   * create only forwards to the constructor, and the providers are stored but not called until
   * get() runs.
   */
  public static GalleroSdkModule_ProvidesFilterPredictorFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvidesFilterPredictorFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static FilterPredictor providesFilterPredictor(GalleroSdkModule instance,
      SapManager sapManager, BlobManager blobManager) {
    return Preconditions.checkNotNull(instance.providesFilterPredictor(sapManager, blobManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
