package io.gallero.sdk.docprocessing.compose

import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.Page
import java.io.IOException

/**
 * Writes a document's file from its pages.
 */
interface Composer {

    @Throws(IOException::class)
    fun composeDocument(document: Document, pages: List<Page>, config: ComposerConfig = ComposerConfig())
}
