/*
 * Fills the three dependency fields of a BaseMRZCameraFragment under Dagger's MembersInjector
 * contract. The three providers are captured once, through the constructor or the static create
 * factory. Each injectMembers call pulls one value from each provider and hands it to a static
 * setter that writes the fragment field directly. The setters are public static so that other
 * injectors can reuse them on any instance typed as this fragment.
 */
package io.gallero.sdk.ui.view.mrz;

import dagger.MembersInjector;

import io.gallero.sdk.mrzscanner.MRZScanner;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class BaseMRZCameraFragment_MembersInjector implements MembersInjector<BaseMRZCameraFragment> {
  /**
   * The provider is kept rather than resolved up front, so get() runs again on every injectMembers
   * call and each fragment receives whatever the provider yields at that moment.
   */
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<MRZCameraPresenter> mrzCameraPresenterProvider;

  private final Provider<MRZScanner> mrzScannerProvider;

  public BaseMRZCameraFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<MRZCameraPresenter> mrzCameraPresenterProvider,
      Provider<MRZScanner> mrzScannerProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.mrzCameraPresenterProvider = mrzCameraPresenterProvider;
    this.mrzScannerProvider = mrzScannerProvider;
  }

  public static MembersInjector<BaseMRZCameraFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<MRZCameraPresenter> mrzCameraPresenterProvider,
      Provider<MRZScanner> mrzScannerProvider) {
    return new BaseMRZCameraFragment_MembersInjector(checkCameraPermissionUseCaseProvider, mrzCameraPresenterProvider, mrzScannerProvider);
  }

  @Override
  public void injectMembers(BaseMRZCameraFragment instance) {
    // Fields are filled in this fixed order; if one provider's get() throws, the fields after it
    // keep whatever values they already held.
    injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    injectMrzCameraPresenter(instance, mrzCameraPresenterProvider.get());
    injectMrzScanner(instance, mrzScannerProvider.get());
  }

  public static void injectCheckCameraPermissionUseCase(BaseMRZCameraFragment instance,
      CheckCameraPermissionUseCase checkCameraPermissionUseCase) {
    // A plain field write with no null check, so a null argument leaves the fragment holding null;
    // the field must be visible from this package for the write to compile.
    instance.checkCameraPermissionUseCase = checkCameraPermissionUseCase;
  }

  public static void injectMrzCameraPresenter(BaseMRZCameraFragment instance,
      MRZCameraPresenter mrzCameraPresenter) {
    instance.mrzCameraPresenter = mrzCameraPresenter;
  }

  public static void injectMrzScanner(BaseMRZCameraFragment instance, MRZScanner mrzScanner) {
    instance.mrzScanner = mrzScanner;
  }
}
