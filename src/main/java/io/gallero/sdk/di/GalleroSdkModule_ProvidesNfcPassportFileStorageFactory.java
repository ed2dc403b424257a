/*
 * Supplies the NfcPassportFileStorage binding, which the module builds from the Application.
 */
package io.gallero.sdk.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistance.NfcPassportFileStorage;

public abstract class GalleroSdkModule_ProvidesNfcPassportFileStorageFactory implements Factory<NfcPassportFileStorage> {
  public static NfcPassportFileStorage providesNfcPassportFileStorage(GalleroSdkModule instance,
      Application application) {
    // A null from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNull(instance.providesNfcPassportFileStorage(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
