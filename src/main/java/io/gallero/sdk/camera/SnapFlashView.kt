package io.gallero.sdk.camera

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

/**
 * White overlay that stays GONE until a shot. It then flashes in at 0.9 alpha and springs back to
 * 0.
 */
internal class SnapFlashView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr) {
    private val snapAnimator get() = snapAnimatorLazy.value

    fun cancel() {
        // Posted so it runs on the main thread and after any playSelf posted earlier.
        post { snapAnimator.cancel() }
    }

    fun playSelf() {
        post {
            alpha = 0.9f
            visibility = View.VISIBLE
            // Starts the spring, or retargets it to 0 if it is already running.
            snapAnimator.animateToFinalPosition(0f)
        }
    }
    init {
        visibility = View.GONE
        setBackgroundColor(Color.WHITE)
    }

    private inner class SpringAnimationFactory : () -> SpringAnimation {
        override operator fun invoke(): SpringAnimation {
            return SpringAnimation(this@SnapFlashView, DynamicAnimation.ALPHA, 0f).apply {
                // Critical damping gives no overshoot, so alpha never bounces past 0. A stiffness
                // of 200 equals SpringForce.STIFFNESS_LOW.
                spring.dampingRatio = 1f
                spring.stiffness = 200f
                addEndListener(HideOnEndListener(this@SpringAnimationFactory))
            }
        }

        private inner class HideOnEndListener(
            private val animationFactory: SpringAnimationFactory
        ) : DynamicAnimation.OnAnimationEndListener {
            override fun onAnimationEnd(
                animation: DynamicAnimation<*>,
                canceled: Boolean,
                value: Float,
                velocity: Float
            ) {
                // Hides the overlay on every end, whether cancelled or finished.
                visibility = View.GONE
                if (!canceled) animation.cancel()
            }
        }
    }

    /**
     * Created on first use, which is always inside a posted block on the main thread.
     */
    private val snapAnimatorLazy: Lazy<SpringAnimation> = lazy(SpringAnimationFactory())
}
