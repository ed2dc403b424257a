/*
 * Builds an EditPolygonPresenter from six Providers, in the order of the presenter's constructor.
 * Each get() pulls a fresh value from every provider and constructs a new presenter, so nothing is
 * cached here. create is a static shortcut for the constructor.
 */
package io.gallero.sdk.ui.view.edit;

import dagger.internal.Factory;

import io.reactivex.Scheduler;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.docprocessing.PageProcessor;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.ui.utils.navigator.Navigator;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EditPolygonPresenter_Factory implements Factory<EditPolygonPresenter> {
  /**
   * The factory keeps Providers, not values, so dependencies are resolved at each get() rather
   * than when the factory is made.
   */
  private final Provider<PageProcessor> pageProcessorProvider;

  private final Provider<ContourDetector> contourDetectorProvider;

  private final Provider<PageFileStorage> pageFileStorageProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only their position tells
   * background from UI. Swapping those two arguments in the constructor or in create would compile
   * and quietly swap the threads.
   */
  private final Provider<Scheduler> backgroundTaskSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public EditPolygonPresenter_Factory(Provider<PageProcessor> pageProcessorProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<PageFileStorage> pageFileStorageProvider, Provider<Navigator> navigatorProvider,
      Provider<Scheduler> backgroundTaskSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.pageProcessorProvider = pageProcessorProvider;
    this.contourDetectorProvider = contourDetectorProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.navigatorProvider = navigatorProvider;
    this.backgroundTaskSchedulerProvider = backgroundTaskSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public EditPolygonPresenter get() {
    // The argument order must match EditPolygonPresenter's constructor. A new constructor
    // parameter needs a new provider in the same position here and in create.
    return new EditPolygonPresenter(pageProcessorProvider.get(), contourDetectorProvider.get(),
        pageFileStorageProvider.get(), navigatorProvider.get(), backgroundTaskSchedulerProvider.get(),
        uiSchedulerProvider.get());
  }

  public static EditPolygonPresenter_Factory create(Provider<PageProcessor> pageProcessorProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<PageFileStorage> pageFileStorageProvider, Provider<Navigator> navigatorProvider,
      Provider<Scheduler> backgroundTaskSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new EditPolygonPresenter_Factory(pageProcessorProvider, contourDetectorProvider,
        pageFileStorageProvider, navigatorProvider, backgroundTaskSchedulerProvider, uiSchedulerProvider);
  }
}
