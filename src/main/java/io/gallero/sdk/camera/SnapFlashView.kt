/*
 * Fakes a camera flash with a white full-size overlay: playSelf shows it at 0.9 alpha and springs
 * alpha down to 0. When the spring ends, the overlay hides itself. Both public methods post their
 * work to the view's queue, so the steps run in call order on the UI thread.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

internal class SnapFlashView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Lazy, so the spring is first built inside a posted block, on the UI thread.
     */
    private val snapAnimator by lazy {
        SpringAnimation(this, DynamicAnimation.ALPHA, 0f).apply {
            // Critical damping gives no overshoot, so alpha never bounces past 0.
            spring.dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
            spring.stiffness = SpringForce.STIFFNESS_LOW
            addEndListener(HideOnEndListener())
        }
    }

    fun cancel() {
        post { snapAnimator.cancel() }
    }

    fun playSelf() {
        post {
            alpha = 0.9f
            visibility = View.VISIBLE
            snapAnimator.animateToFinalPosition(0f)
        }
    }
    init {
        // Stays hidden and out of layout until playSelf runs.
        visibility = View.GONE
        setBackgroundColor(Color.WHITE)
    }

    private inner class HideOnEndListener : DynamicAnimation.OnAnimationEndListener {
        override fun onAnimationEnd(
            animation: DynamicAnimation<*>,
            canceled: Boolean,
            value: Float,
            velocity: Float
        ) {
            // Runs on both natural and cancelled ends, so cancel also hides the overlay.
            visibility = View.GONE
            if (!canceled) animation.cancel()
        }
    }
}
