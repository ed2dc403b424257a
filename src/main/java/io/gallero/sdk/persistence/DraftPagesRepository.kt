/*
 * Keeps a page storage processor handed in at construction; no methods follow.
 */
package io.gallero.sdk.persistence

class DraftPagesRepository(
        private val pageStorageProcessor: PageStorageProcessor
)
