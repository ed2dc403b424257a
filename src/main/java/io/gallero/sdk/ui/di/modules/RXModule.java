/*
 * Supplies the two qualified schedulers: background work goes to RxJava's io scheduler and UI work
 * to the Android main thread.
 */
package io.gallero.sdk.ui.di.modules;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.gallero.sdk.ui.di.BackgroundTaskScheduler;
import io.gallero.sdk.ui.di.UiScheduler;

@Module
public class RXModule {

  @Provides
  @BackgroundTaskScheduler
  public Scheduler provideBackgroundTaskScheduler() {
    // io() is RxJava's shared, growing thread pool for blocking work such as file access.
    return Schedulers.io();
  }

  @Provides
  @UiScheduler
  public Scheduler provideUiScheduler() {
    return AndroidSchedulers.mainThread();
  }
}
