/*
 * Supplies a BitmapLruCache by reading an ActivityManager from its provider on each get() and
 * passing it to GalleroSdkModule.provideBitmapLruCache, which constructs a new cache every time.
 */
package io.gallero.sdk.di;

import android.app.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.util.bitmap.BitmapLruCache;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvideBitmapLruCacheFactory implements Factory<BitmapLruCache> {
  private final GalleroSdkModule module;

  private final Provider<ActivityManager> activityManagerProvider;

  public GalleroSdkModule_ProvideBitmapLruCacheFactory(GalleroSdkModule module,
      Provider<ActivityManager> activityManagerProvider) {
    this.module = module;
    this.activityManagerProvider = activityManagerProvider;
  }

  @Override
  public BitmapLruCache get() {
    // The ActivityManager is fetched afresh on each call, so whether it is shared depends on the
    // provider.
    return provideBitmapLruCache(module, activityManagerProvider.get());
  }

  public static GalleroSdkModule_ProvideBitmapLruCacheFactory create(GalleroSdkModule module,
      Provider<ActivityManager> activityManagerProvider) {
    return new GalleroSdkModule_ProvideBitmapLruCacheFactory(module, activityManagerProvider);
  }

  public static BitmapLruCache provideBitmapLruCache(GalleroSdkModule instance,
      ActivityManager activityManager) {
    // If the module returned null, NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(instance.provideBitmapLruCache(activityManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
