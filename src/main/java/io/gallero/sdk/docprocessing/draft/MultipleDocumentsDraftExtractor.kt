/*
 * Keeps the SharedPreferences instance it is constructed with, and nothing else.
 */
package io.gallero.sdk.docprocessing.draft

import android.content.SharedPreferences

class MultipleDocumentsDraftExtractor(
        private val sharedPreferences: SharedPreferences
)
