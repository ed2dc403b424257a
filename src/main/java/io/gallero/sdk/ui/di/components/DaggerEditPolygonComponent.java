/*
 * Wires an EditPolygonFragment to one shared EditPolygonPresenter, built from services that a
 * parent SDKUIComponent exposes plus a NavigatorModule. The Builder must receive both dependencies
 * before build(). The constructor then runs initialize once to assemble the provider graph, and
 * inject pulls the presenter out of it. Five small nested providers forward each get() to the
 * matching SDKUIComponent accessor and reject a null result. The navigator and presenter providers
 * are wrapped in DoubleCheck, so each is created at most once per component instance.
 */
package io.gallero.sdk.ui.di.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.docprocessing.PageProcessor;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.ui.di.modules.NavigatorModule;
import io.gallero.sdk.ui.di.modules.NavigatorModule_ProvidesNavigatorFactory;
import io.gallero.sdk.ui.utils.navigator.Navigator;
import io.gallero.sdk.ui.view.edit.EditPolygonFragment;
import io.gallero.sdk.ui.view.edit.EditPolygonFragment_MembersInjector;
import io.gallero.sdk.ui.view.edit.EditPolygonPresenter;
import io.gallero.sdk.ui.view.edit.EditPolygonPresenter_Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerEditPolygonComponent implements EditPolygonComponent {
  /**
   * All seven providers are assigned once in initialize and not reassigned afterwards; the
   * presenter provider reads the other six.
   */
  private Provider<PageProcessor> pageProcessorProvider;

  private Provider<ContourDetector> contourDetectorProvider;

  private Provider<PageFileStorage> pageFileStorageProvider;

  private Provider<Navigator> providesNavigatorProvider;

  private Provider<Scheduler> provideBackgroundTaskSchedulerProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<EditPolygonPresenter> editPolygonPresenterProvider;

  /**
   * Only reachable through Builder.build, which has already rejected a missing module or parent
   * component.
   */
  private DaggerEditPolygonComponent(NavigatorModule navigatorModule, SDKUIComponent sDKUIComponent) {
    initialize(navigatorModule, sDKUIComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter provider is built last because EditPolygonPresenter_Factory.create receives the
   * current values of the other provider fields; moved earlier, it would receive null references.
   */
  private void initialize(final NavigatorModule navigatorModule, final SDKUIComponent sDKUIComponent) {
    // These adapters do not call the parent at construction; every get() asks the SDKUIComponent
    // again, so nothing is cached at this level.
    this.pageProcessorProvider =
        new PageProcessorProvider(sDKUIComponent);

    this.contourDetectorProvider =
        new ContourDetectorProvider(sDKUIComponent);

    this.pageFileStorageProvider =
        new PageFileStorageProvider(sDKUIComponent);

    // DoubleCheck makes the first get() create the navigator, and later calls return that same
    // instance.
    this.providesNavigatorProvider =
        DoubleCheck.provider(
            NavigatorModule_ProvidesNavigatorFactory.create(navigatorModule));

    this.provideBackgroundTaskSchedulerProvider =
        new BackgroundTaskSchedulerProvider(sDKUIComponent);

    this.provideUiSchedulerProvider =
        new UiSchedulerProvider(sDKUIComponent);

    // Memoized like the navigator, so several fragments injected through the same component share
    // one presenter.
    this.editPolygonPresenterProvider =
        DoubleCheck.provider(
            EditPolygonPresenter_Factory.create(
                pageProcessorProvider,
                contourDetectorProvider,
                pageFileStorageProvider,
                providesNavigatorProvider,
                provideBackgroundTaskSchedulerProvider,
                provideUiSchedulerProvider));
  }

  @Override
  public void inject(EditPolygonFragment fragment) {
    injectEditPolygonFragment(fragment);
  }

  /**
   * The first call here creates the presenter and, through it, asks the parent for every
   * dependency.
   */
  private EditPolygonFragment injectEditPolygonFragment(EditPolygonFragment instance) {
    EditPolygonFragment_MembersInjector.injectEditPolygonPresenter(
        instance, editPolygonPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SDKUIComponent sDKUIComponent;

    private NavigatorModule navigatorModule;

    private Builder() {}

    /**
     * checkBuilderRequirement throws if either setter was never called, so a component cannot
     * exist without both dependencies.
     */
    public EditPolygonComponent build() {
      Preconditions.checkBuilderRequirement(navigatorModule, NavigatorModule.class);
      Preconditions.checkBuilderRequirement(sDKUIComponent, SDKUIComponent.class);
      return new DaggerEditPolygonComponent(navigatorModule, sDKUIComponent);
    }

    public Builder sDKUIComponent(SDKUIComponent sDKUIComponent) {
      // A null argument fails here with a NullPointerException instead of surfacing later at build
      // time.
      this.sDKUIComponent = Preconditions.checkNotNull(sDKUIComponent);
      return this;
    }

    public Builder navigatorModule(NavigatorModule navigatorModule) {
      this.navigatorModule = Preconditions.checkNotNull(navigatorModule);
      return this;
    }
  }

  /**
   * Each of these nested providers adapts one SDKUIComponent accessor to the Provider interface
   * the presenter factory expects.
   */
  private static class PageProcessorProvider implements Provider<PageProcessor> {
    private final SDKUIComponent sDKUIComponent;

    PageProcessorProvider(SDKUIComponent sDKUIComponent) {
      this.sDKUIComponent = sDKUIComponent;
    }

    @Override
    public PageProcessor get() {
      // A null from the parent accessor throws at get() time, which is when the presenter is first
      // created during injection.
      return Preconditions.checkNotNull(
          sDKUIComponent.pageProcessor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContourDetectorProvider implements Provider<ContourDetector> {
    private final SDKUIComponent sDKUIComponent;

    ContourDetectorProvider(SDKUIComponent sDKUIComponent) {
      this.sDKUIComponent = sDKUIComponent;
    }

    @Override
    public ContourDetector get() {
      return Preconditions.checkNotNull(
          sDKUIComponent.contourDetector(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PageFileStorageProvider implements Provider<PageFileStorage> {
    private final SDKUIComponent sDKUIComponent;

    PageFileStorageProvider(SDKUIComponent sDKUIComponent) {
      this.sDKUIComponent = sDKUIComponent;
    }

    @Override
    public PageFileStorage get() {
      return Preconditions.checkNotNull(
          sDKUIComponent.pageFileStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BackgroundTaskSchedulerProvider implements Provider<Scheduler> {
    private final SDKUIComponent sDKUIComponent;

    BackgroundTaskSchedulerProvider(SDKUIComponent sDKUIComponent) {
      this.sDKUIComponent = sDKUIComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          sDKUIComponent.provideBackgroundTaskScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UiSchedulerProvider implements Provider<Scheduler> {
    private final SDKUIComponent sDKUIComponent;

    UiSchedulerProvider(SDKUIComponent sDKUIComponent) {
      this.sDKUIComponent = sDKUIComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          sDKUIComponent.provideUiScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
