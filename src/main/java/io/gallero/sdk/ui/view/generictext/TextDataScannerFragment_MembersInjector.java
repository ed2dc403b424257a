/*
 * Fills the same three fields on TextDataScannerFragment that the base injector fills, and keeps
 * its own copies of the three providers. Its injectMembers never writes a field itself. It fetches
 * one object from each provider and hands it to the static setters of
 * BaseTextDataScannerFragment_MembersInjector. That works because those setters accept the base
 * fragment type, of which this fragment is a subtype.
 */
package io.gallero.sdk.ui.view.generictext;

import dagger.MembersInjector;

import io.gallero.sdk.generictext.GenericTextRecognizer;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class TextDataScannerFragment_MembersInjector implements MembersInjector<TextDataScannerFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<GenericTextRecognizer> genericTextRecognizerProvider;

  private final Provider<TextDataScannerPresenter> textDataScannerPresenterProvider;

  public TextDataScannerFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<GenericTextRecognizer> genericTextRecognizerProvider,
      Provider<TextDataScannerPresenter> textDataScannerPresenterProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.genericTextRecognizerProvider = genericTextRecognizerProvider;
    this.textDataScannerPresenterProvider = textDataScannerPresenterProvider;
  }

  /**
   * Returns a new injector on each call and caches nothing; it behaves the same as calling the
   * constructor.
   */
  public static MembersInjector<TextDataScannerFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<GenericTextRecognizer> genericTextRecognizerProvider,
      Provider<TextDataScannerPresenter> textDataScannerPresenterProvider) {
    return new TextDataScannerFragment_MembersInjector(checkCameraPermissionUseCaseProvider,
        genericTextRecognizerProvider, textDataScannerPresenterProvider);
  }

  @Override
  public void injectMembers(TextDataScannerFragment instance) {
    // Fields are set in the base injector's order: permission use case, then recognizer, then
    // presenter. A provider that throws leaves the later fields unset.
    BaseTextDataScannerFragment_MembersInjector.injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    BaseTextDataScannerFragment_MembersInjector.injectGenericTextRecognizer(instance, genericTextRecognizerProvider.get());
    BaseTextDataScannerFragment_MembersInjector.injectTextDataScannerPresenter(instance, textDataScannerPresenterProvider.get());
  }
}
