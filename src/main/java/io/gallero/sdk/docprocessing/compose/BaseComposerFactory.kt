/*
 * Keeps a SimpleComposer and a JpegComposer, both passed in at construction.
 */
package io.gallero.sdk.docprocessing.compose

class BaseComposerFactory(
        private val simpleComposer: SimpleComposer,
        private val jpegComposer: JpegComposer
)
