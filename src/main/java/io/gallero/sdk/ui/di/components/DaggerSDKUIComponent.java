/*
 * Implements SDKUIComponent by passing each engine and storage getter through to the parent
 * SdkComponent, with a null check on every call. The two schedulers come from an RXModule. The
 * Builder requires the SdkComponent and creates an RXModule itself when none is given. Nothing is
 * cached: each getter asks its source again, and checkCameraPermissionUseCase builds a new object
 * every time. inject fills the three fields that HealthInsuranceCardCameraFragment takes from its
 * base class.
 */
package io.gallero.sdk.ui.di.components;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.gallero.multipleobjectsscanner.MultipleObjectsDetector;
import io.gallero.sap.SapManager;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.di.SdkComponent;
import io.gallero.sdk.docprocessing.PageProcessor;
import io.gallero.sdk.idcardscanner.IdCardScanner;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.ui.di.modules.RXModule;
import io.gallero.sdk.ui.view.hic.BaseHealthInsuranceCardCameraFragment_MembersInjector;
import io.gallero.sdk.ui.view.hic.HealthInsuranceCardCameraFragment;
import io.gallero.sdk.ui.view.hic.HealthInsuranceCardCameraPresenter;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

@SuppressWarnings("all")
public final class DaggerSDKUIComponent implements SDKUIComponent {
  /**
   * Parent graph that supplies every SDK object here; checkNotNullFromComponent throws if it ever
   * returns null instead of passing the null on.
   */
  private final SdkComponent sdkComponent;

  /**
   * Source of both qualified schedulers; RXModule has no fields, so the builder's default instance
   * serves the same as one supplied by a caller.
   */
  private final RXModule rXModule;

  private DaggerSDKUIComponent(RXModule rXModule, SdkComponent sdkComponent) {
    this.sdkComponent = sdkComponent;
    this.rXModule = rXModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public PageProcessor pageProcessor() {
    // Calls the parent again on each request, so whether callers share one PageProcessor depends
    // only on how SdkComponent provides it.
    return Preconditions.checkNotNullFromComponent(sdkComponent.pageProcessor());
  }

  @Override
  public ContourDetector contourDetector() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.contourDetector());
  }

  @Override
  public PageFileStorage pageFileStorage() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.providePageFileStorage());
  }

  @Override
  public IdCardScanner idCardScanner() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.idCardScanner());
  }

  @Override
  public MultipleObjectsDetector multipleObjectsDetector() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.multipleObjectsDetector());
  }

  @Override
  public SapManager sapManager() {
    return Preconditions.checkNotNullFromComponent(sdkComponent.sapManager());
  }

  @Override
  public CheckCameraPermissionUseCase checkCameraPermissionUseCase() {
    // A new use case on every call, built on the context from sdkComponent; two calls give two
    // separate instances.
    return new CheckCameraPermissionUseCase(
        Preconditions.checkNotNullFromComponent(sdkComponent.provideContext()));
  }

  @Override
  public Scheduler provideBackgroundTaskScheduler() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(rXModule.provideBackgroundTaskScheduler());
  }

  @Override
  public Scheduler provideUiScheduler() {
    return Preconditions.checkNotNullFromProvides(rXModule.provideUiScheduler());
  }

  @Override
  public void inject(HealthInsuranceCardCameraFragment fragment) {
    injectHealthInsuranceCardCameraFragment(fragment);
  }

  private HealthInsuranceCardCameraFragment injectHealthInsuranceCardCameraFragment(
      HealthInsuranceCardCameraFragment instance) {
    // These are field injections into the lateinit properties of
    // BaseHealthInsuranceCardCameraFragment, so they must run before that class's onCreateView
    // reads them.
    BaseHealthInsuranceCardCameraFragment_MembersInjector.injectCheckCameraPermissionUseCase(
        instance, checkCameraPermissionUseCase());
    BaseHealthInsuranceCardCameraFragment_MembersInjector.injectHealthInsuranceCardScanner(
        instance, Preconditions.checkNotNullFromComponent(sdkComponent.hicScanner()));
    // The presenter gets its own use case from a second checkCameraPermissionUseCase() call, not
    // the instance injected at the step above, and every inject call creates a new presenter.
    BaseHealthInsuranceCardCameraFragment_MembersInjector.injectHealthInsuranceCardCameraPresenter(
        instance, new HealthInsuranceCardCameraPresenter(checkCameraPermissionUseCase()));
    return instance;
  }

  public static final class Builder {
    private RXModule rXModule;

    private SdkComponent sdkComponent;

    private Builder() {}

    public Builder rXModule(RXModule rXModule) {
      // A null argument fails here, at the setter, rather than later in build.
      this.rXModule = Preconditions.checkNotNull(rXModule);
      return this;
    }

    public Builder sdkComponent(SdkComponent sdkComponent) {
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    public SDKUIComponent build() {
      // RXModule has a no-argument constructor, so the builder can supply it when the caller does
      // not.
      if (rXModule == null) {
        this.rXModule = new RXModule();
      }
      // Throws IllegalStateException when sdkComponent was never set, because nothing can create
      // that dependency here.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      return new DaggerSDKUIComponent(rXModule, sdkComponent);
    }
  }
}
