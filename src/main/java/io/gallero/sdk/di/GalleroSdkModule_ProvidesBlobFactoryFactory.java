/*
 * Supplies a BlobFactory by passing a BlobStoreStrategy, a BlobsStorage and an Android
 * AssetManager to the module's providesBlobFactory. Its product type is one of the inputs of the
 * BlobManager factory, and its BlobStoreStrategy and BlobsStorage inputs are the types produced by
 * their own factories in this package. Each get() resolves all three providers anew.
 */
package io.gallero.sdk.di;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.blob.BlobFactory;
import io.gallero.sdk.connectivity.BlobsStorage;
import io.gallero.sdk.persistence.BlobStoreStrategy;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesBlobFactoryFactory implements Factory<BlobFactory> {
  private final GalleroSdkModule module;

  private final Provider<BlobStoreStrategy> blobStoreStrategyProvider;

  private final Provider<BlobsStorage> blobsStorageProvider;

  private final Provider<AssetManager> assetManagerProvider;

  public GalleroSdkModule_ProvidesBlobFactoryFactory(GalleroSdkModule module,
      Provider<BlobStoreStrategy> blobStoreStrategyProvider,
      Provider<BlobsStorage> blobsStorageProvider, Provider<AssetManager> assetManagerProvider) {
    this.module = module;
    this.blobStoreStrategyProvider = blobStoreStrategyProvider;
    this.blobsStorageProvider = blobsStorageProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public BlobFactory get() {
    // Order is BlobStoreStrategy, BlobsStorage, then AssetManager, matching the module method's
    // parameters.
    return providesBlobFactory(module, blobStoreStrategyProvider.get(), blobsStorageProvider.get(), assetManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesBlobFactoryFactory create(GalleroSdkModule module,
      Provider<BlobStoreStrategy> blobStoreStrategyProvider,
      Provider<BlobsStorage> blobsStorageProvider, Provider<AssetManager> assetManagerProvider) {
    // Only wraps the providers; none of them is called here.
    return new GalleroSdkModule_ProvidesBlobFactoryFactory(module, blobStoreStrategyProvider, blobsStorageProvider, assetManagerProvider);
  }

  public static BlobFactory providesBlobFactory(GalleroSdkModule instance,
      BlobStoreStrategy blobStoreStrategy, BlobsStorage blobsStorage, AssetManager assetManager) {
    // Null results are rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesBlobFactory(blobStoreStrategy, blobsStorage, assetManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
