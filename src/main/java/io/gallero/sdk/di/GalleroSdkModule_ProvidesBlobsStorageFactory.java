/*
 * Supplies a BlobsStorage built by the module's providesBlobsStorage from a SharedPreferences
 * instance obtained from its provider on each get(). The BlobFactory factory in this package takes
 * this type as one of its inputs.
 */
package io.gallero.sdk.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.connectivity.BlobsStorage;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesBlobsStorageFactory implements Factory<BlobsStorage> {
  private final GalleroSdkModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public GalleroSdkModule_ProvidesBlobsStorageFactory(GalleroSdkModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BlobsStorage get() {
    // Preferences are resolved here, not in the constructor, so the lookup is deferred until a
    // storage is needed.
    return providesBlobsStorage(module, preferencesProvider.get());
  }

  public static GalleroSdkModule_ProvidesBlobsStorageFactory create(GalleroSdkModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new GalleroSdkModule_ProvidesBlobsStorageFactory(module, preferencesProvider);
  }

  public static BlobsStorage providesBlobsStorage(GalleroSdkModule instance,
      SharedPreferences preferences) {
    // Rejects a null result with a NullPointerException.
    return Preconditions.checkNotNull(instance.providesBlobsStorage(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
