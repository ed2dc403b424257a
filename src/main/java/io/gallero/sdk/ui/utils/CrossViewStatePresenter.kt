package io.gallero.sdk.ui.utils

/**
 * Keeps the state across view instances: the state outlives a paused view and is handed to the
 * view again on the next resume.
 */
abstract class CrossViewStatePresenter<S, V : StatelessView<S>> {

    var state: S? = null
        private set

    protected var view: V? = null

    open fun resume(view: V) {
        this.view = view
        state?.let { view.updateState(it) }
    }

    open fun pause() {
        view = null
    }

    fun updateState(state: S) {
        this.state = state
        view?.updateState(state)
    }
}
