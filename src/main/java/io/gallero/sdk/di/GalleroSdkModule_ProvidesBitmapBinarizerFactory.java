/*
 * Serves the OcrPdfRenderer.BitmapBinarizer interface by passing a concrete
 * ImageProcessorBitmapBinarizer, taken from its provider, to the module's providesBitmapBinarizer,
 * which returns the value exposed under the interface type. The renderer and text recognizer
 * factory providers consume that interface type.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.intelligence.ImageProcessorBitmapBinarizer;
import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesBitmapBinarizerFactory implements Factory<OcrPdfRenderer.BitmapBinarizer> {
  private final GalleroSdkModule module;

  private final Provider<ImageProcessorBitmapBinarizer> bitmapBinarizerProvider;

  public GalleroSdkModule_ProvidesBitmapBinarizerFactory(GalleroSdkModule module,
      Provider<ImageProcessorBitmapBinarizer> bitmapBinarizerProvider) {
    this.module = module;
    this.bitmapBinarizerProvider = bitmapBinarizerProvider;
  }

  @Override
  public OcrPdfRenderer.BitmapBinarizer get() {
    // The concrete binarizer is requested on every get(); this class keeps no reference to it.
    return providesBitmapBinarizer(module, bitmapBinarizerProvider.get());
  }

  public static GalleroSdkModule_ProvidesBitmapBinarizerFactory create(GalleroSdkModule module,
      Provider<ImageProcessorBitmapBinarizer> bitmapBinarizerProvider) {
    return new GalleroSdkModule_ProvidesBitmapBinarizerFactory(module, bitmapBinarizerProvider);
  }

  public static OcrPdfRenderer.BitmapBinarizer providesBitmapBinarizer(GalleroSdkModule instance,
      ImageProcessorBitmapBinarizer bitmapBinarizer) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesBitmapBinarizer(bitmapBinarizer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
