/*
 * Plays the flash view on the main looper. One task after playSelf it is visible at alpha 0.9, and
 * after a second of animation it is gone again with alpha near 0. If cancel follows playSelf at
 * once, the view ends gone with its alpha still at 0.9.
 */
package io.gallero.sdk.camera

import android.os.Looper
import android.view.View
import android.app.Activity
import org.robolectric.Robolectric
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SnapFlashViewTest {
    @Test
    fun playSelfFlashesAndHidesAndCancelHides() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = SnapFlashView(activity)
        activity.setContentView(view)
        assertEquals(View.GONE, view.visibility)
        // Pending setup tasks are drained first, so the runOneTask below runs the step that
        // playSelf posted.
        shadowOf(Looper.getMainLooper()).idle()
        view.playSelf()
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(0.9f, view.alpha, 0f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, view.visibility)
        assertEquals(0f, view.alpha, 0.01f)

        // Two tasks run after cancel; the view is expected gone with alpha still 0.9, so no fade
        // ran.
        view.playSelf()
        view.cancel()
        shadowOf(Looper.getMainLooper()).runOneTask()
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals(View.GONE, view.visibility)
        assertEquals(0.9f, view.alpha, 0f)
        // Lets the shared spring animation handler drop the cancelled spring, or later tests' springs never tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
