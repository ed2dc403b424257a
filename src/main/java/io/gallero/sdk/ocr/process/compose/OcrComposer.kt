/*
 * Composes a document by running OCR over its pages and storing the recognized text on it. If OCR
 * cannot run, it hands the pages to the simple composer instead. composeDocument first checks the
 * OCR license and collects the languages that have OCR blobs. It then goes through runOcr,
 * startOcr and renderPagesToText, which drive the PDF renderer page by page. On success
 * applyOcrText marks the document DONE, and any IOException on this path triggers the fallback.
 */
package io.gallero.sdk.ocr.process.compose

import android.os.SystemClock

import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.docprocessing.compose.Composer
import io.gallero.sdk.docprocessing.compose.ComposerConfig
import io.gallero.sdk.docprocessing.compose.SimpleComposer
import io.gallero.sdk.entity.Document
import io.gallero.sdk.entity.Language
import io.gallero.sdk.entity.OcrStatus
import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer
import io.gallero.sdk.ocr.intelligence.OcrSettings
import io.gallero.sdk.persistence.DocumentStoreStrategy
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider

import java.io.IOException

class OcrComposer(
        documentStoreStrategy: DocumentStoreStrategy,
        private val blobManager: BlobManager,
        private val pdfRenderer: OcrPdfRenderer,
        private val simpleComposer: SimpleComposer,
        private val sapManager: SapManager,
        private val ocrSettings: OcrSettings
): Composer {

    private val logger: Logger = LoggerProvider.getLogger()

    @Throws(IOException::class)
    private fun runOcr(
            document: Document,
            pages: List<Page>,
            languages: Set<Language>
    ): String = startOcr(document, pages, languages)

    @Throws(IOException::class)
    private fun renderPagesToText(
            document: Document,
            pages: List<Page>,
            languages: Set<Language>
    ): String {
        // All pages go to the renderer at once as an array, along with the configured OCR
        // settings. recycle sits in finally, so the render is released even when a page throws.
        val render = pdfRenderer.startRender(document, pages.toTypedArray(), languages, ocrSettings)
        try {
            // renderNextPage advances one page and returns false once none remain. The result is
            // whatever detectedText holds after the last page.
            while (render.renderNextPage())
                logger.d("OCR", "Page rendered: ${render.detectedText}")
            return render.detectedText
        } finally {
            render.recycle()
        }
    }

    @Throws(IOException::class)
    private fun startOcr(
            document: Document,
            pages: List<Page>,
            languages: Set<Language>
    ): String {
        logger.d("OCR", "Starting OCR with languages: $languages")
        return renderPagesToText(document, pages, languages)
    }

    @Throws(IOException::class)
    override fun composeDocument(
            document: Document,
            pages: List<Page>,
            config: ComposerConfig
    ) {
        // Without an OCR license the method returns at once, and the simple composer is not called
        // either.
        if (!sapManager.checkLicenseStatus(SdkFeature.OCR))
            return
        try {
            val start = SystemClock.elapsedRealtime()
            val blobLanguages: Set<Language> = blobManager.allLanguagesWithAvailableOcrBlobs
            if (blobLanguages.isEmpty()) {
                logger.d("OCR", "OCR languages blobs are not available - abort OCR")
                // Thrown so that the catch below treats missing blobs the same as a failed render,
                // running the simple composer instead.
                throw IOException("OCR languages blobs are not available")
            }
            val ocrText = runOcr(document, pages.toList(), blobLanguages)
            // Reached only after OCR returns text, so ocrStatus becomes DONE only on success.
            // Exceptions other than IOException propagate and skip the fallback.
            applyOcrText(document, ocrText)
            logElapsedTime(document, start)
        } catch (exp: IOException) {
            simpleComposer.composeDocument(document, pages)
        }
    }

    private fun applyOcrText(document: Document, ocrText: String) {
        document.ocrStatus = OcrStatus.DONE
        document.ocrText = ocrText
        logDocumentLanguage(document)
    }

    private fun logElapsedTime(document: Document, startTime: Long) {
        // Timing is logged only when the document has a language. For example, 2500 ms elapsed
        // logs 2.5 sec.
        if (document.language == null) { return }
        val ocrTimeMs = SystemClock.elapsedRealtime() - startTime
        logger.d("OCR", "Ocr total: ${ocrTimeMs / 1000f} sec")
    }

    private fun logDocumentLanguage(document: Document) {
        if (document.language != null) {
            logger.d("OCR", "Document language assigned: ${document.language?.ocrBlobLanguageTag}")
        }
    }
}
