/*
 * An ImageButton that also implements Checkable. It adds state_checked to its drawable state while
 * checked, and on every drawable-state change it re-tints the image from an optional
 * ColorStateList. Without a list, state changes leave the tint alone.
 */
package io.gallero.sdk.ui.utils

import android.content.res.ColorStateList
import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.ImageButton

/**
 * An image button with a checked state, tinted from a colour state list that follows the pressed
 * and checked states.
 */
class CheckableImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageButton(context, attrs), Checkable {
    private var checked = false
    private var colorStateList: ColorStateList? = null

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // An unchanged value returns early, which skips a needless drawable-state refresh.
        if (this.checked == checked) return
        this.checked = checked
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !checked
    }

    fun setColorFilter(colorStateList: ColorStateList) {
        this.colorStateList = colorStateList
        applyColorFilter()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one spare slot so state_checked can be merged into the array's free tail
        // without overflowing it.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Runs on every state change, such as pressed or checked, so the tint follows the current
        // state.
        applyColorFilter()
    }

    private fun applyColorFilter() {
        val colors = colorStateList ?: return
        // Calls ImageView's setColorFilter(Int), not this class's list overload. A state with no
        // matching entry falls back to the list's default colour.
        setColorFilter(colors.getColorForState(drawableState, colors.defaultColor))
    }
}
