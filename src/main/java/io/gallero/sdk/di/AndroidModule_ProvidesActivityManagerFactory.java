/*
 * Supplies AndroidModule's ActivityManager through the Factory interface, asking the module again
 * on each get() rather than keeping what it got.
 */
package io.gallero.sdk.di;

import android.app.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvidesActivityManagerFactory implements Factory<ActivityManager> {
  private final AndroidModule module;

  public AndroidModule_ProvidesActivityManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public ActivityManager get() {
    return providesActivityManager(module);
  }

  public static AndroidModule_ProvidesActivityManagerFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesActivityManagerFactory(module);
  }

  public static ActivityManager providesActivityManager(AndroidModule instance) {
    // getSystemService can return null; the check then throws NullPointerException with this
    // message instead of handing null onward.
    return Preconditions.checkNotNull(instance.providesActivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
