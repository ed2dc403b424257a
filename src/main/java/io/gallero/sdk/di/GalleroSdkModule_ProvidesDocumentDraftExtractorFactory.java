/*
 * Supplies the DocumentDraftExtractor binding: the module receives both the combined and the
 * multiple-documents extractor, and its provider method returns the extractor to use.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.docprocessing.draft.CombinedDocumentDraftExtractor;
import io.gallero.sdk.docprocessing.draft.DocumentDraftExtractor;
import io.gallero.sdk.docprocessing.draft.MultipleDocumentsDraftExtractor;

public abstract class GalleroSdkModule_ProvidesDocumentDraftExtractorFactory implements Factory<DocumentDraftExtractor> {
  public static DocumentDraftExtractor providesDocumentDraftExtractor(GalleroSdkModule instance,
      CombinedDocumentDraftExtractor combinedDocumentDraftExtractor,
      MultipleDocumentsDraftExtractor multipleDocumentsDraftExtractor) {
    // Both extractors are already built before this call; a null return throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.providesDocumentDraftExtractor(combinedDocumentDraftExtractor, multipleDocumentsDraftExtractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
