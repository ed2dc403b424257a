package io.gallero.sdk.docprocessing.compose

/**
 * Settings of one composition; the default composition takes none.
 */
class ComposerConfig
