/*
 * Creates a SimpleComposer per get() call from a DocumentStoreStrategy and a PageFileStorage,
 * delegating construction to the module's provideSimpleComposer. Its output type is an input of
 * both the OCR composer and text recognizer factory providers in this package.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.docprocessing.compose.SimpleComposer;
import io.gallero.sdk.persistence.DocumentStoreStrategy;
import io.gallero.sdk.persistence.PageFileStorage;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvideSimpleComposerFactory implements Factory<SimpleComposer> {
  private final GalleroSdkModule module;

  private final Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

  private final Provider<PageFileStorage> pageFileStorageProvider;

  public GalleroSdkModule_ProvideSimpleComposerFactory(GalleroSdkModule module,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<PageFileStorage> pageFileStorageProvider) {
    this.module = module;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
  }

  @Override
  public SimpleComposer get() {
    // Both providers are asked in order, DocumentStoreStrategy first, and only when a composer is
    // requested.
    return provideSimpleComposer(module, documentStoreStrategyProvider.get(), pageFileStorageProvider.get());
  }

  public static GalleroSdkModule_ProvideSimpleComposerFactory create(GalleroSdkModule module,
      Provider<DocumentStoreStrategy> documentStoreStrategyProvider,
      Provider<PageFileStorage> pageFileStorageProvider) {
    // Equivalent to calling the constructor; the factory holds no other state.
    return new GalleroSdkModule_ProvideSimpleComposerFactory(module, documentStoreStrategyProvider, pageFileStorageProvider);
  }

  public static SimpleComposer provideSimpleComposer(GalleroSdkModule instance,
      DocumentStoreStrategy documentStoreStrategy, PageFileStorage pageFileStorage) {
    // Fails with NullPointerException and this message rather than passing a null composer on.
    return Preconditions.checkNotNull(instance.provideSimpleComposer(documentStoreStrategy, pageFileStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
