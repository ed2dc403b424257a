package io.gallero.sdk.ui.camera

/**
 * Width to height proportion of the finder rectangle.
 */
class FinderAspectRatio(val width: Double, val height: Double)
