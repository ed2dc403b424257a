// Stand-in for the SDK licence manager, which cannot be had here. It always refuses: no key,
// setting or date makes a licence valid.
package io.gallero.sap;

import android.app.Application;

public class SapManager {
    public SapManager(Application application) {
    }

    public boolean checkLicenseStatus(SdkFeature feature) {
        return false;
    }

    public boolean checkLicenseStatusSilently(SdkFeature feature) {
        return false;
    }

    public SdkLicenseInfo getLicenseStatus() {
        return new SdkLicenseInfo();
    }

    public boolean isLicenseActive() {
        return false;
    }
}
