/*
 * Assembles and injects the dependencies of MultipleObjectsDetectorFragment from a NavigatorModule
 * and the SDKUIComponent. build() requires both; inject() sets the permission use case, a new
 * presenter and the detector on the fragment. Nothing is kept between calls, so each injection
 * builds a new presenter with its own detect-and-save use case and navigator.
 */
package io.gallero.sdk.ui.di.components;

import dagger.internal.Preconditions;

import io.gallero.sdk.ui.di.modules.NavigatorModule;
import io.gallero.sdk.ui.di.modules.NavigatorModule_ProvidesNavigatorFactory;
import io.gallero.sdk.ui.view.interactor.DetectSaveMultipleObjectsUseCase_Factory;
import io.gallero.sdk.ui.view.multiple_objects.BaseMultipleObjectsDetectorFragment_MembersInjector;
import io.gallero.sdk.ui.view.multiple_objects.MultipleObjectsDetectorFragment;
import io.gallero.sdk.ui.view.multiple_objects.MultipleObjectsDetectorPresenter;

@SuppressWarnings("all")
public final class DaggerMultipleObjectsDetectorComponent implements MultipleObjectsDetectorComponent {
  private final SDKUIComponent sDKUIComponent;

  private final NavigatorModule navigatorModule;

  private DaggerMultipleObjectsDetectorComponent(NavigatorModule navigatorModule,
      SDKUIComponent sDKUIComponent) {
    this.sDKUIComponent = sDKUIComponent;
    this.navigatorModule = navigatorModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter gets the permission use case, a detect-and-save use case made from the
   * SapManager, the detector and the page file storage, the navigator, and then the background and
   * UI schedulers. A null from any component method throws NullPointerException before the
   * presenter is built.
   */
  private MultipleObjectsDetectorPresenter multipleObjectsDetectorPresenter() {
    return new MultipleObjectsDetectorPresenter(
        Preconditions.checkNotNullFromComponent(sDKUIComponent.checkCameraPermissionUseCase()),
        DetectSaveMultipleObjectsUseCase_Factory.newInstance(
            Preconditions.checkNotNullFromComponent(sDKUIComponent.sapManager()),
            Preconditions.checkNotNullFromComponent(sDKUIComponent.multipleObjectsDetector()),
            Preconditions.checkNotNullFromComponent(sDKUIComponent.pageFileStorage())),
        NavigatorModule_ProvidesNavigatorFactory.providesNavigator(navigatorModule),
        Preconditions.checkNotNullFromComponent(sDKUIComponent.provideBackgroundTaskScheduler()),
        Preconditions.checkNotNullFromComponent(sDKUIComponent.provideUiScheduler()));
  }

  @Override
  public void inject(MultipleObjectsDetectorFragment fragment) {
    injectMultipleObjectsDetectorFragment(fragment);
  }

  private MultipleObjectsDetectorFragment injectMultipleObjectsDetectorFragment(
      MultipleObjectsDetectorFragment instance) {
    // The component is asked for the permission use case and the detector twice each, once for the
    // presenter side and once for the fragment. The fragment and the presenter share one object
    // only if the component returns the same one each time.
    BaseMultipleObjectsDetectorFragment_MembersInjector.injectCheckCameraPermissionUseCase(
        instance, Preconditions.checkNotNullFromComponent(sDKUIComponent.checkCameraPermissionUseCase()));
    BaseMultipleObjectsDetectorFragment_MembersInjector.injectPresenter(instance, multipleObjectsDetectorPresenter());
    BaseMultipleObjectsDetectorFragment_MembersInjector.injectMultipleObjectsDetector(
        instance, Preconditions.checkNotNullFromComponent(sDKUIComponent.multipleObjectsDetector()));
    return instance;
  }

  /**
   * Each setter rejects null at once; a second call replaces the module.
   */
  public static final class Builder {
    private NavigatorModule navigatorModule;

    private SDKUIComponent sDKUIComponent;

    private Builder() {}

    public Builder navigatorModule(NavigatorModule navigatorModule) {
      this.navigatorModule = Preconditions.checkNotNull(navigatorModule);
      return this;
    }

    public Builder sDKUIComponent(SDKUIComponent sDKUIComponent) {
      this.sDKUIComponent = Preconditions.checkNotNull(sDKUIComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first unset of the two, checking the navigator
     * module first.
     */
    public MultipleObjectsDetectorComponent build() {
      Preconditions.checkBuilderRequirement(navigatorModule, NavigatorModule.class);
      Preconditions.checkBuilderRequirement(sDKUIComponent, SDKUIComponent.class);
      return new DaggerMultipleObjectsDetectorComponent(navigatorModule, sDKUIComponent);
    }
  }
}
