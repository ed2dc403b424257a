/*
 * Turns GalleroSdkModule.pdfRenderer into a static call that passes its six dependencies straight
 * through and rejects a null result.
 */
package io.gallero.sdk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.docprocessing.DocumentProcessor;
import io.gallero.sdk.docprocessing.draft.DocumentDraftExtractor;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.persistence.cleanup.Cleaner;
import io.gallero.sdk.process.PDFRenderer;

public abstract class GalleroSdkModule_PdfRendererFactory implements Factory<PDFRenderer> {
  public static PDFRenderer pdfRenderer(GalleroSdkModule instance, Context ctx,
      DocumentDraftExtractor draftExtractor, DocumentProcessor documentProcessor, PageFileStorage pageFileStorage,
      Cleaner cleaner, SapManager sapManager) {
    // A null from the module method raises NullPointerException with this message instead of
    // reaching DaggerSdkComponent.pdfRenderer().
    return Preconditions.checkNotNull(instance.pdfRenderer(ctx, draftExtractor, documentProcessor, pageFileStorage, cleaner, sapManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
