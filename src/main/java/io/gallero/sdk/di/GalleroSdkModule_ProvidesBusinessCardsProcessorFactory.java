/*
 * Supplies a BusinessCardsImageProcessor assembled by the module's providesBusinessCardsProcessor
 * from an OpticalCharacterRecognizer, a PageFileStorage, a PageProcessor and a
 * TextOrientationScanner. All four come from providers queried only inside get(), in the module
 * method's parameter order, and the module is called once per get(). Unlike the other OCR-related
 * factories here, it depends on OpticalCharacterRecognizer and PageProcessor rather than on the
 * renderer or composers.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.businesscard.BusinessCardsImageProcessor;
import io.gallero.sdk.docprocessing.PageProcessor;
import io.gallero.sdk.ocr.OpticalCharacterRecognizer;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.textorientation.TextOrientationScanner;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesBusinessCardsProcessorFactory implements Factory<BusinessCardsImageProcessor> {
  private final GalleroSdkModule module;

  private final Provider<OpticalCharacterRecognizer> opticalCharacterRecognizerProvider;

  private final Provider<PageFileStorage> pageFileStorageProvider;

  private final Provider<PageProcessor> pageProcessorProvider;

  private final Provider<TextOrientationScanner> textOrientationScannerProvider;

  /**
   * Stores the four providers without calling them, keeping dependency creation lazy.
   */
  public GalleroSdkModule_ProvidesBusinessCardsProcessorFactory(GalleroSdkModule module,
      Provider<OpticalCharacterRecognizer> opticalCharacterRecognizerProvider,
      Provider<PageFileStorage> pageFileStorageProvider,
      Provider<PageProcessor> pageProcessorProvider,
      Provider<TextOrientationScanner> textOrientationScannerProvider) {
    this.module = module;
    this.opticalCharacterRecognizerProvider = opticalCharacterRecognizerProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.pageProcessorProvider = pageProcessorProvider;
    this.textOrientationScannerProvider = textOrientationScannerProvider;
  }

  @Override
  public BusinessCardsImageProcessor get() {
    // Recognizer first, orientation scanner last; a throwing provider prevents the remaining ones
    // from being queried and no processor is built.
    return providesBusinessCardsProcessor(module, opticalCharacterRecognizerProvider.get(), pageFileStorageProvider.get(), pageProcessorProvider.get(), textOrientationScannerProvider.get());
  }

  public static GalleroSdkModule_ProvidesBusinessCardsProcessorFactory create(GalleroSdkModule module,
      Provider<OpticalCharacterRecognizer> opticalCharacterRecognizerProvider,
      Provider<PageFileStorage> pageFileStorageProvider,
      Provider<PageProcessor> pageProcessorProvider,
      Provider<TextOrientationScanner> textOrientationScannerProvider) {
    // Static equivalent of the constructor with arguments in the same order.
    return new GalleroSdkModule_ProvidesBusinessCardsProcessorFactory(module, opticalCharacterRecognizerProvider, pageFileStorageProvider, pageProcessorProvider, textOrientationScannerProvider);
  }

  public static BusinessCardsImageProcessor providesBusinessCardsProcessor(GalleroSdkModule instance,
      OpticalCharacterRecognizer opticalCharacterRecognizer, PageFileStorage pageFileStorage,
      PageProcessor pageProcessor, TextOrientationScanner textOrientationScanner) {
    // A null processor from the module raises NullPointerException with this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.providesBusinessCardsProcessor(opticalCharacterRecognizer, pageFileStorage, pageProcessor, textOrientationScanner), "Cannot return null from a non-@Nullable @Provides method");
  }
}
