/*
 * A class with no members, held by the NFC base fragment.
 */
package io.gallero.sdk.ui.view.nfc

class NfcPassportPresenter
