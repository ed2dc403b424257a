/*
 * Checks PolygonView as detection frames arrive. Normalised points are turned by the frame
 * orientation and scaled to the 100×200 view. The first polygon is placed at once and later ones
 * animate, the stroke colour follows the detection result, and auto-snapping progress runs up and
 * back.
 */
package io.gallero.sdk.ui

import android.app.Activity
import android.graphics.*
import android.os.Looper
import android.view.ViewGroup
import io.gallero.sdk.bundle.R
import io.gallero.sdk.contourdetector.ContourDetectorFrameHandler.DetectedFrame
import io.gallero.sdk.core.contourdetector.DetectionResult
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class PolygonViewTest {
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val square = listOf(PointF(0.1f, 0.1f), PointF(0.9f, 0.1f), PointF(0.9f, 0.9f), PointF(0.1f, 0.9f))
    /**
     * In a 100×200 view x scales by 100 and y by 200, so the 0.1 to 0.9 square spans 10, 20 to 90,
     * 180.
     */
    private val squareInView = floatArrayOf(10f, 20f, 90f, 20f, 90f, 180f, 10f, 180f)

    /**
     * Draws onto a fresh canvas and returns the paint of each path drawn, in order.
     */
    private fun PolygonView.drawnPaints(): List<Paint> {
        val canvas = Canvas()
        draw(canvas)
        return (0 until shadowOf(canvas).pathPaintHistoryCount).map { shadowOf(canvas).getDrawnPathPaint(it) }
    }

    private fun PolygonView.detect(result: DetectionResult, orientation: Int, polygon: List<PointF>) {
        contourDetectorResultHandler.handle(DetectedFrame(result, orientation, polygon))
        // Two seconds of looper time let any polygon animation finish before the caller checks.
        looper.idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun detectedFramesMoveAndPaintThePolygon() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.polygonStrokeColor, "#ff0000ff")
            .addAttribute(R.attr.polygonStrokeColorOK, "#ff00ff00")
            .addAttribute(R.attr.polygonStrokeWidth, "4px")
            .build()
        val view = PolygonView(activity, attrs)
        activity.setContentView(view, ViewGroup.LayoutParams(100, 200))
        looper.idle()

        // The first polygon jumps into place, later ones (turned by the frame orientation) animate.
        view.contourDetectorResultHandler.handle(DetectedFrame(DetectionResult.OK, 0, square))
        looper.runOneTask()
        assertArrayEquals(squareInView, view.points, 0f)
        var paints = view.drawnPaints()
        // An OK result is stroked with polygonStrokeColorOK, asserted as green and 4 px wide; the
        // later non-OK frame uses polygonStrokeColor, asserted as blue.
        assertEquals(Color.GREEN, paints[0].color)
        assertEquals(4f, paints[0].strokeWidth, 0f)

        view.contourDetectorResultHandler.handle(DetectedFrame(DetectionResult.ERROR_NOTHING_DETECTED, 90,
            listOf(PointF(0.1f, 0.2f), PointF(0.5f, 0.2f), PointF(0.5f, 0.6f), PointF(0.1f, 0.6f))))
        looper.runOneTask()
        // After one task the second polygon has not moved yet, because it animates rather than
        // jumps.
        assertArrayEquals(squareInView, view.points, 0f)
        looper.idleFor(Duration.ofSeconds(2))
        // Orientation 90 maps (x, y) to ((1 − y) × 100, x × 200), so (0.1, 0.2) becomes (80, 20)
        // and (0.5, 0.6) becomes (40, 100).
        assertArrayEquals(floatArrayOf(80f, 20f, 80f, 100f, 40f, 100f, 40f, 20f), view.points, 0.5f)
        assertEquals(Color.BLUE, view.drawnPaints()[0].color)

        view.detect(DetectionResult.OK, 0, emptyList())
        assertTrue(view.drawnPaints().isEmpty())

        view.setStrokeColorOK(Color.RED)
        view.setStrokeWidth(7)
        view.setFillColorOK(Color.YELLOW)
        view.detect(DetectionResult.OK, 0, square)
        paints = view.drawnPaints()
        // With a fill colour set, the fill path is drawn before the stroke, so the paints run
        // yellow, then red.
        assertEquals(listOf(Color.YELLOW, Color.RED), paints.take(2).map { it.color })
        assertEquals(7f, paints[1].strokeWidth, 0f)

        view.onAutoSnappingIn(500)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(100, view.autoSnappingProgress)
        // One second of looper time is past the 500 ms snapping delay, so progress reaches 100 and
        // the third path paint carries a ComposePathEffect.
        assertTrue(view.drawnPaints()[2].pathEffect is ComposePathEffect)
        view.onAutoSnappingCanceled()
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(0, view.autoSnappingProgress)
    }
}
