/*
 * Fills the four fields of IdCardCameraFragment, a subtype of the base ID card fragment, using the
 * static setters of BaseIdCardCameraFragment_MembersInjector. It passes each setter one object
 * from its own matching provider. The providers are stored at construction and not read until
 * injectMembers. Each injection therefore gets fresh or shared objects depending only on how each
 * provider is scoped.
 */
package io.gallero.sdk.ui.view.idcard;

import dagger.MembersInjector;

import io.gallero.sdk.idcardscanner.IdCardScanner;
import io.gallero.sdk.ui.view.idcard.list.IdCardFieldListPresenter;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class IdCardCameraFragment_MembersInjector implements MembersInjector<IdCardCameraFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<IdCardScanner> idCardScannerProvider;

  private final Provider<IdCardCameraPresenter> idCardCameraPresenterProvider;

  private final Provider<IdCardFieldListPresenter> idCardFieldListPresenterProvider;

  public IdCardCameraFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<IdCardScanner> idCardScannerProvider,
      Provider<IdCardCameraPresenter> idCardCameraPresenterProvider,
      Provider<IdCardFieldListPresenter> idCardFieldListPresenterProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.idCardScannerProvider = idCardScannerProvider;
    this.idCardCameraPresenterProvider = idCardCameraPresenterProvider;
    this.idCardFieldListPresenterProvider = idCardFieldListPresenterProvider;
  }

  /**
   * Returns a new injector on every call; two injectors built from the same providers inject from
   * those same providers.
   */
  public static MembersInjector<IdCardCameraFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<IdCardScanner> idCardScannerProvider,
      Provider<IdCardCameraPresenter> idCardCameraPresenterProvider,
      Provider<IdCardFieldListPresenter> idCardFieldListPresenterProvider) {
    return new IdCardCameraFragment_MembersInjector(checkCameraPermissionUseCaseProvider, idCardScannerProvider, idCardCameraPresenterProvider, idCardFieldListPresenterProvider);
  }

  @Override
  public void injectMembers(IdCardCameraFragment instance) {
    // The order matches the base injector, so a provider failing partway leaves the same later
    // fields unset in both injectors.
    BaseIdCardCameraFragment_MembersInjector.injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    BaseIdCardCameraFragment_MembersInjector.injectIdCardScanner(instance, idCardScannerProvider.get());
    BaseIdCardCameraFragment_MembersInjector.injectIdCardCameraPresenter(instance, idCardCameraPresenterProvider.get());
    // The field list presenter is set last, only after the other three fields have been assigned.
    BaseIdCardCameraFragment_MembersInjector.injectIdCardFieldListPresenter(instance, idCardFieldListPresenterProvider.get());
  }
}
