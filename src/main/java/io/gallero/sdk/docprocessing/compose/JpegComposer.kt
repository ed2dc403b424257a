/*
 * Keeps the document store strategy and the page file storage it is constructed with.
 */
package io.gallero.sdk.docprocessing.compose

import io.gallero.sdk.persistence.DocumentStoreStrategy
import io.gallero.sdk.persistence.PageFileStorage

class JpegComposer(
        private val documentStoreStrategy: DocumentStoreStrategy,
        private val pageFileStorage: PageFileStorage
)
