/*
 * Supplies the DocumentProcessor binding by passing the module five collaborators: the SapManager,
 * the DocumentStoreStrategy that resolves document paths, a page bitmap cache, the ComposerFactory
 * and a Document monitor.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.docprocessing.DocumentProcessor;
import io.gallero.sdk.docprocessing.ProcessorMonitor;
import io.gallero.sdk.docprocessing.compose.ComposerFactory;
import io.gallero.sdk.entity.Document;
import io.gallero.sdk.persistence.DocumentStoreStrategy;
import io.gallero.sdk.util.bitmap.BitmapLruCache;

public abstract class GalleroSdkModule_ProvidesDocumentProcessorFactory implements Factory<DocumentProcessor> {
  public static DocumentProcessor providesDocumentProcessor(GalleroSdkModule instance,
      SapManager sapManager, DocumentStoreStrategy documentStoreStrategy,
      BitmapLruCache pageBitmapLruCache, ComposerFactory composerFactory,
      ProcessorMonitor<Document> monitor) {
    // Whatever the module returns is passed on unchanged unless it is null, which throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.providesDocumentProcessor(sapManager, documentStoreStrategy, pageBitmapLruCache, composerFactory, monitor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
