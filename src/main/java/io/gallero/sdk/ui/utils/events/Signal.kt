package io.gallero.sdk.ui.utils.events

/**
 * An event that carries no value.
 */
class Signal private constructor() {
    companion object {
        fun signal(): Signal = Signal()
    }
}
