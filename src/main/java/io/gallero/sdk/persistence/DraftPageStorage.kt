/*
 * Keeps the page storage settings it is constructed with, and nothing more.
 */
package io.gallero.sdk.persistence

class DraftPageStorage(
        private val pageStorageSettings: PageStorageSettings
)
