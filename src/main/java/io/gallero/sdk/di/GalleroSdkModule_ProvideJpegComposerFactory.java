/*
 * Builds a JpegComposer on each get() call by pulling a DocumentStoreStrategy and a
 * PageFileStorage from their providers and passing them to the module's provideJpegComposer
 * method. The static create and provideJpegComposer methods let callers build the factory or
 * invoke the module method directly without an instance.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.docprocessing.compose.JpegComposer;
import io.gallero.sdk.persistence.DocumentStoreStrategy;
import io.gallero.sdk.persistence.PageFileStorage;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvideJpegComposerFactory implements Factory<JpegComposer> {
  private final GalleroSdkModule module;

  private final Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

  private final Provider<PageFileStorage> pageFileStorageProvider;

  public GalleroSdkModule_ProvideJpegComposerFactory(GalleroSdkModule module,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<PageFileStorage> pageFileStorageProvider) {
    this.module = module;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
  }

  @Override
  public JpegComposer get() {
    // Providers are queried in parameter order, DocumentStoreStrategy then PageFileStorage, every
    // time; no instance is kept between calls.
    return provideJpegComposer(module, documentStoreStrategyProvider.get(), pageFileStorageProvider.get());
  }

  public static GalleroSdkModule_ProvideJpegComposerFactory create(GalleroSdkModule module,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<PageFileStorage> pageFileStorageProvider) {
    return new GalleroSdkModule_ProvideJpegComposerFactory(module, documentStoreStrategyProvider, pageFileStorageProvider);
  }

  public static JpegComposer provideJpegComposer(GalleroSdkModule instance,
      DocumentStoreStrategy documentStoreStrategy, PageFileStorage pageFileStorage) {
    // Rejects a null result with a NullPointerException, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideJpegComposer(documentStoreStrategy, pageFileStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
