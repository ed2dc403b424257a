/*
 * Fills the two injected fields of a BarcodeCameraFragment. It takes one value from each stored
 * Provider and hands it to the static setters of BaseBarcodeCameraFragment_MembersInjector, so the
 * fields are written by the injector for the type that declares them. Passing the instance there
 * compiles only because BarcodeCameraFragment can be used as a BaseBarcodeCameraFragment.
 */
package io.gallero.sdk.ui.view.barcode;

import dagger.MembersInjector;

import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class BarcodeCameraFragment_MembersInjector implements MembersInjector<BarcodeCameraFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<BarcodeCameraPresenter> barcodeCameraPresenterProvider;

  /**
   * The providers are only stored here, and nothing is fetched until injectMembers runs. A null
   * provider therefore fails as a NullPointerException at injection time, not at construction.
   */
  public BarcodeCameraFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<BarcodeCameraPresenter> barcodeCameraPresenterProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.barcodeCameraPresenterProvider = barcodeCameraPresenterProvider;
  }

  public static MembersInjector<BarcodeCameraFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<BarcodeCameraPresenter> barcodeCameraPresenterProvider) {
    return new BarcodeCameraFragment_MembersInjector(checkCameraPermissionUseCaseProvider, barcodeCameraPresenterProvider);
  }

  @Override
  public void injectMembers(BarcodeCameraFragment instance) {
    BaseBarcodeCameraFragment_MembersInjector.injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    BaseBarcodeCameraFragment_MembersInjector.injectBarcodeCameraPresenter(instance, barcodeCameraPresenterProvider.get());
  }
}
