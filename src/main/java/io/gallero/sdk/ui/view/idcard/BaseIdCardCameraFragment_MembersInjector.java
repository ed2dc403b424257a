/*
 * Fills four fields of an ID card camera fragment: the camera permission use case, the card
 * scanner, the camera presenter and a presenter for the list of card fields. Providers come in
 * through the constructor or create and stay fixed. injectMembers calls each provider once, in
 * declaration order, and stores the result through a public static setter.
 * IdCardCameraFragment_MembersInjector reuses those setters for its fragment, so the shown code
 * writes the four fields only in these setters.
 */
package io.gallero.sdk.ui.view.idcard;

import dagger.MembersInjector;

import io.gallero.sdk.idcardscanner.IdCardScanner;
import io.gallero.sdk.ui.view.idcard.list.IdCardFieldListPresenter;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class BaseIdCardCameraFragment_MembersInjector implements MembersInjector<BaseIdCardCameraFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<IdCardScanner> idCardScannerProvider;

  private final Provider<IdCardCameraPresenter> idCardCameraPresenterProvider;

  /**
   * Provider for the field list presenter, the one dependency here beyond the three that the other
   * camera fragment injectors in this document supply.
   */
  private final Provider<IdCardFieldListPresenter> idCardFieldListPresenterProvider;

  public BaseIdCardCameraFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<IdCardScanner> idCardScannerProvider,
      Provider<IdCardCameraPresenter> idCardCameraPresenterProvider,
      Provider<IdCardFieldListPresenter> idCardFieldListPresenterProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.idCardScannerProvider = idCardScannerProvider;
    this.idCardCameraPresenterProvider = idCardCameraPresenterProvider;
    this.idCardFieldListPresenterProvider = idCardFieldListPresenterProvider;
  }

  public static MembersInjector<BaseIdCardCameraFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<IdCardScanner> idCardScannerProvider,
      Provider<IdCardCameraPresenter> idCardCameraPresenterProvider,
      Provider<IdCardFieldListPresenter> idCardFieldListPresenterProvider) {
    return new BaseIdCardCameraFragment_MembersInjector(checkCameraPermissionUseCaseProvider, idCardScannerProvider, idCardCameraPresenterProvider, idCardFieldListPresenterProvider);
  }

  @Override
  public void injectMembers(BaseIdCardCameraFragment instance) {
    // There are four separate get calls, so the two presenters come from unrelated providers and
    // share no state unless their providers arrange it.
    injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    injectIdCardScanner(instance, idCardScannerProvider.get());
    injectIdCardCameraPresenter(instance, idCardCameraPresenterProvider.get());
    injectIdCardFieldListPresenter(instance, idCardFieldListPresenterProvider.get());
  }

  public static void injectCheckCameraPermissionUseCase(BaseIdCardCameraFragment instance,
      CheckCameraPermissionUseCase checkCameraPermissionUseCase) {
    instance.checkCameraPermissionUseCase = checkCameraPermissionUseCase;
  }

  public static void injectIdCardScanner(BaseIdCardCameraFragment instance,
      IdCardScanner idCardScanner) {
    instance.idCardScanner = idCardScanner;
  }

  public static void injectIdCardCameraPresenter(BaseIdCardCameraFragment instance,
      IdCardCameraPresenter idCardCameraPresenter) {
    instance.idCardCameraPresenter = idCardCameraPresenter;
  }

  /**
   * Like the other setters, it assigns without any check, so passing null leaves the field null.
   */
  public static void injectIdCardFieldListPresenter(BaseIdCardCameraFragment instance,
      IdCardFieldListPresenter idCardFieldListPresenter) {
    instance.idCardFieldListPresenter = idCardFieldListPresenter;
  }
}
