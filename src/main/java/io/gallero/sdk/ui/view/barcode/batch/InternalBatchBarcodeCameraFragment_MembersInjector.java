/*
 * Injects an InternalBatchBarcodeCameraFragment with the two camera values it shares with
 * BaseBarcodeCameraFragment, plus a batch list presenter of its own. The shared pair is set
 * through the static setters of BaseBarcodeCameraFragment_MembersInjector. The list presenter
 * field is written by this class's own public static setter, which
 * BatchBarcodeCameraFragment_MembersInjector also reuses for its subclass. Each call to
 * injectMembers makes three provider fetches in a fixed order.
 */
package io.gallero.sdk.ui.view.barcode.batch;

import dagger.MembersInjector;

import io.gallero.sdk.ui.view.barcode.BarcodeCameraPresenter;
import io.gallero.sdk.ui.view.barcode.BaseBarcodeCameraFragment_MembersInjector;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class InternalBatchBarcodeCameraFragment_MembersInjector implements MembersInjector<InternalBatchBarcodeCameraFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<BarcodeCameraPresenter> barcodeCameraPresenterProvider;

  private final Provider<BatchBarcodeListPresenter> batchBarcodeListPresenterProvider;

  public InternalBatchBarcodeCameraFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<BarcodeCameraPresenter> barcodeCameraPresenterProvider,
      Provider<BatchBarcodeListPresenter> batchBarcodeListPresenterProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.barcodeCameraPresenterProvider = barcodeCameraPresenterProvider;
    this.batchBarcodeListPresenterProvider = batchBarcodeListPresenterProvider;
  }

  public static MembersInjector<InternalBatchBarcodeCameraFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<BarcodeCameraPresenter> barcodeCameraPresenterProvider,
      Provider<BatchBarcodeListPresenter> batchBarcodeListPresenterProvider) {
    return new InternalBatchBarcodeCameraFragment_MembersInjector(checkCameraPermissionUseCaseProvider, barcodeCameraPresenterProvider, batchBarcodeListPresenterProvider);
  }

  @Override
  public void injectMembers(InternalBatchBarcodeCameraFragment instance) {
    BaseBarcodeCameraFragment_MembersInjector.injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    BaseBarcodeCameraFragment_MembersInjector.injectBarcodeCameraPresenter(instance, barcodeCameraPresenterProvider.get());
    // Called without a class name here, but it is the same static setter that
    // BatchBarcodeCameraFragment_MembersInjector calls by class name. A change to it therefore
    // affects both fragment types.
    injectBatchBarcodeListPresenter(instance, batchBarcodeListPresenterProvider.get());
  }

  /**
   * Assigning the field directly works because this class is in the same package as the fragment.
   * The value is stored as given, including null.
   */
  public static void injectBatchBarcodeListPresenter(InternalBatchBarcodeCameraFragment instance,
      BatchBarcodeListPresenter batchBarcodeListPresenter) {
    instance.batchBarcodeListPresenter = batchBarcodeListPresenter;
  }
}
