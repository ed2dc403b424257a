/*
 * Keeps the SharedPreferences passed to its constructor in a private property.
 */
package io.gallero.sdk.connectivity

import android.content.SharedPreferences

class BlobsStorage(
        private val preferences: SharedPreferences
)
