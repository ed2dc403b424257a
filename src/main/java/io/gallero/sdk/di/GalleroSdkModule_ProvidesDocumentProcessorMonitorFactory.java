/*
 * Supplies the ProcessorMonitor<Document> binding from the module, built around the
 * DocumentStoreStrategy that also resolves document paths.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.docprocessing.ProcessorMonitor;
import io.gallero.sdk.entity.Document;
import io.gallero.sdk.persistence.DocumentStoreStrategy;

public abstract class GalleroSdkModule_ProvidesDocumentProcessorMonitorFactory implements Factory<ProcessorMonitor<Document>> {
  public static ProcessorMonitor<Document> providesDocumentProcessorMonitor(GalleroSdkModule instance,
      DocumentStoreStrategy documentStoreStrategy) {
    // A null monitor from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.providesDocumentProcessorMonitor(documentStoreStrategy),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
