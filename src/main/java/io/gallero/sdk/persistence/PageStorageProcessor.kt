/*
 * Takes a contour detector, the page storage, the draft page storage, their settings and an image
 * processor as constructor parameters, and declares no methods that use them.
 */
package io.gallero.sdk.persistence

import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.process.ImageProcessor

class PageStorageProcessor(
        private val contourDetector: ContourDetector,
        private val pageStorage: PageStorage,
        private val draftPageStorage: DraftPageStorage,
        private val pageStorageSettings: PageStorageSettings,
        private val imageProcessor: ImageProcessor
)
