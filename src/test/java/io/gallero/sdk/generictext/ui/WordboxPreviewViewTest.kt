/*
 * Checks that WordboxPreviewView maps a word box from camera-frame pixels into its own pixels,
 * swaps the frame's width and height when the frame is turned by 90 degrees, and lowers the box's
 * paint alpha as confidence drops.
 */
package io.gallero.sdk.generictext.ui

import android.graphics.*
import io.gallero.sdk.generictext.GenericTextWordBox
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class WordboxPreviewViewTest {
    @Test
    fun boxesMapFromFramePixelsToViewPixels() {
        val view = WordboxPreviewView(RuntimeEnvironment.getApplication())
        // A 400×200 view over a 200×100 frame scales both axes by 2 at orientation 0, so Rect(20,
        // 10, 60, 30) is expected at 40, 20, 120, 60.
        view.layout(0, 0, 400, 200)
        view.frameWidth = 200
        view.frameHeight = 100
        // The expected alphas, 50 at confidence 100 and 8 at 40, both fit 50 × (confidence /
        // 100)², since 50 × 0.16 = 8.
        fun assertDrawn(orientation: Int, confidence: Double, expected: FloatArray, alpha: Int) {
            view.frameOrientation = orientation
            view.updateCharacters(listOf(GenericTextWordBox("word", confidence, Rect(20, 10, 60, 30))))
            val canvas = Canvas()
            view.draw(canvas)
            val box = shadowOf(canvas).getDrawnRoundRect(0)
            assertArrayEquals(expected, floatArrayOf(box.left, box.top, box.right, box.bottom), 0.01f)
            assertEquals(alpha, box.paint.alpha)
        }
        assertDrawn(0, 100.0, floatArrayOf(40f, 20f, 120f, 60f), 50)
        // At 90 degrees the frame's sides swap: 100 wide, 200 high.
        assertDrawn(90, 40.0, floatArrayOf(80f, 10f, 240f, 30f), 8)
    }
}
