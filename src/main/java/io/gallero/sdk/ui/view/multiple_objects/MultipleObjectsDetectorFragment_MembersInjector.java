/*
 * Fills the inherited fields of a MultipleObjectsDetectorFragment using the same Dagger
 * MembersInjector contract. The class keeps three providers matching the base injector's. Its
 * injectMembers resolves each provider once and delegates every write to the static setters of
 * BaseMultipleObjectsDetectorFragment_MembersInjector, so the actual field assignments happen only
 * there.
 */
package io.gallero.sdk.ui.view.multiple_objects;

import dagger.MembersInjector;

import io.gallero.multipleobjectsscanner.MultipleObjectsDetector;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class MultipleObjectsDetectorFragment_MembersInjector implements MembersInjector<MultipleObjectsDetectorFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<MultipleObjectsDetectorPresenter> presenterProvider;

  private final Provider<MultipleObjectsDetector> multipleObjectsDetectorProvider;

  /**
   * The constructor just stores the providers, and create is a static shorthand for the same call.
   */
  public MultipleObjectsDetectorFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<MultipleObjectsDetectorPresenter> presenterProvider,
      Provider<MultipleObjectsDetector> multipleObjectsDetectorProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.presenterProvider = presenterProvider;
    this.multipleObjectsDetectorProvider = multipleObjectsDetectorProvider;
  }

  public static MembersInjector<MultipleObjectsDetectorFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<MultipleObjectsDetectorPresenter> presenterProvider,
      Provider<MultipleObjectsDetector> multipleObjectsDetectorProvider) {
    return new MultipleObjectsDetectorFragment_MembersInjector(checkCameraPermissionUseCaseProvider, presenterProvider, multipleObjectsDetectorProvider);
  }

  @Override
  public void injectMembers(MultipleObjectsDetectorFragment instance) {
    // These calls compile only because a MultipleObjectsDetectorFragment is a
    // BaseMultipleObjectsDetectorFragment. No field outside these three base ones is set here, and
    // a throwing get() stops the remaining writes.
    BaseMultipleObjectsDetectorFragment_MembersInjector.injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    BaseMultipleObjectsDetectorFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseMultipleObjectsDetectorFragment_MembersInjector.injectMultipleObjectsDetector(instance, multipleObjectsDetectorProvider.get());
  }
}
