package io.gallero.sdk.ocr.intelligence

import android.content.Context
import io.gallero.sdk.entity.Document
import io.gallero.sdk.entity.Language
import io.gallero.sdk.persistence.BlobStoreStrategy
import io.gallero.sdk.persistence.DocumentStoreStrategy
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageFileStorage

/**
 * Renders a document's pages one at a time and collects the text recognized on them.
 */
class OcrPdfRenderer(
        context: Context,
        documentStoreStrategy: DocumentStoreStrategy,
        blobStoreStrategy: BlobStoreStrategy,
        pageFileStorage: PageFileStorage,
        bitmapBinarizer: BitmapBinarizer
) {

    /**
     * Turns page images into black and white before recognition.
     */
    interface BitmapBinarizer

    fun startRender(document: Document, pages: Array<Page>, languages: Set<Language>, settings: OcrSettings): Render =
        Render(pages)

    class Render(private val pages: Array<Page>) {

        private var nextPage = 0

        private val text = StringBuilder()

        /**
         * The text of the pages rendered so far. The recognition engine is native and not part of
         * this build, so a page adds no text here.
         */
        val detectedText: String
            get() = text.toString()

        /**
         * Renders the next page; false when every page is done.
         */
        fun renderNextPage(): Boolean {
            if (nextPage >= pages.size) return false
            nextPage++
            return true
        }

        fun recycle() {
            nextPage = pages.size
            text.setLength(0)
        }
    }
}
