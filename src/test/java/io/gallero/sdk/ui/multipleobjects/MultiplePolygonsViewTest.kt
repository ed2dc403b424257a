/*
 * Checks how MultiplePolygonsView reacts to detection results. A success turns each polygon into
 * line segments in view pixels, plus a fill path when a fill colour is set. Frames that arrive
 * during an update, and failures, leave the lines as they were, while an empty success clears
 * them.
 */
package io.gallero.sdk.ui.multipleobjects

import android.app.Activity
import android.graphics.*
import android.os.Looper
import android.view.ViewGroup
import io.gallero.multipleobjectsscanner.model.Polygon
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.multipleobjects.MultipleObjectsFrameHandler.DetectedData
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class MultiplePolygonsViewTest {
    private val square = Polygon(listOf(PointF(0.1f, 0.1f), PointF(0.9f, 0.1f), PointF(0.9f, 0.9f), PointF(0.1f, 0.9f)))

    private fun success(vararg polygons: Polygon) =
        FrameHandlerResult.Success<DetectedData, SdkLicenseError>(DetectedData(polygons.toList()))

    @Test
    fun successDrawsPolygonsWhileFailureAndPendingFramesChangeNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = MultiplePolygonsView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(100, 200))
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // This list is read again after each frame, so the view updates this same list in place.
        val lines = MultiplePolygonsView.getLinePoints(view)
        fun pathPaints() = Canvas().also { view.draw(it) }.let { canvas -> (0 until shadowOf(canvas).pathPaintHistoryCount).map { shadowOf(canvas).getDrawnPathPaint(it).color } }

        view.multipleObjectDetectorHandler.handle(success(square))
        looper.idle()
        // Each edge is stored as its two endpoints, so the four-sided square gives 16 floats,
        // running from 10, 20 round the square and back to 10, 20.
        assertArrayEquals(floatArrayOf(10f, 20f, 90f, 20f, 90f, 20f, 90f, 180f, 90f, 180f, 10f, 180f, 10f, 180f, 10f, 20f), lines[0], 0f)
        assertEquals(emptyList<Int>(), pathPaints())

        view.setFillColor(Color.GREEN)
        view.multipleObjectDetectorHandler.handle(success(square, square))
        looper.idle()
        assertEquals(2, lines.size)
        // Two polygons yield one path paint, in the fill colour; before any fill was set, no path
        // was drawn.
        assertEquals(listOf(Color.GREEN), pathPaints())

        // The flag is cleared again before the looper runs, so this frame is dropped when it is
        // handled.
        view.polygonUpdating.set(true)
        view.multipleObjectDetectorHandler.handle(success(square))
        view.polygonUpdating.set(false)
        view.multipleObjectDetectorHandler.handle(FrameHandlerResult.Failure<DetectedData, SdkLicenseError>(SdkLicenseError("refused")))
        looper.idle()
        assertEquals(2, lines.size)

        view.multipleObjectDetectorHandler.handle(success())
        // The check follows 300 ms of looper time, not just the tasks already due.
        looper.idleFor(java.time.Duration.ofMillis(300))
        assertEquals(0, lines.size)
    }
}
