/*
 * Draws recognized word boxes as filled rounded rectangles, with each box's opacity set by its
 * confidence. Callers set frameWidth, frameHeight and frameOrientation for the analyzed frame,
 * then pass boxes to updateCharacters, which triggers a redraw. onDraw maps each box from frame
 * pixels to fractions via normalizeRect, then scales them by the view's size, reusing one paint
 * and two rect buffers.
 */
package io.gallero.sdk.generictext.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import io.gallero.sdk.generic_text.R
import io.gallero.sdk.generictext.GenericTextWordBox
import io.gallero.sdk.ui.BasePolygonView
import io.gallero.sdk.ui.camera.UiZoomDelegate

class WordboxPreviewView : View, BasePolygonView, UiZoomDelegate {
    companion object {
        /**
         * Orientations in degrees where the frame's width and height keep their axes; any other
         * value, such as 90 or 270, swaps them.
         */
        private val unswappedOrientations = listOf(0, 180)
    }

    /**
     * Size of the analyzed frame in pixels, used as the divisors when normalizing box coordinates,
     * so it must describe the frame the boxes came from.
     */
    var frameWidth = 0
    var frameHeight = 0
    var frameOrientation = 0

    private var wordBoxes = emptyList<GenericTextWordBox>()
    private var cornerRadius = 0f
    private val paint: Paint = TextPaint()

    private val drawBounds = RectF()
    private val normalizedRect = RectF()

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    private fun initPaint() {
        cornerRadius = resources.getDimension(R.dimen.wordbox_rounded_corner_radius)
        paint.color = Color.CYAN
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // draw the wordboxes as a solid color with varying alpha depending on the RecognitionResult confidence value
        for (wordBox in wordBoxes) {
            // Returns the shared normalizedRect field, so each result is overwritten by the next
            // call.
            val normalizedRect = normalizeRect(wordBox.boundingRect, frameWidth, frameHeight, frameOrientation)

            // confidence value to alpha
            val alpha = alphaForConfidence(wordBox.confidenceValue)
            paint.alpha = alpha

            // Example: a 1280x720 frame at orientation 90 gives divisors 720 and 1280, so a left
            // of 360 becomes 0.5, drawn at half the view width.
            drawBounds.left = normalizedRect.left * width
            drawBounds.top = normalizedRect.top * height
            drawBounds.right = normalizedRect.right * width
            drawBounds.bottom = normalizedRect.bottom * height

            canvas.drawRoundRect(drawBounds, cornerRadius, cornerRadius, paint)
        }
    }

    fun setColor(strokeColor: Int) {
        paint.color = strokeColor
        invalidate()
    }

    override fun setUiZoomLevel(zoomLevel: Float) {
        // Zooms by scaling the view itself, so box positions scale along without being recomputed.
        scaleX = zoomLevel
        scaleY = zoomLevel
    }

    fun updateCharacters(list: List<GenericTextWordBox>) {
        wordBoxes = list
        invalidate()
    }

    private fun normalizeRect(resultRect: Rect, width: Int, height: Int, orientation: Int): RectF {
        val w: Float
        val h: Float
        if (unswappedOrientations.contains(orientation)) {
            w = width.toFloat()
            h = height.toFloat()
        } else {
            w = height.toFloat()
            h = width.toFloat()
        }
        normalizedRect.left = resultRect.left / w
        normalizedRect.top = resultRect.top / h
        normalizedRect.right = resultRect.right / w
        normalizedRect.bottom = resultRect.bottom / h
        return normalizedRect
    }

    /**
     * Squares the confidence, so 100 yields alpha 50 and 50 yields 12 after truncation.
     */
    private fun alphaForConfidence(confidence: Double): Int {
        // increase alpha non-linearly depending on the confidence value
        return (confidence * confidence / 10000 * 50).toInt()
    }

}
