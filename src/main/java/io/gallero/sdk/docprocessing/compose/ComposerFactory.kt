/*
 * Keeps a SapManager and two factories wrapped in dagger Lazy, so neither factory is built until
 * its get() is first called.
 */
package io.gallero.sdk.docprocessing.compose

import dagger.Lazy

import io.gallero.sap.SapManager
import io.gallero.sdk.process.compose.P2ComposerFactory

class ComposerFactory(
        private val sapManager: SapManager,
        private val baseComposerFactory: Lazy<BaseComposerFactory>,
        private val processComposerFactory: Lazy<P2ComposerFactory>
)
