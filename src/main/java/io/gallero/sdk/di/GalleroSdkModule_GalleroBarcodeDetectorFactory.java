/*
 * Supplies a GalleroBarcodeDetector by reading its SapManager provider on every get() and passing
 * the value to GalleroSdkModule.galleroBarcodeDetector; whether that SapManager is shared depends
 * on the provider given to create.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.barcode.GalleroBarcodeDetector;

import javax.inject.Provider;

public final class GalleroSdkModule_GalleroBarcodeDetectorFactory implements Factory<GalleroBarcodeDetector> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  public GalleroSdkModule_GalleroBarcodeDetectorFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
  }

  @Override
  public GalleroBarcodeDetector get() {
    return galleroBarcodeDetector(module, sapManagerProvider.get());
  }

  /**
   * Same as the constructor; neither reads the provider, so nothing is built until get().
   */
  public static GalleroSdkModule_GalleroBarcodeDetectorFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    return new GalleroSdkModule_GalleroBarcodeDetectorFactory(module, sapManagerProvider);
  }

  public static GalleroBarcodeDetector galleroBarcodeDetector(GalleroSdkModule instance,
      SapManager sapManager) {
    // A null from the module method ends in NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.galleroBarcodeDetector(sapManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
