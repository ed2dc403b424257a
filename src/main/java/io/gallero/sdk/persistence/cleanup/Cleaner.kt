/*
 * Keeps a document store strategy and a page storage processor, both given at construction, and
 * declares no methods.
 */
package io.gallero.sdk.persistence.cleanup

import io.gallero.sdk.persistence.DocumentStoreStrategy
import io.gallero.sdk.persistence.PageStorageProcessor

class Cleaner(
        private val documentStoreStrategy: DocumentStoreStrategy,
        private val pageStorageProcessor: PageStorageProcessor
)
