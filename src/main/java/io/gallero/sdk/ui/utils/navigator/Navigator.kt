package io.gallero.sdk.ui.utils.navigator

/**
 * Takes the navigation events of a presenter (event names or result values) to the screen that
 * shows it.
 */
interface Navigator {
    fun navigate(event: Any)
}
