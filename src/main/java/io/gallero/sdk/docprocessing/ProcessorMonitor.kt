/*
 * Declares a class, generic in T, that keeps the DocumentStoreStrategy given at construction.
 */
package io.gallero.sdk.docprocessing

import io.gallero.sdk.persistence.DocumentStoreStrategy

class ProcessorMonitor<T>(
        private val documentStoreStrategy: DocumentStoreStrategy
)
