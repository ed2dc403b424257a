/*
 * Supplies the application's AssetManager from an AndroidModule as a Factory; the module is stored
 * once and asked again on every get().
 */
package io.gallero.sdk.di;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  private final AndroidModule module;

  public AndroidModule_ProvidesAssetManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public AssetManager get() {
    return providesAssetManager(module);
  }

  public static AndroidModule_ProvidesAssetManagerFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesAssetManagerFactory(module);
  }

  public static AssetManager providesAssetManager(AndroidModule instance) {
    // Throws NullPointerException with this message should getAssets return null, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(instance.providesAssetManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
