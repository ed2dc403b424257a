/*
 * Keeps a document store strategy and a SharedPreferences instance, both handed in at
 * construction, and declares no methods.
 */
package io.gallero.sdk.docprocessing.draft

import android.content.SharedPreferences

import io.gallero.sdk.persistence.DocumentStoreStrategy

class CombinedDocumentDraftExtractor(
        private val documentStoreStrategy: DocumentStoreStrategy,
        private val sharedPreferences: SharedPreferences
)
