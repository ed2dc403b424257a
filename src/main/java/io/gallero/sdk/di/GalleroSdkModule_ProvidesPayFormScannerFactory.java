/*
 * Provides PayFormScanner instances. get() fetches a SapManager and a BlobManager from their
 * providers and passes them to GalleroSdkModule.providesPayFormScanner through the static helper.
 * A null from the module becomes a NullPointerException carrying a fixed message, so the graph
 * never hands out a null scanner.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.payformscanner.PayFormScanner;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesPayFormScannerFactory implements Factory<PayFormScanner> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public GalleroSdkModule_ProvidesPayFormScannerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public PayFormScanner get() {
    // SapManager is resolved before BlobManager, and each call repeats both lookups and the module
    // call.
    return providesPayFormScanner(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  /**
   * Works the same as the constructor: it just stores the module and the providers.
   */
  public static GalleroSdkModule_ProvidesPayFormScannerFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    return new GalleroSdkModule_ProvidesPayFormScannerFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static PayFormScanner providesPayFormScanner(GalleroSdkModule instance,
      SapManager sapManager, BlobManager blobManager) {
    return Preconditions.checkNotNull(instance.providesPayFormScanner(sapManager, blobManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
