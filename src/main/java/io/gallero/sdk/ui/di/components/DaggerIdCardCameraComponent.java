/*
 * Assembles and injects the dependencies of IdCardCameraFragment. The Builder collects an
 * IdCardModule, a NavigatorModule and the SDKUIComponent; build() insists on all three; inject()
 * sets four fields on the fragment. No object is kept between calls, so each injection makes a new
 * camera presenter, navigator and field list presenter.
 */
package io.gallero.sdk.ui.di.components;

import dagger.internal.Preconditions;

import io.gallero.sdk.ui.di.modules.IdCardModule;
import io.gallero.sdk.ui.di.modules.NavigatorModule;
import io.gallero.sdk.ui.di.modules.NavigatorModule_ProvidesNavigatorFactory;
import io.gallero.sdk.ui.view.idcard.BaseIdCardCameraFragment_MembersInjector;
import io.gallero.sdk.ui.view.idcard.IdCardCameraFragment;
import io.gallero.sdk.ui.view.idcard.IdCardCameraPresenter;
import io.gallero.sdk.ui.view.idcard.list.IdCardFieldListPresenter;

@SuppressWarnings("all")
public final class DaggerIdCardCameraComponent implements IdCardCameraComponent {
  private final SDKUIComponent sDKUIComponent;

  private final IdCardModule idCardModule;

  private final NavigatorModule navigatorModule;

  private DaggerIdCardCameraComponent(IdCardModule idCardModule, NavigatorModule navigatorModule,
      SDKUIComponent sDKUIComponent) {
    this.sDKUIComponent = sDKUIComponent;
    this.idCardModule = idCardModule;
    this.navigatorModule = navigatorModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Built fresh on each call. A null from the SDK UI component or from
   * provideIdCardScanningSession throws NullPointerException here instead of reaching the
   * presenter.
   */
  private IdCardCameraPresenter idCardCameraPresenter() {
    return new IdCardCameraPresenter(
        Preconditions.checkNotNullFromComponent(sDKUIComponent.checkCameraPermissionUseCase()),
        NavigatorModule_ProvidesNavigatorFactory.providesNavigator(navigatorModule),
        Preconditions.checkNotNullFromProvides(idCardModule.provideIdCardScanningSession()));
  }

  @Override
  public void inject(IdCardCameraFragment fragment) {
    injectIdCardCameraFragment(fragment);
  }

  /**
   * The component is asked for the permission use case twice, once for the presenter and once for
   * the fragment. The two receive one object only if the component returns the same one each time.
   */
  private IdCardCameraFragment injectIdCardCameraFragment(IdCardCameraFragment instance) {
    BaseIdCardCameraFragment_MembersInjector.injectCheckCameraPermissionUseCase(
        instance, Preconditions.checkNotNullFromComponent(sDKUIComponent.checkCameraPermissionUseCase()));
    BaseIdCardCameraFragment_MembersInjector.injectIdCardScanner(
        instance, Preconditions.checkNotNullFromComponent(sDKUIComponent.idCardScanner()));
    BaseIdCardCameraFragment_MembersInjector.injectIdCardCameraPresenter(instance, idCardCameraPresenter());
    // provideIdCardScanningSession is called again here, apart from the presenter's call. The two
    // presenters share a session only if the module returns the same object each time.
    BaseIdCardCameraFragment_MembersInjector.injectIdCardFieldListPresenter(
        instance, new IdCardFieldListPresenter(
            Preconditions.checkNotNullFromProvides(idCardModule.provideIdCardScanningSession())));
    return instance;
  }

  /**
   * Each setter rejects null at once, and calling a setter twice keeps the later module.
   */
  public static final class Builder {
    private IdCardModule idCardModule;

    private NavigatorModule navigatorModule;

    private SDKUIComponent sDKUIComponent;

    private Builder() {}

    public Builder idCardModule(IdCardModule idCardModule) {
      this.idCardModule = Preconditions.checkNotNull(idCardModule);
      return this;
    }

    public Builder navigatorModule(NavigatorModule navigatorModule) {
      this.navigatorModule = Preconditions.checkNotNull(navigatorModule);
      return this;
    }

    public Builder sDKUIComponent(SDKUIComponent sDKUIComponent) {
      this.sDKUIComponent = Preconditions.checkNotNull(sDKUIComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first unset module, checked in the order shown.
     */
    public IdCardCameraComponent build() {
      Preconditions.checkBuilderRequirement(idCardModule, IdCardModule.class);
      Preconditions.checkBuilderRequirement(navigatorModule, NavigatorModule.class);
      Preconditions.checkBuilderRequirement(sDKUIComponent, SDKUIComponent.class);
      return new DaggerIdCardCameraComponent(idCardModule, navigatorModule, sDKUIComponent);
    }
  }
}
