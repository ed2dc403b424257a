/*
 * Builds a PageProcessor from four dependencies: an Android Context, the PageFileStorage, a
 * ContourDetector and an ImageProcessor. get() resolves each from its provider and passes them, in
 * that order, to GalleroSdkModule.providesPageProcessor through the static helper. That helper
 * rejects a null result with a NullPointerException. Because SdkStorageModule builds
 * PageFileStorage from a PageStorageProcessor and a PageStorage, asking for a PageProcessor also
 * pulls in that storage chain.
 */
package io.gallero.sdk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.docprocessing.PageProcessor;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.process.ImageProcessor;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesPageProcessorFactory implements Factory<PageProcessor> {
  private final GalleroSdkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PageFileStorage> pageFileStorageProvider;

  private final Provider<ContourDetector> contourDetectorProvider;

  private final Provider<ImageProcessor> imageProcessorProvider;

  /**
   * Keeps the providers unresolved, so a provider that fails does so only later, when get() runs.
   */
  public GalleroSdkModule_ProvidesPageProcessorFactory(GalleroSdkModule module,
      Provider<Context> contextProvider, Provider<PageFileStorage> pageFileStorageProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<ImageProcessor> imageProcessorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.contourDetectorProvider = contourDetectorProvider;
    this.imageProcessorProvider = imageProcessorProvider;
  }

  @Override
  public PageProcessor get() {
    // Providers are queried left to right, Context first and ImageProcessor last. An exception
    // from one stops the later providers from being queried, and no PageProcessor is built.
    return providesPageProcessor(module, contextProvider.get(), pageFileStorageProvider.get(), contourDetectorProvider.get(), imageProcessorProvider.get());
  }

  public static GalleroSdkModule_ProvidesPageProcessorFactory create(GalleroSdkModule module,
      Provider<Context> contextProvider, Provider<PageFileStorage> pageFileStorageProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<ImageProcessor> imageProcessorProvider) {
    return new GalleroSdkModule_ProvidesPageProcessorFactory(module, contextProvider, pageFileStorageProvider, contourDetectorProvider, imageProcessorProvider);
  }

  public static PageProcessor providesPageProcessor(GalleroSdkModule instance, Context context,
      PageFileStorage pageFileStorage, ContourDetector contourDetector,
      ImageProcessor imageProcessor) {
    return Preconditions.checkNotNull(instance.providesPageProcessor(context, pageFileStorage, contourDetector, imageProcessor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
