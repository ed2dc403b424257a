package io.gallero.sdk.persistence

class PageFileStorage(
        private val pageStorageProcessor: PageStorageProcessor,
        private val pageStorage: PageStorage
)
