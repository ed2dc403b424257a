package io.gallero.sdk.util.view

import android.graphics.PointF

/**
 * Maps polygons given as fractions 0..1 of a camera frame into view pixels: each point is turned
 * clockwise by the frame's rotation, then scaled into the layout rectangle.
 */
class PolygonHelper {
    private var left = 0f
    private var top = 0f
    private var width = 0f
    private var height = 0f
    private var rotation = 0

    fun setLayout(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left.toFloat()
        this.top = top.toFloat()
        width = (right - left).toFloat()
        height = (bottom - top).toFloat()
    }

    /**
     * @param rotation clockwise degrees: 0, 90, 180 or 270
     */
    fun setRotation(rotation: Int) {
        this.rotation = (rotation % 360 + 360) % 360
    }

    /**
     * Writes the first four corners as x,y pairs (8 floats) into points.
     */
    fun polygonToPoints(polygon: List<PointF>, points: FloatArray) {
        for (i in 0 until 4) {
            toView(polygon[i], points, i * 2)
        }
    }

    /**
     * Writes the outline through the first four corners as 4 segments x0,y0,x1,y1 (16 floats),
     * the last one closing back to the first corner.
     */
    fun polygonToLinePoints(polygon: List<PointF>, linePoints: FloatArray) {
        for (i in 0 until 4) {
            toView(polygon[i], linePoints, i * 4)
            toView(polygon[(i + 1) % 4], linePoints, i * 4 + 2)
        }
    }

    private fun toView(point: PointF, out: FloatArray, index: Int) {
        val x: Float
        val y: Float
        when (rotation) {
            90 -> { x = 1f - point.y; y = point.x }
            180 -> { x = 1f - point.x; y = 1f - point.y }
            270 -> { x = point.y; y = 1f - point.x }
            else -> { x = point.x; y = point.y }
        }
        out[index] = left + x * width
        out[index + 1] = top + y * height
    }
}
