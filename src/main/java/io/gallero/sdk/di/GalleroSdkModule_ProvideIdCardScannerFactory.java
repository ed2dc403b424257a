/*
 * Supplies IdCardScanner instances on demand by handing a SapManager and a BlobManager, each
 * fetched from its provider, to the module's provideIdCardScanner method. Dependencies are
 * resolved only when get() runs, not when the factory is built.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.idcardscanner.IdCardScanner;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvideIdCardScannerFactory implements Factory<IdCardScanner> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvideIdCardScannerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public IdCardScanner get() {
    // Each call fetches both dependencies afresh, SapManager first, then calls the module once;
    // nothing here caches the result.
    return provideIdCardScanner(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static GalleroSdkModule_ProvideIdCardScannerFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvideIdCardScannerFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static IdCardScanner provideIdCardScanner(GalleroSdkModule instance, SapManager sapManager,
      BlobManager blobManager) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of a null injection.
    return Preconditions.checkNotNull(instance.provideIdCardScanner(sapManager, blobManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
