/*
 * A class with no members, held by MRZ and NFC fragments.
 */
package io.gallero.sdk.ui.view.mrz

class MRZCameraPresenter
