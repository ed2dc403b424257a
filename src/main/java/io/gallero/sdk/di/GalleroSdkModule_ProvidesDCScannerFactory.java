/*
 * Builds a DCScanner on demand. get() pulls a SapManager and a BlobManager from their providers
 * and passes both to GalleroSdkModule.providesDCScanner. A null result from the module becomes a
 * NullPointerException, so callers never receive null. Nothing is cached: each get() returns
 * whatever the module builds from freshly resolved provider values.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.dcscanner.DCScanner;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesDCScannerFactory implements Factory<DCScanner> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvidesDCScannerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public DCScanner get() {
    // Java evaluates arguments left to right, so the SapManager provider is queried before the
    // BlobManager provider.
    return providesDCScanner(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesDCScannerFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvidesDCScannerFactory(module, sapManagerProvider, blobManagerProvider);
  }

  /**
   * Static so that a caller already holding the module and both dependencies can build the scanner
   * without a factory instance.
   */
  public static DCScanner providesDCScanner(GalleroSdkModule instance, SapManager sapManager,
      BlobManager blobManager) {
    return Preconditions.checkNotNull(instance.providesDCScanner(sapManager, blobManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
