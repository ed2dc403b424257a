package io.gallero.sdk.ui.di

/**
 * Implemented by an activity that offers a dependency component to the fragments it hosts.
 */
interface HasComponent<C> {
    fun getComponent(): C
}
