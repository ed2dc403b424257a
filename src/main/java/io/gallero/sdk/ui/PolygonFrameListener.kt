/*
 * Serves as a per-frame tick for the polygon view: while the view is visible, each update rebuilds
 * its paths from the current points and requests a redraw.
 */
package io.gallero.sdk.ui

import android.animation.ValueAnimator
import android.view.View

internal class PolygonFrameListener(private val view: PolygonView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (view.visibility == View.VISIBLE) {
            view.updatePath(view.points, view.autoSnappingProgress)
            view.invalidate()
        }
    }
}
