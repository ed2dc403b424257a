/*
 * Fills the permission use case, card scanner and presenter fields on
 * HealthInsuranceCardCameraFragment. The base injector's setters accept this fragment because it
 * is a subtype of the base one. This class keeps its own three providers, set once through the
 * constructor or create. In injectMembers it gets one object from each provider and passes it to
 * the static setters of BaseHealthInsuranceCardCameraFragment_MembersInjector instead of writing
 * the fields itself.
 */
package io.gallero.sdk.ui.view.hic;

import dagger.MembersInjector;

import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class HealthInsuranceCardCameraFragment_MembersInjector implements MembersInjector<HealthInsuranceCardCameraFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<HealthInsuranceCardScanner> healthInsuranceCardScannerProvider;

  private final Provider<HealthInsuranceCardCameraPresenter> healthInsuranceCardCameraPresenterProvider;

  public HealthInsuranceCardCameraFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<HealthInsuranceCardScanner> healthInsuranceCardScannerProvider,
      Provider<HealthInsuranceCardCameraPresenter> healthInsuranceCardCameraPresenterProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.healthInsuranceCardScannerProvider = healthInsuranceCardScannerProvider;
    this.healthInsuranceCardCameraPresenterProvider = healthInsuranceCardCameraPresenterProvider;
  }

  /**
   * Returns a new injector on each call, typed as the MembersInjector interface; nothing is cached
   * between calls.
   */
  public static MembersInjector<HealthInsuranceCardCameraFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<HealthInsuranceCardScanner> healthInsuranceCardScannerProvider,
      Provider<HealthInsuranceCardCameraPresenter> healthInsuranceCardCameraPresenterProvider) {
    return new HealthInsuranceCardCameraFragment_MembersInjector(checkCameraPermissionUseCaseProvider, healthInsuranceCardScannerProvider, healthInsuranceCardCameraPresenterProvider);
  }

  @Override
  public void injectMembers(HealthInsuranceCardCameraFragment instance) {
    // Fields are set in the base injector's order, with the permission use case first and the
    // presenter last. A throwing provider leaves the later fields unset.
    BaseHealthInsuranceCardCameraFragment_MembersInjector.injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    BaseHealthInsuranceCardCameraFragment_MembersInjector.injectHealthInsuranceCardScanner(instance, healthInsuranceCardScannerProvider.get());
    BaseHealthInsuranceCardCameraFragment_MembersInjector.injectHealthInsuranceCardCameraPresenter(instance, healthInsuranceCardCameraPresenterProvider.get());
  }
}
