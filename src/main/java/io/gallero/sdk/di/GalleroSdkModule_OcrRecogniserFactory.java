/*
 * Supplies an OpticalCharacterRecognizer from GalleroSdkModule.ocrRecogniser, holding the module
 * and five providers. The providers are stored at construction but read only in get(), once each
 * per call, so constructing the factory builds none of the recogniser's dependencies.
 */
package io.gallero.sdk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.ocr.OpticalCharacterRecognizer;
import io.gallero.sdk.ocr.process.TextRecognition;
import io.gallero.sdk.persistence.PageFileStorage;

import javax.inject.Provider;

public final class GalleroSdkModule_OcrRecogniserFactory implements Factory<OpticalCharacterRecognizer> {
  private final GalleroSdkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<TextRecognition> textRecognitionProvider;

  private final Provider<BlobManager> blobManagerProvider;

  private final Provider<PageFileStorage> pageFileStorageProvider;

  public GalleroSdkModule_OcrRecogniserFactory(GalleroSdkModule module,
      Provider<Context> contextProvider, Provider<SapManager> sapManagerProvider,
      Provider<TextRecognition> textRecognitionProvider, Provider<BlobManager> blobManagerProvider,
      Provider<PageFileStorage> pageFileStorageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sapManagerProvider = sapManagerProvider;
    this.textRecognitionProvider = textRecognitionProvider;
    this.blobManagerProvider = blobManagerProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
  }

  @Override
  public OpticalCharacterRecognizer get() {
    // Java evaluates these arguments left to right, context first and page file storage last; a
    // provider that throws stops the ones after it from being read.
    return ocrRecogniser(module, contextProvider.get(), sapManagerProvider.get(), textRecognitionProvider.get(), blobManagerProvider.get(), pageFileStorageProvider.get());
  }

  /**
   * Matches the constructor argument for argument; the provider order must line up with the module
   * method's parameter order.
   */
  public static GalleroSdkModule_OcrRecogniserFactory create(GalleroSdkModule module,
      Provider<Context> contextProvider, Provider<SapManager> sapManagerProvider,
      Provider<TextRecognition> textRecognitionProvider, Provider<BlobManager> blobManagerProvider,
      Provider<PageFileStorage> pageFileStorageProvider) {
    return new GalleroSdkModule_OcrRecogniserFactory(module, contextProvider, sapManagerProvider, textRecognitionProvider, blobManagerProvider, pageFileStorageProvider);
  }

  /**
   * Callable without a factory instance when the five dependencies are already at hand; like
   * get(), it rejects a null result.
   */
  public static OpticalCharacterRecognizer ocrRecogniser(GalleroSdkModule instance, Context context,
      SapManager sapManager, TextRecognition textRecognition, BlobManager blobManager,
      PageFileStorage pageFileStorage) {
    return Preconditions.checkNotNull(instance.ocrRecogniser(context, sapManager, textRecognition, blobManager, pageFileStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
