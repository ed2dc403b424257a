/*
 * Holds a combined-document draft extractor and a multiple-documents draft extractor that are
 * passed in.
 */
package io.gallero.sdk.docprocessing.draft

class DocumentDraftExtractor(
        private val combinedDocumentDraftExtractor: CombinedDocumentDraftExtractor,
        private val multipleDocumentsDraftExtractor: MultipleDocumentsDraftExtractor
)
