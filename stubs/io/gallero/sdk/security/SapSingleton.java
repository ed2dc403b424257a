// Stand-in for the process-wide licence manager access, which cannot be had here. Like SapManager
// it always refuses.
package io.gallero.sdk.security;

import io.gallero.sap.SdkFeature;

public class SapSingleton {
    private static final SapSingleton INSTANCE = new SapSingleton();

    public static SapSingleton getInstance() {
        return INSTANCE;
    }

    public boolean checkLicenseStatus(SdkFeature feature) {
        return false;
    }

    public boolean checkLicenseStatusSilently(SdkFeature feature) {
        return false;
    }
}
