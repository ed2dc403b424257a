/*
 * Builds an ImageProcessor from a BlobManager. get() takes the BlobManager from its provider and
 * passes it to GalleroSdkModule.providesImageProcessor through the static helper, which throws
 * NullPointerException on a null result. Unlike the scanner factories in this package, no
 * SapManager is involved.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.process.ImageProcessor;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesImageProcessorFactory implements Factory<ImageProcessor> {
  private final GalleroSdkModule module;

  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvidesImageProcessorFactory(GalleroSdkModule module,
      Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public ImageProcessor get() {
    // Each call asks the provider and the module again, so a single shared ImageProcessor needs a
    // caching wrapper around this factory.
    return providesImageProcessor(module, blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesImageProcessorFactory create(GalleroSdkModule module,
      Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvidesImageProcessorFactory(module, blobManagerProvider);
  }

  public static ImageProcessor providesImageProcessor(GalleroSdkModule instance,
      BlobManager blobManager) {
    return Preconditions.checkNotNull(instance.providesImageProcessor(blobManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
