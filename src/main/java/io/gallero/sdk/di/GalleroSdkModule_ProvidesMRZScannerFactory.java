/*
 * Creates MRZScanner instances by handing a SapManager and a BlobManager to
 * GalleroSdkModule.providesMRZScanner, both taken from providers at call time. The static
 * providesMRZScanner enforces the non-null rule: a null from the module raises a
 * NullPointerException instead of reaching the caller.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.mrzscanner.MRZScanner;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesMRZScannerFactory implements Factory<MRZScanner> {
  /**
   * The module whose providesMRZScanner method does the actual construction.
   */
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvidesMRZScannerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public MRZScanner get() {
    // Dependencies are looked up on every call, SapManager first because Java evaluates arguments
    // left to right. Nothing is remembered between calls.
    return providesMRZScanner(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesMRZScannerFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvidesMRZScannerFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static MRZScanner providesMRZScanner(GalleroSdkModule instance, SapManager sapManager,
      BlobManager blobManager) {
    return Preconditions.checkNotNull(instance.providesMRZScanner(sapManager, blobManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
