/*
 * Holds the page storage settings passed to its constructor and declares no methods.
 */
package io.gallero.sdk.persistence

class PageStorage(
        private val pageStorageSettings: PageStorageSettings
)
