/*
 * Supplies a ContourDetector by handing a BlobManager, taken from its provider each time get()
 * runs, to the module's providesContourDetector.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.core.contourdetector.ContourDetector;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesContourDetectorFactory implements Factory<ContourDetector> {
  private final GalleroSdkModule module;

  /**
   * BlobManager is the sole dependency; it is the type the blob manager factory in this package
   * produces.
   */
  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvidesContourDetectorFactory(GalleroSdkModule module,
      Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public ContourDetector get() {
    // One provider lookup and one module call per get(); nothing is retained.
    return providesContourDetector(module, blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesContourDetectorFactory create(GalleroSdkModule module,
      Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvidesContourDetectorFactory(module, blobManagerProvider);
  }

  public static ContourDetector providesContourDetector(GalleroSdkModule instance,
      BlobManager blobManager) {
    // A null detector is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesContourDetector(blobManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
