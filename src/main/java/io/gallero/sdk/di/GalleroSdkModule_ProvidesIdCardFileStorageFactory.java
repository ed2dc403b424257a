/*
 * Supplies the IdCardFileStorage binding, which the module builds from the Application.
 */
package io.gallero.sdk.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistance.IdCardFileStorage;

public abstract class GalleroSdkModule_ProvidesIdCardFileStorageFactory implements Factory<IdCardFileStorage> {
  public static IdCardFileStorage providesIdCardFileStorage(GalleroSdkModule instance,
      Application application) {
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.providesIdCardFileStorage(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
