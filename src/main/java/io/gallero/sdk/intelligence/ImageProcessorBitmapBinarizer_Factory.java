/*
 * Lets Dagger build ImageProcessorBitmapBinarizer. Each get() takes an ImageProcessor from the
 * provider and passes it to newInstance, so each get() returns a new binarizer.
 */
package io.gallero.sdk.intelligence;

import dagger.internal.Factory;

import io.gallero.sdk.process.ImageProcessor;

import javax.inject.Provider;

public final class ImageProcessorBitmapBinarizer_Factory implements Factory<ImageProcessorBitmapBinarizer> {
  private final Provider<ImageProcessor> imageProcessorProvider;

  public ImageProcessorBitmapBinarizer_Factory(Provider<ImageProcessor> imageProcessorProvider) {
    this.imageProcessorProvider = imageProcessorProvider;
  }

  @Override
  public ImageProcessorBitmapBinarizer get() {
    return newInstance(imageProcessorProvider.get());
  }

  /**
   * create only stores the provider; no ImageProcessor is requested until get() is called.
   */
  public static ImageProcessorBitmapBinarizer_Factory create(Provider<ImageProcessor> imageProcessorProvider) {
    return new ImageProcessorBitmapBinarizer_Factory(imageProcessorProvider);
  }

  public static ImageProcessorBitmapBinarizer newInstance(ImageProcessor imageProcessor) {
    return new ImageProcessorBitmapBinarizer(imageProcessor);
  }
}
