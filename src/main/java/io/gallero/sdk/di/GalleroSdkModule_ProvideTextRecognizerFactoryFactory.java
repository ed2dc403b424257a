/*
 * Supplies a TextRecognizerFactory built by the module's provideTextRecognizerFactory from eight
 * collaborators, each taken from its own provider when get() runs. Several inputs are types
 * produced by other factories in this package: OcrPdfRenderer, SimpleComposer, OcrSettings,
 * BlobStoreStrategy and OcrPdfRenderer.BitmapBinarizer. The BitmapBinarizer, BlobStoreStrategy,
 * DocumentStoreStrategy and PageFileStorage it receives are also inputs of the OcrPdfRenderer
 * factory, so the module method gets them alongside an already built renderer.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.docprocessing.compose.SimpleComposer;
import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer;
import io.gallero.sdk.ocr.intelligence.OcrSettings;
import io.gallero.sdk.ocr.intelligence.TextRecognizerFactory;
import io.gallero.sdk.persistence.BlobStoreStrategy;
import io.gallero.sdk.persistence.DocumentStoreStrategy;
import io.gallero.sdk.persistence.PageFileStorage;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvideTextRecognizerFactoryFactory implements Factory<TextRecognizerFactory> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<OcrPdfRenderer> ocrPdfRendererProvider;

  private final Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

  private final Provider<SimpleComposer> simpleComposerProvider;

  private final Provider<BlobStoreStrategy> blobStoreStrategyProvider;

  private final Provider<PageFileStorage> pageFileStorageProvider;

  private final Provider<OcrSettings> ocrSettingsProvider;

  /**
   * Holds the renderer's nested interface type, the same one the binarizer factory in this package
   * returns.
   */
  private final Provider<OcrPdfRenderer.BitmapBinarizer> bitmapBinarizerProvider;

  /**
   * Only stores the eight providers; resolution is deferred to get(), so building this factory
   * never constructs a renderer or composer.
   */
  public GalleroSdkModule_ProvideTextRecognizerFactoryFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<OcrPdfRenderer> ocrPdfRendererProvider,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<SimpleComposer> simpleComposerProvider,
      Provider<BlobStoreStrategy> blobStoreStrategyProvider,
      Provider<PageFileStorage> pageFileStorageProvider, Provider<OcrSettings> ocrSettingsProvider,
      Provider<OcrPdfRenderer.BitmapBinarizer> bitmapBinarizerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.ocrPdfRendererProvider = ocrPdfRendererProvider;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.simpleComposerProvider = simpleComposerProvider;
    this.blobStoreStrategyProvider = blobStoreStrategyProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.ocrSettingsProvider = ocrSettingsProvider;
    this.bitmapBinarizerProvider = bitmapBinarizerProvider;
  }

  @Override
  public TextRecognizerFactory get() {
    // Arguments evaluate left to right, so SapManager is fetched first and the binarizer last; an
    // exception from any provider stops the later ones from being called and keeps the module
    // method from running.
    return provideTextRecognizerFactory(module, sapManagerProvider.get(), ocrPdfRendererProvider.get(), documentStoreStrategyProvider.get(), simpleComposerProvider.get(), blobStoreStrategyProvider.get(), pageFileStorageProvider.get(), ocrSettingsProvider.get(), bitmapBinarizerProvider.get());
  }

  public static GalleroSdkModule_ProvideTextRecognizerFactoryFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider, Provider<OcrPdfRenderer> ocrPdfRendererProvider,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<SimpleComposer> simpleComposerProvider,
      Provider<BlobStoreStrategy> blobStoreStrategyProvider,
      Provider<PageFileStorage> pageFileStorageProvider, Provider<OcrSettings> ocrSettingsProvider,
      Provider<OcrPdfRenderer.BitmapBinarizer> bitmapBinarizerProvider) {
    // Static equivalent of the constructor, taking the providers in the same order.
    return new GalleroSdkModule_ProvideTextRecognizerFactoryFactory(module, sapManagerProvider, ocrPdfRendererProvider, documentStoreStrategyProvider, simpleComposerProvider, blobStoreStrategyProvider, pageFileStorageProvider, ocrSettingsProvider, bitmapBinarizerProvider);
  }

  public static TextRecognizerFactory provideTextRecognizerFactory(GalleroSdkModule instance,
      SapManager sapManager, OcrPdfRenderer ocrPdfRenderer,
      DocumentStoreStrategy documentStoreStrategy, SimpleComposer simpleComposer,
      BlobStoreStrategy blobStoreStrategy, PageFileStorage pageFileStorage, OcrSettings ocrSettings,
      OcrPdfRenderer.BitmapBinarizer bitmapBinarizer) {
    // A null from the module is converted into a NullPointerException with this message, so
    // injection sites never see null.
    return Preconditions.checkNotNull(instance.provideTextRecognizerFactory(sapManager, ocrPdfRenderer, documentStoreStrategy, simpleComposer, blobStoreStrategy, pageFileStorage, ocrSettings, bitmapBinarizer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
