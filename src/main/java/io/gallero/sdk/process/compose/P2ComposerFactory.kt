/*
 * Holds device utilities and three composers (an OCR composer, the simple PDF composer and the
 * JPEG composer), all supplied through its @Inject constructor. It declares no methods.
 */
package io.gallero.sdk.process.compose

import io.gallero.sdk.docprocessing.compose.JpegComposer
import io.gallero.sdk.docprocessing.compose.SimpleComposer
import io.gallero.sdk.ocr.process.compose.OcrComposer
import io.gallero.sdk.util.device.DeviceUtils

import javax.inject.Inject

class P2ComposerFactory @Inject constructor(
        private val deviceUtils: DeviceUtils,
        private val ocrComposer: OcrComposer,
        private val simpleComposer: SimpleComposer,
        private val jpegComposer: JpegComposer
)
