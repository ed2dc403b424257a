/*
 * Supplies a ChequeScanner by passing a SapManager and a BlobManager, fetched from their providers
 * on each get(), to the module's providesChequeScanner. Its inputs match those of the ID card
 * scanner and blur estimator factories.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.chequescanner.ChequeScanner;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesChequeScannerFactory implements Factory<ChequeScanner> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvidesChequeScannerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public ChequeScanner get() {
    // Fetch order is SapManager then BlobManager; no scanner is cached between calls.
    return providesChequeScanner(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesChequeScannerFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    // Static alternative to the constructor; the providers are only stored.
    return new GalleroSdkModule_ProvidesChequeScannerFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static ChequeScanner providesChequeScanner(GalleroSdkModule instance,
      SapManager sapManager, BlobManager blobManager) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesChequeScanner(sapManager, blobManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
