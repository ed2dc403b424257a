/*
 * Ensures the document's directory, then builds a PdfDocument in memory with one page per list
 * entry, draws nothing on any page, and writes it to the document's file.
 */
package io.gallero.sdk.docprocessing.compose

import android.graphics.pdf.PdfDocument
import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.DocumentStoreStrategy
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageFileStorage
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes the document as a PDF file with one A4 page per page, without recognized text.
 */
class SimpleComposer(
        private val documentStoreStrategy: DocumentStoreStrategy,
        pageFileStorage: PageFileStorage
) : Composer {

    @Throws(IOException::class)
    override fun composeDocument(document: Document, pages: List<Page>, config: ComposerConfig) {
        documentStoreStrategy.ensureDocumentDirectory(document.id)
        val pdf = PdfDocument()
        try {
            // Page numbers start at 1, so index 2 becomes page 3. An empty list still writes a
            // PDF, one with no pages.
            pages.forEachIndexed { index, _ ->
                // A4 in points, 72 per inch.
                pdf.finishPage(pdf.startPage(PdfDocument.PageInfo.Builder(595, 842, index + 1).create()))
            }
            FileOutputStream(documentStoreStrategy.getDocumentFile(document.id, document.name)).use { pdf.writeTo(it) }
        } finally {
            // Runs even if writing throws, so the PdfDocument is always closed.
            pdf.close()
        }
    }
}
