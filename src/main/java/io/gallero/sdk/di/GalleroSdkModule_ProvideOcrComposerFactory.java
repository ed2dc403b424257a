/*
 * Produces an OcrComposer from six collaborators, each taken from its own provider at the moment
 * get() is called and forwarded to the module's provideOcrComposer. Its OcrPdfRenderer,
 * SimpleComposer and OcrSettings inputs have the same types that the renderer, simple composer and
 * settings factories in this package produce, and its BlobManager input is the blob manager
 * factory's type. Construction only stores the providers, which keeps dependency resolution lazy.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.docprocessing.compose.SimpleComposer;
import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer;
import io.gallero.sdk.ocr.intelligence.OcrSettings;
import io.gallero.sdk.ocr.process.compose.OcrComposer;
import io.gallero.sdk.persistence.DocumentStoreStrategy;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvideOcrComposerFactory implements Factory<OcrComposer> {
  private final GalleroSdkModule module;

  private final Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

  private final Provider<BlobManager> blobManagerProvider;

  private final Provider<OcrPdfRenderer> ocrPdfRendererProvider;

  private final Provider<SimpleComposer> simpleComposerProvider;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<OcrSettings> ocrSettingsProvider;

  /**
   * The constructor only stores the providers; none is queried until get(), so a failing
   * dependency surfaces at first use rather than when the factory is created.
   */
  public GalleroSdkModule_ProvideOcrComposerFactory(GalleroSdkModule module,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<BlobManager> blobManagerProvider, Provider<OcrPdfRenderer> ocrPdfRendererProvider,
      Provider<SimpleComposer> simpleComposerProvider, Provider<SapManager> sapManagerProvider,
      Provider<OcrSettings> ocrSettingsProvider) {
    this.module = module;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.blobManagerProvider = blobManagerProvider;
    this.ocrPdfRendererProvider = ocrPdfRendererProvider;
    this.simpleComposerProvider = simpleComposerProvider;
    this.sapManagerProvider = sapManagerProvider;
    this.ocrSettingsProvider = ocrSettingsProvider;
  }

  @Override
  public OcrComposer get() {
    // Arguments are fetched left to right in the module method's parameter order; if any provider
    // throws, the later ones are not called and no composer is built.
    return provideOcrComposer(module, documentStoreStrategyProvider.get(), blobManagerProvider.get(), ocrPdfRendererProvider.get(), simpleComposerProvider.get(), sapManagerProvider.get(), ocrSettingsProvider.get());
  }

  public static GalleroSdkModule_ProvideOcrComposerFactory create(GalleroSdkModule module,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<BlobManager> blobManagerProvider, Provider<OcrPdfRenderer> ocrPdfRendererProvider,
      Provider<SimpleComposer> simpleComposerProvider, Provider<SapManager> sapManagerProvider,
      Provider<OcrSettings> ocrSettingsProvider) {
    // Same as the constructor, offered as a static entry point so wiring code need not call new.
    return new GalleroSdkModule_ProvideOcrComposerFactory(module, documentStoreStrategyProvider, blobManagerProvider, ocrPdfRendererProvider, simpleComposerProvider, sapManagerProvider, ocrSettingsProvider);
  }

  public static OcrComposer provideOcrComposer(GalleroSdkModule instance,
      DocumentStoreStrategy documentStoreStrategy, BlobManager blobManager,
      OcrPdfRenderer ocrPdfRenderer, SimpleComposer simpleComposer, SapManager sapManager,
      OcrSettings ocrSettings) {
    // Any null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOcrComposer(documentStoreStrategy, blobManager, ocrPdfRenderer, simpleComposer, sapManager, ocrSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
