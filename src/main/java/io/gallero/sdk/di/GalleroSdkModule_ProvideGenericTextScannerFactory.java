/*
 * Static bridge to GalleroSdkModule.provideGenericTextScanner that passes the SAP manager and blob
 * manager through and rejects a null result.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.generictext.GenericTextRecognizer;

public abstract class GalleroSdkModule_ProvideGenericTextScannerFactory implements Factory<GenericTextRecognizer> {
  public static GenericTextRecognizer provideGenericTextScanner(GalleroSdkModule instance,
      SapManager sapManager, BlobManager blobManager) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGenericTextScanner(sapManager, blobManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
