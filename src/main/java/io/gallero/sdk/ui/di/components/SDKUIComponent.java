package io.gallero.sdk.ui.di.components;

import dagger.Component;

import io.reactivex.Scheduler;
import io.gallero.multipleobjectsscanner.MultipleObjectsDetector;
import io.gallero.sap.SapManager;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.di.SdkComponent;
import io.gallero.sdk.docprocessing.PageProcessor;
import io.gallero.sdk.idcardscanner.IdCardScanner;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.ui.di.BackgroundTaskScheduler;
import io.gallero.sdk.ui.di.UiScheduler;
import io.gallero.sdk.ui.di.modules.RXModule;
import io.gallero.sdk.ui.view.hic.HealthInsuranceCardCameraFragment;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

/**
 * The UI graph of a scanner activity: the SDK's engines and storage, the permission check and the
 * schedulers, handed to the per-screen components that depend on it.
 */
@Component(dependencies = SdkComponent.class, modules = RXModule.class)
public interface SDKUIComponent {
  PageProcessor pageProcessor();

  ContourDetector contourDetector();

  PageFileStorage pageFileStorage();

  IdCardScanner idCardScanner();

  MultipleObjectsDetector multipleObjectsDetector();

  SapManager sapManager();

  CheckCameraPermissionUseCase checkCameraPermissionUseCase();

  @BackgroundTaskScheduler
  Scheduler provideBackgroundTaskScheduler();

  @UiScheduler
  Scheduler provideUiScheduler();

  void inject(HealthInsuranceCardCameraFragment fragment);
}
