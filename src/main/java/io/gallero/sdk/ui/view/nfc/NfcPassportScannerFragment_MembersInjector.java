/*
 * Fills the four inherited dependency fields of an NfcPassportScannerFragment under Dagger's
 * MembersInjector contract. The class holds providers for the permission use case, the MRZ camera
 * presenter, the NFC passport presenter and the MRZ scanner. On each injectMembers call, it
 * resolves every provider once and delegates each assignment to the static setters of
 * BaseNfcPassportFragment_MembersInjector, which write the fields declared on the base fragment.
 */
package io.gallero.sdk.ui.view.nfc;

import dagger.MembersInjector;

import io.gallero.sdk.mrzscanner.MRZScanner;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;
import io.gallero.sdk.ui.view.mrz.MRZCameraPresenter;

import javax.inject.Provider;

public final class NfcPassportScannerFragment_MembersInjector implements MembersInjector<NfcPassportScannerFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<MRZCameraPresenter> mrzCameraPresenterProvider;

  private final Provider<NfcPassportPresenter> nfcPassportPresenterProvider;

  private final Provider<MRZScanner> mrzScannerProvider;

  /**
   * Only the provider references are stored here; no dependency is created until injectMembers
   * runs.
   */
  public NfcPassportScannerFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<MRZCameraPresenter> mrzCameraPresenterProvider,
      Provider<NfcPassportPresenter> nfcPassportPresenterProvider,
      Provider<MRZScanner> mrzScannerProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.mrzCameraPresenterProvider = mrzCameraPresenterProvider;
    this.nfcPassportPresenterProvider = nfcPassportPresenterProvider;
    this.mrzScannerProvider = mrzScannerProvider;
  }

  public static MembersInjector<NfcPassportScannerFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<MRZCameraPresenter> mrzCameraPresenterProvider,
      Provider<NfcPassportPresenter> nfcPassportPresenterProvider,
      Provider<MRZScanner> mrzScannerProvider) {
    return new NfcPassportScannerFragment_MembersInjector(checkCameraPermissionUseCaseProvider, mrzCameraPresenterProvider, nfcPassportPresenterProvider, mrzScannerProvider);
  }

  @Override
  public void injectMembers(NfcPassportScannerFragment instance) {
    // Handing an NfcPassportScannerFragment to the base setters requires it to be a
    // BaseNfcPassportFragment. This injector sets only these four base fields, in this order, and
    // a provider that throws stops the writes that follow.
    BaseNfcPassportFragment_MembersInjector.injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    BaseNfcPassportFragment_MembersInjector.injectMrzCameraPresenter(instance, mrzCameraPresenterProvider.get());
    BaseNfcPassportFragment_MembersInjector.injectNfcPassportPresenter(instance, nfcPassportPresenterProvider.get());
    BaseNfcPassportFragment_MembersInjector.injectMrzScanner(instance, mrzScannerProvider.get());
  }
}
