/*
 * Fills the camera-permission use case, presenter and multiple-objects detector fields of a
 * BaseMultipleObjectsDetectorFragment through Dagger's MembersInjector contract. The providers are
 * stored by the constructor or by the create factory and are resolved only when injectMembers
 * runs. Each resolved value goes through a public static setter that assigns the fragment field
 * directly. The subclass injector reuses those setters, so the field names here are the single
 * place both injectors depend on.
 */
package io.gallero.sdk.ui.view.multiple_objects;

import dagger.MembersInjector;

import io.gallero.multipleobjectsscanner.MultipleObjectsDetector;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class BaseMultipleObjectsDetectorFragment_MembersInjector implements MembersInjector<BaseMultipleObjectsDetectorFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  /**
   * Supplies the value written to the fragment's field named presenter; get() is called afresh on
   * every injectMembers call.
   */
  private final Provider<MultipleObjectsDetectorPresenter> presenterProvider;

  private final Provider<MultipleObjectsDetector> multipleObjectsDetectorProvider;

  public BaseMultipleObjectsDetectorFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<MultipleObjectsDetectorPresenter> presenterProvider,
      Provider<MultipleObjectsDetector> multipleObjectsDetectorProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.presenterProvider = presenterProvider;
    this.multipleObjectsDetectorProvider = multipleObjectsDetectorProvider;
  }

  public static MembersInjector<BaseMultipleObjectsDetectorFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<MultipleObjectsDetectorPresenter> presenterProvider,
      Provider<MultipleObjectsDetector> multipleObjectsDetectorProvider) {
    return new BaseMultipleObjectsDetectorFragment_MembersInjector(checkCameraPermissionUseCaseProvider, presenterProvider, multipleObjectsDetectorProvider);
  }

  @Override
  public void injectMembers(BaseMultipleObjectsDetectorFragment instance) {
    // The order of these calls is the order the fields are written; if a get() throws partway
    // through, the fields that come later stay untouched.
    injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMultipleObjectsDetector(instance, multipleObjectsDetectorProvider.get());
  }

  public static void injectCheckCameraPermissionUseCase(BaseMultipleObjectsDetectorFragment instance,
      CheckCameraPermissionUseCase checkCameraPermissionUseCase) {
    // A direct assignment with no validation, so whatever is passed, including null, becomes the
    // fragment's value; the field must be accessible from this package.
    instance.checkCameraPermissionUseCase = checkCameraPermissionUseCase;
  }

  public static void injectPresenter(BaseMultipleObjectsDetectorFragment instance,
      MultipleObjectsDetectorPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMultipleObjectsDetector(
      BaseMultipleObjectsDetectorFragment instance,
      MultipleObjectsDetector multipleObjectsDetector) {
    // Because this setter is public static, it can be called with any instance typed as the base
    // fragment, which the subclass injector relies on.
    instance.multipleObjectsDetector = multipleObjectsDetector;
  }
}
