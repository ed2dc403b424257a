/*
 * Concrete NFC passport fragment that adds nothing to its base class.
 */
package io.gallero.sdk.ui.view.nfc

class NfcPassportScannerFragment : BaseNfcPassportFragment()
