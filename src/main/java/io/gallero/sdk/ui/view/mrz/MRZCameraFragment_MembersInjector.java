/*
 * Fills the inherited dependency fields of an MRZCameraFragment, following the same Dagger
 * MembersInjector contract as the base-fragment injector. It keeps its own three providers but
 * writes nothing itself. Instead, injectMembers fetches one value from each provider and passes it
 * to the static setters of BaseMRZCameraFragment_MembersInjector, which assign the fields declared
 * on the base type.
 */
package io.gallero.sdk.ui.view.mrz;

import dagger.MembersInjector;

import io.gallero.sdk.mrzscanner.MRZScanner;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class MRZCameraFragment_MembersInjector implements MembersInjector<MRZCameraFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<MRZCameraPresenter> mrzCameraPresenterProvider;

  private final Provider<MRZScanner> mrzScannerProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until injectMembers runs.
   */
  public MRZCameraFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<MRZCameraPresenter> mrzCameraPresenterProvider,
      Provider<MRZScanner> mrzScannerProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.mrzCameraPresenterProvider = mrzCameraPresenterProvider;
    this.mrzScannerProvider = mrzScannerProvider;
  }

  public static MembersInjector<MRZCameraFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<MRZCameraPresenter> mrzCameraPresenterProvider,
      Provider<MRZScanner> mrzScannerProvider) {
    return new MRZCameraFragment_MembersInjector(checkCameraPermissionUseCaseProvider, mrzCameraPresenterProvider, mrzScannerProvider);
  }

  @Override
  public void injectMembers(MRZCameraFragment instance) {
    // Passing an MRZCameraFragment to the base setters requires it to be a BaseMRZCameraFragment.
    // Because there are no setters of its own, this injector sets only these three base fields, in
    // this order, with one get() per provider per call.
    BaseMRZCameraFragment_MembersInjector.injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    BaseMRZCameraFragment_MembersInjector.injectMrzCameraPresenter(instance, mrzCameraPresenterProvider.get());
    BaseMRZCameraFragment_MembersInjector.injectMrzScanner(instance, mrzScannerProvider.get());
  }
}
