/*
 * Fills four dependency fields of a BaseNfcPassportFragment through Dagger's MembersInjector
 * contract: a camera-permission use case, an MRZ camera presenter, an NFC passport presenter and
 * an MRZ scanner. The providers are stored at construction or through create. They are resolved
 * one at a time inside injectMembers, and each value is passed to a public static setter that
 * writes the fragment field directly. The NFC scanner fragment's injector calls these same
 * setters.
 */
package io.gallero.sdk.ui.view.nfc;

import dagger.MembersInjector;

import io.gallero.sdk.mrzscanner.MRZScanner;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;
import io.gallero.sdk.ui.view.mrz.MRZCameraPresenter;

import javax.inject.Provider;

public final class BaseNfcPassportFragment_MembersInjector implements MembersInjector<BaseNfcPassportFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  /**
   * The type is imported from the mrz package, so this fragment is given the same kind of
   * presenter that the MRZ camera fragments receive, alongside its NFC presenter.
   */
  private final Provider<MRZCameraPresenter> mrzCameraPresenterProvider;

  private final Provider<NfcPassportPresenter> nfcPassportPresenterProvider;

  private final Provider<MRZScanner> mrzScannerProvider;

  public BaseNfcPassportFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<MRZCameraPresenter> mrzCameraPresenterProvider,
      Provider<NfcPassportPresenter> nfcPassportPresenterProvider,
      Provider<MRZScanner> mrzScannerProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.mrzCameraPresenterProvider = mrzCameraPresenterProvider;
    this.nfcPassportPresenterProvider = nfcPassportPresenterProvider;
    this.mrzScannerProvider = mrzScannerProvider;
  }

  public static MembersInjector<BaseNfcPassportFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<MRZCameraPresenter> mrzCameraPresenterProvider,
      Provider<NfcPassportPresenter> nfcPassportPresenterProvider,
      Provider<MRZScanner> mrzScannerProvider) {
    return new BaseNfcPassportFragment_MembersInjector(checkCameraPermissionUseCaseProvider, mrzCameraPresenterProvider, nfcPassportPresenterProvider, mrzScannerProvider);
  }

  @Override
  public void injectMembers(BaseNfcPassportFragment instance) {
    // The four fields are written in this order with one get() each; an exception from any
    // provider leaves the later fields as they were.
    injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    injectMrzCameraPresenter(instance, mrzCameraPresenterProvider.get());
    injectNfcPassportPresenter(instance, nfcPassportPresenterProvider.get());
    injectMrzScanner(instance, mrzScannerProvider.get());
  }

  public static void injectCheckCameraPermissionUseCase(BaseNfcPassportFragment instance,
      CheckCameraPermissionUseCase checkCameraPermissionUseCase) {
    instance.checkCameraPermissionUseCase = checkCameraPermissionUseCase;
  }

  public static void injectMrzCameraPresenter(BaseNfcPassportFragment instance,
      MRZCameraPresenter mrzCameraPresenter) {
    instance.mrzCameraPresenter = mrzCameraPresenter;
  }

  public static void injectNfcPassportPresenter(BaseNfcPassportFragment instance,
      NfcPassportPresenter nfcPassportPresenter) {
    // A direct write with no null check; the field must be visible to this package.
    instance.nfcPassportPresenter = nfcPassportPresenter;
  }

  public static void injectMrzScanner(BaseNfcPassportFragment instance, MRZScanner mrzScanner) {
    // Like the other setters, this one is public static so a subclass injector can fill the field
    // on its own instances.
    instance.mrzScanner = mrzScanner;
  }
}
