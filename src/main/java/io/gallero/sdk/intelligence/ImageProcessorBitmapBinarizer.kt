/*
 * Implements the OCR renderer's binarizer by holding an ImageProcessor, which is supplied through
 * an @Inject constructor.
 */
package io.gallero.sdk.intelligence

import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer
import io.gallero.sdk.process.ImageProcessor

import javax.inject.Inject

class ImageProcessorBitmapBinarizer @Inject constructor(
        private val imageProcessor: ImageProcessor
) : OcrPdfRenderer.BitmapBinarizer
