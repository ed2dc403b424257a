/*
 * A presenter class with no members or constructor parameters.
 */
package io.gallero.sdk.ui.view.camera

class CameraPresenter
