/*
 * Static bridge to the module's provideCombinedDocumentDraftExtractor that hands over the document
 * store strategy and shared preferences and rejects a null result.
 */
package io.gallero.sdk.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.docprocessing.draft.CombinedDocumentDraftExtractor;
import io.gallero.sdk.persistence.DocumentStoreStrategy;

public abstract class GalleroSdkModule_ProvideCombinedDocumentDraftExtractorFactory implements Factory<CombinedDocumentDraftExtractor> {
  public static CombinedDocumentDraftExtractor provideCombinedDocumentDraftExtractor(
      GalleroSdkModule instance, DocumentStoreStrategy documentStoreStrategy, SharedPreferences sharedPreferences) {
    // A null result throws NullPointerException, so documentDraftExtractor() never combines a null
    // extractor.
    return Preconditions.checkNotNull(instance.provideCombinedDocumentDraftExtractor(documentStoreStrategy, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
