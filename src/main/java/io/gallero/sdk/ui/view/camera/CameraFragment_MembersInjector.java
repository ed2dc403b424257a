/*
 * Injects a CameraFragment with a permission use case and a camera presenter, each taken from its
 * Provider when injectMembers runs and written by this class's own static setters. Unlike the
 * barcode injectors, it calls no base-type injector, so both fields are assigned directly here.
 */
package io.gallero.sdk.ui.view.camera;

import dagger.MembersInjector;

import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<CameraPresenter> cameraPresenterProvider;

  public CameraFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<CameraPresenter> cameraPresenterProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.cameraPresenterProvider = cameraPresenterProvider;
  }

  public static MembersInjector<CameraFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<CameraPresenter> cameraPresenterProvider) {
    return new CameraFragment_MembersInjector(checkCameraPermissionUseCaseProvider, cameraPresenterProvider);
  }

  @Override
  public void injectMembers(CameraFragment instance) {
    // The use case is fetched and assigned before the presenter is fetched. If the presenter
    // provider throws, the fragment is left with the use case set and the presenter unset.
    injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    injectCameraPresenter(instance, cameraPresenterProvider.get());
  }

  public static void injectCheckCameraPermissionUseCase(CameraFragment instance,
      CheckCameraPermissionUseCase checkCameraPermissionUseCase) {
    instance.checkCameraPermissionUseCase = checkCameraPermissionUseCase;
  }

  public static void injectCameraPresenter(CameraFragment instance,
      CameraPresenter cameraPresenter) {
    instance.cameraPresenter = cameraPresenter;
  }
}
