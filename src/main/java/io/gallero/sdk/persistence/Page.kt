package io.gallero.sdk.persistence

/**
 * A page kept by the page storage, known by its [pageId].
 */
data class Page(val pageId: String)
