package io.gallero.sdk.ui.utils

/**
 * A view that keeps no state of its own and shows the state its presenter hands it.
 */
interface StatelessView<S> {
    fun updateState(state: S)
}
