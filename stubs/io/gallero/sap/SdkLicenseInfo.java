// Stand-in for the licence manager's licence report: without the licence manager no licence is
// ever valid.
package io.gallero.sap;

public class SdkLicenseInfo {
    public boolean isValid() {
        return false;
    }
}
