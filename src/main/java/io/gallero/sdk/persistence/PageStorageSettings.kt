/*
 * An empty settings class that is handed to the page storage, the draft page storage and the
 * processor.
 */
package io.gallero.sdk.persistence

class PageStorageSettings
