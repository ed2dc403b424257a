/*
 * Recomputes the finder rectangle on every onDraw from the current fixed size, the first aspect
 * ratio and the view size, then paints a dimmed frame around the rectangle and its outline. Every
 * setter stores the value and calls invalidate, so changes show at the next draw and no size is
 * cached between draws.
 */
package io.gallero.sdk.ui.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Dims the camera preview outside a centred finder rectangle and outlines the rectangle. The
 * rectangle has the fixed size when both fixed sides are set, otherwise the first required aspect
 * ratio (or the view's own) at the largest size that fits within 80% of each side.
 */
class FinderOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var fixedFinderWidth = 0
        set(value) {
            field = value
            invalidate()
        }
    var fixedFinderHeight = 0
        set(value) {
            field = value
            invalidate()
        }

    private var requiredAspectRatios: List<FinderAspectRatio> = emptyList()
    /**
     * Translucent black in ARGB; setOverlayColor replaces it.
     */
    private val overlayPaint = Paint().apply { color = 0x66000000 }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        // Two density-independent pixels converted into screen pixels; setStrokeWidth, by
        // contrast, takes raw pixels.
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val finderRect = RectF()
    private val overlayPath = Path()

    fun setOverlayColor(overlayColor: Int) {
        overlayPaint.color = overlayColor
        invalidate()
    }

    fun setStrokeColor(strokeColor: Int) {
        strokePaint.color = strokeColor
        invalidate()
    }

    /**
     * The value is used as raw pixels, with no density scaling.
     */
    fun setStrokeWidth(strokeWidth: Int) {
        strokePaint.strokeWidth = strokeWidth.toFloat()
        invalidate()
    }

    fun setRequiredAspectRatios(requiredAspectRatios: List<FinderAspectRatio>) {
        this.requiredAspectRatios = requiredAspectRatios
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val finderWidth: Float
        val finderHeight: Float
        // Both sides must be positive. Setting only one of them falls back to the ratio branch.
        if (fixedFinderWidth > 0 && fixedFinderHeight > 0) {
            finderWidth = fixedFinderWidth.toFloat()
            finderHeight = fixedFinderHeight.toFloat()
        } else {
            val ratio = requiredAspectRatios.firstOrNull()
            val ratioWidth = ratio?.width?.toFloat() ?: width.toFloat()
            val ratioHeight = ratio?.height?.toFloat() ?: height.toFloat()
            // Example: a 1000 by 500 view with ratio 4:3 gives scale min(800/4, 400/3) = 133.3, so
            // the finder is 533 by 400. With no ratio the view's own sides are used, the scale is
            // 0.8, and the finder covers 80% of each side.
            val scale = minOf(width * 0.8f / ratioWidth, height * 0.8f / ratioHeight)
            finderWidth = ratioWidth * scale
            finderHeight = ratioHeight * scale
        }
        // Equal margins on opposite sides centre the rectangle in the view.
        finderRect.set((width - finderWidth) / 2, (height - finderHeight) / 2, (width + finderWidth) / 2, (height + finderHeight) / 2)

        overlayPath.rewind()
        // Even-odd filling turns the inner rectangle into a hole, so only the area outside the
        // finder is dimmed.
        overlayPath.fillType = Path.FillType.EVEN_ODD
        overlayPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        overlayPath.addRect(finderRect, Path.Direction.CW)
        canvas.drawPath(overlayPath, overlayPaint)
        // Drawn after the overlay, so the outline sits on top of the dimming.
        canvas.drawRect(finderRect.left, finderRect.top, finderRect.right, finderRect.bottom, strokePaint)
    }
}
