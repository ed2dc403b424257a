/*
 * Keeps the Application it is constructed with and declares no methods.
 */
package io.gallero.sdk.persistence

import android.app.Application

class BarcodeFileStorage(
        private val application: Application
)
