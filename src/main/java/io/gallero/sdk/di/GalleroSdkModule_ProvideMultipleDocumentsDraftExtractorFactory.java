/*
 * Static bridge to the module's provideMultipleDocumentsDraftExtractor, which needs only shared
 * preferences, and rejects a null result.
 */
package io.gallero.sdk.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.docprocessing.draft.MultipleDocumentsDraftExtractor;

public abstract class GalleroSdkModule_ProvideMultipleDocumentsDraftExtractorFactory implements Factory<MultipleDocumentsDraftExtractor> {
  public static MultipleDocumentsDraftExtractor provideMultipleDocumentsDraftExtractor(
      GalleroSdkModule instance, SharedPreferences sharedPreferences) {
    // A null result throws NullPointerException before reaching documentDraftExtractor().
    return Preconditions.checkNotNull(instance.provideMultipleDocumentsDraftExtractor(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
