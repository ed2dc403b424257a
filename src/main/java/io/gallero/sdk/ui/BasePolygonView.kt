package io.gallero.sdk.ui

/**
 * Marks the views that draw detection results over the camera preview.
 */
interface BasePolygonView
