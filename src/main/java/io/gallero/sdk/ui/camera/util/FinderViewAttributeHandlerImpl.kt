/*
 * Reads the finder view id from the GalleroCameraView styleable attributes of the given
 * AttributeSet, and stores View.NO_ID when the attribute is absent.
 */
package io.gallero.sdk.ui.camera.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.gallero.sdk.bundle.R

/**
 * Reads the finder_view_id attribute once, when built.
 */
class FinderViewAttributeHandlerImpl(context: Context, attrs: AttributeSet?) : FinderViewAttributeHandler {
    override val finderViewId: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GalleroCameraView)
        try {
            finderViewId = typedArray.getResourceId(R.styleable.GalleroCameraView_finder_view_id, View.NO_ID)
        } finally {
            // Recycled in finally, so the TypedArray is returned even if the read throws.
            typedArray.recycle()
        }
    }
}
