// Stand-in for the passport NFC chip reader, which cannot be had here.
package io.gallero.sdk.nfcscanner.passport;

public class PassportNfcScanner {
    public PassportNfcScanner() {
    }
}
