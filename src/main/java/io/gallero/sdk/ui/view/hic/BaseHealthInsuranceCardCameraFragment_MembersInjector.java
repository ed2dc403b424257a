/*
 * Fills three fields of a health insurance card camera fragment: a camera permission use case, a
 * card scanner and the camera presenter. The providers are fixed through the constructor or the
 * static create factory, and are read only when injectMembers runs. injectMembers pulls one object
 * from each provider in turn and stores it through a public static setter.
 * HealthInsuranceCardCameraFragment_MembersInjector calls these same setters for its fragment, so
 * the shown code assigns these fields only here.
 */
package io.gallero.sdk.ui.view.hic;

import dagger.MembersInjector;

import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class BaseHealthInsuranceCardCameraFragment_MembersInjector implements MembersInjector<BaseHealthInsuranceCardCameraFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<HealthInsuranceCardScanner> healthInsuranceCardScannerProvider;

  private final Provider<HealthInsuranceCardCameraPresenter> healthInsuranceCardCameraPresenterProvider;

  public BaseHealthInsuranceCardCameraFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<HealthInsuranceCardScanner> healthInsuranceCardScannerProvider,
      Provider<HealthInsuranceCardCameraPresenter> healthInsuranceCardCameraPresenterProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.healthInsuranceCardScannerProvider = healthInsuranceCardScannerProvider;
    this.healthInsuranceCardCameraPresenterProvider = healthInsuranceCardCameraPresenterProvider;
  }

  public static MembersInjector<BaseHealthInsuranceCardCameraFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<HealthInsuranceCardScanner> healthInsuranceCardScannerProvider,
      Provider<HealthInsuranceCardCameraPresenter> healthInsuranceCardCameraPresenterProvider) {
    return new BaseHealthInsuranceCardCameraFragment_MembersInjector(checkCameraPermissionUseCaseProvider, healthInsuranceCardScannerProvider, healthInsuranceCardCameraPresenterProvider);
  }

  @Override
  public void injectMembers(BaseHealthInsuranceCardCameraFragment instance) {
    // The three get calls run in this order, and an exception from any of them stops the rest,
    // leaving the fragment partly filled.
    injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    injectHealthInsuranceCardScanner(instance, healthInsuranceCardScannerProvider.get());
    injectHealthInsuranceCardCameraPresenter(instance, healthInsuranceCardCameraPresenterProvider.get());
  }

  /**
   * Public and static, so other injectors can set this field on any subtype of the base fragment
   * without creating an instance of this class.
   */
  public static void injectCheckCameraPermissionUseCase(
      BaseHealthInsuranceCardCameraFragment instance,
      CheckCameraPermissionUseCase checkCameraPermissionUseCase) {
    instance.checkCameraPermissionUseCase = checkCameraPermissionUseCase;
  }

  public static void injectHealthInsuranceCardScanner(
      BaseHealthInsuranceCardCameraFragment instance,
      HealthInsuranceCardScanner healthInsuranceCardScanner) {
    instance.healthInsuranceCardScanner = healthInsuranceCardScanner;
  }

  /**
   * When injection goes through injectMembers, the presenter is assigned last, so the scanner and
   * permission use case are already in place when it is set.
   */
  public static void injectHealthInsuranceCardCameraPresenter(
      BaseHealthInsuranceCardCameraFragment instance,
      HealthInsuranceCardCameraPresenter healthInsuranceCardCameraPresenter) {
    instance.healthInsuranceCardCameraPresenter = healthInsuranceCardCameraPresenter;
  }
}
