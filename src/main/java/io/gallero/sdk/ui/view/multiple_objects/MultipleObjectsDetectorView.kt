package io.gallero.sdk.ui.view.multiple_objects

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Keeps the listener and the state its presenter hands it.
 */
class MultipleObjectsDetectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs), IMultipleObjectsDetectorView {

    private var listener: IMultipleObjectsDetectorView.Listener? = null
    private var state: IMultipleObjectsDetectorView.State? = null

    override fun setListener(listener: IMultipleObjectsDetectorView.Listener) {
        this.listener = listener
    }

    override fun updateState(state: IMultipleObjectsDetectorView.State) {
        this.state = state
    }
}
