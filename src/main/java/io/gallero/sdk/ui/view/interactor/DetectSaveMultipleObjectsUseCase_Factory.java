/*
 * Dagger factory that builds a DetectSaveMultipleObjectsUseCase from three providers. The
 * constructor and create only store the providers. get reads each one in constructor order and
 * passes the values to newInstance, which always calls the constructor, so each get returns a new
 * use case.
 */
package io.gallero.sdk.ui.view.interactor;

import dagger.internal.Factory;

import io.gallero.multipleobjectsscanner.MultipleObjectsDetector;
import io.gallero.sap.SapManager;
import io.gallero.sdk.persistence.PageFileStorage;

import javax.inject.Provider;

public final class DetectSaveMultipleObjectsUseCase_Factory implements Factory<DetectSaveMultipleObjectsUseCase> {
  private final Provider<SapManager> sapManagerProvider;

  private final Provider<MultipleObjectsDetector> multipleObjectsDetectorProvider;

  private final Provider<PageFileStorage> pageFileStorageProvider;

  public DetectSaveMultipleObjectsUseCase_Factory(Provider<SapManager> sapManagerProvider,
      Provider<MultipleObjectsDetector> multipleObjectsDetectorProvider,
      Provider<PageFileStorage> pageFileStorageProvider) {
    this.sapManagerProvider = sapManagerProvider;
    this.multipleObjectsDetectorProvider = multipleObjectsDetectorProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
  }

  @Override
  public DetectSaveMultipleObjectsUseCase get() {
    // The providers are read on each call rather than when the factory is made, so whether the
    // manager, detector and storage are shared between use cases depends on each provider.
    return newInstance(sapManagerProvider.get(), multipleObjectsDetectorProvider.get(), pageFileStorageProvider.get());
  }

  public static DetectSaveMultipleObjectsUseCase_Factory create(Provider<SapManager> sapManagerProvider,
      Provider<MultipleObjectsDetector> multipleObjectsDetectorProvider,
      Provider<PageFileStorage> pageFileStorageProvider) {
    return new DetectSaveMultipleObjectsUseCase_Factory(sapManagerProvider, multipleObjectsDetectorProvider, pageFileStorageProvider);
  }

  public static DetectSaveMultipleObjectsUseCase newInstance(SapManager sapManager,
      MultipleObjectsDetector multipleObjectsDetector, PageFileStorage pageFileStorage) {
    // Builds straight from given dependencies; get routes through here after reading its
    // providers.
    return new DetectSaveMultipleObjectsUseCase(sapManager, multipleObjectsDetector, pageFileStorage);
  }
}
