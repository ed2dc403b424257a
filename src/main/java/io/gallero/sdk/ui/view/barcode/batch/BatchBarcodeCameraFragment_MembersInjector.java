/*
 * Injects a BatchBarcodeCameraFragment with three values, each fetched from its own Provider when
 * injectMembers runs. The first two go through BaseBarcodeCameraFragment_MembersInjector and the
 * third through InternalBatchBarcodeCameraFragment_MembersInjector, so the fragment must be usable
 * as both base types for this to compile. The injector keeps no state beyond the three providers
 * and neither checks nor caches what they return.
 */
package io.gallero.sdk.ui.view.barcode.batch;

import dagger.MembersInjector;

import io.gallero.sdk.ui.view.barcode.BarcodeCameraPresenter;
import io.gallero.sdk.ui.view.barcode.BaseBarcodeCameraFragment_MembersInjector;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class BatchBarcodeCameraFragment_MembersInjector implements MembersInjector<BatchBarcodeCameraFragment> {
  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  private final Provider<BarcodeCameraPresenter> barcodeCameraPresenterProvider;

  /**
   * Source of the list presenter, the one value this injector supplies beyond the shared camera
   * pair.
   */
  private final Provider<BatchBarcodeListPresenter> batchBarcodeListPresenterProvider;

  public BatchBarcodeCameraFragment_MembersInjector(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<BarcodeCameraPresenter> barcodeCameraPresenterProvider,
      Provider<BatchBarcodeListPresenter> batchBarcodeListPresenterProvider) {
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
    this.barcodeCameraPresenterProvider = barcodeCameraPresenterProvider;
    this.batchBarcodeListPresenterProvider = batchBarcodeListPresenterProvider;
  }

  public static MembersInjector<BatchBarcodeCameraFragment> create(
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
      Provider<BarcodeCameraPresenter> barcodeCameraPresenterProvider,
      Provider<BatchBarcodeListPresenter> batchBarcodeListPresenterProvider) {
    return new BatchBarcodeCameraFragment_MembersInjector(checkCameraPermissionUseCaseProvider, barcodeCameraPresenterProvider, batchBarcodeListPresenterProvider);
  }

  @Override
  public void injectMembers(BatchBarcodeCameraFragment instance) {
    // Values are fetched in this order: permission use case, camera presenter, list presenter.
    // Each is assigned right after it is fetched, so if a provider throws, the fields after it
    // stay unset.
    BaseBarcodeCameraFragment_MembersInjector.injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
    BaseBarcodeCameraFragment_MembersInjector.injectBarcodeCameraPresenter(instance, barcodeCameraPresenterProvider.get());
    InternalBatchBarcodeCameraFragment_MembersInjector.injectBatchBarcodeListPresenter(instance, batchBarcodeListPresenterProvider.get());
  }
}
