/*
 * Collects, as constructor parameters, a context, the draft extractor, the document processor, the
 * page file storage, the cleaner and the SapManager. It declares no methods.
 */
package io.gallero.sdk.process

import android.content.Context

import io.gallero.sap.SapManager
import io.gallero.sdk.docprocessing.DocumentProcessor
import io.gallero.sdk.docprocessing.draft.DocumentDraftExtractor
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.persistence.cleanup.Cleaner

class PDFRenderer(
        private val context: Context,
        private val draftExtractor: DocumentDraftExtractor,
        private val documentProcessor: DocumentProcessor,
        private val pageFileStorage: PageFileStorage,
        private val cleaner: Cleaner,
        private val sapManager: SapManager
)
