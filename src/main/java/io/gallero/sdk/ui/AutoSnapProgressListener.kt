/*
 * Copies each autosnap progress animation value into the polygon view and rebuilds its paths, but
 * only while the view is visible and progress display is enabled.
 */
package io.gallero.sdk.ui

import android.animation.ValueAnimator
import android.view.View

internal class AutoSnapProgressListener(private val view: PolygonView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (view.visibility == View.VISIBLE && view.autoSnapProgressEnabled) {
            view.autoSnappingProgress = (animation.animatedValue as Int)
            view.updatePath(view.points, view.autoSnappingProgress)
        }
    }
}
