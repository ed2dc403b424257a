/*
 * Holds, as private constructor properties, the collaborators DocumentProcessor needs: a
 * SapManager, a DocumentStoreStrategy for persistence, a BitmapLruCache for page bitmaps, a
 * ComposerFactory and a ProcessorMonitor typed to Document.
 */
package io.gallero.sdk.docprocessing

import io.gallero.sap.SapManager
import io.gallero.sdk.docprocessing.compose.ComposerFactory
import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.DocumentStoreStrategy
import io.gallero.sdk.util.bitmap.BitmapLruCache

class DocumentProcessor(
        private val sapManager: SapManager,
        private val documentStoreStrategy: DocumentStoreStrategy,
        private val pageBitmapLruCache: BitmapLruCache,
        private val composerFactory: ComposerFactory,
        private val monitor: ProcessorMonitor<Document>
)
