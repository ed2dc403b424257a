/*
 * Hands Dagger a BarcodeFileStorage from the module's provider method, built for the given
 * Application.
 */
package io.gallero.sdk.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistence.BarcodeFileStorage;

public abstract class GalleroSdkModule_ProvidesBarcodeFileStorageFactory implements Factory<BarcodeFileStorage> {
  public static BarcodeFileStorage providesBarcodeFileStorage(GalleroSdkModule instance,
      Application application) {
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.providesBarcodeFileStorage(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
