/*
 * Declares an OCR settings type with no properties; the renderer's startRender receives one.
 */
package io.gallero.sdk.ocr.intelligence

class OcrSettings
