/*
 * Fills three fields of a text scanner fragment from providers fixed at construction: the camera
 * permission use case, the text recognizer and the presenter. injectMembers calls each provider
 * once and passes the result to a matching static setter. The setters are public, so the injector
 * for TextDataScannerFragment reuses them instead of writing the fields itself. The setters assign
 * without any check, so whatever a provider returns, null included, ends up in the field.
 */
package io.gallero.sdk.ui.view.generictext;

import dagger.MembersInjector;

import io.gallero.sdk.generictext.GenericTextRecognizer;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class BaseTextDataScannerFragment_MembersInjector implements MembersInjector<BaseTextDataScannerFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<GenericTextRecognizer> genericTextRecognizerProvider;

  private final Provider<TextDataScannerPresenter> textDataScannerPresenterProvider;

  public BaseTextDataScannerFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<GenericTextRecognizer> genericTextRecognizerProvider,
      Provider<TextDataScannerPresenter> textDataScannerPresenterProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.genericTextRecognizerProvider = genericTextRecognizerProvider;
    this.textDataScannerPresenterProvider = textDataScannerPresenterProvider;
  }

  public static MembersInjector<BaseTextDataScannerFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<GenericTextRecognizer> genericTextRecognizerProvider,
      Provider<TextDataScannerPresenter> textDataScannerPresenterProvider) {
    return new BaseTextDataScannerFragment_MembersInjector(checkCameraPermissionUseCaseProvider,
        genericTextRecognizerProvider, textDataScannerPresenterProvider);
  }

  /**
   * Every call asks each provider again, so whether the fragment gets a shared object or a new one
   * depends only on how each provider is scoped.
   */
  @Override
  public void injectMembers(BaseTextDataScannerFragment instance) {
    injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    injectGenericTextRecognizer(instance, genericTextRecognizerProvider.get());
    injectTextDataScannerPresenter(instance, textDataScannerPresenterProvider.get());
  }

  /**
   * Writes the field directly, so that field cannot be private in the fragment, which sits in this
   * same package.
   */
  public static void injectCheckCameraPermissionUseCase(BaseTextDataScannerFragment instance,
      CheckCameraPermissionUseCase checkCameraPermissionUseCase) {
    instance.checkCameraPermissionUseCase = checkCameraPermissionUseCase;
  }

  public static void injectGenericTextRecognizer(BaseTextDataScannerFragment instance,
      GenericTextRecognizer genericTextRecognizer) {
    instance.genericTextRecognizer = genericTextRecognizer;
  }

  public static void injectTextDataScannerPresenter(BaseTextDataScannerFragment instance,
      TextDataScannerPresenter textDataScannerPresenter) {
    instance.textDataScannerPresenter = textDataScannerPresenter;
  }
}
