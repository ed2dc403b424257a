/*
 * Checks the SDK's static component. It is built once, tied to the Application whatever Context
 * the SDK gets, and without a licence every licence check is false. The second test splits the
 * bindings into those that return one instance per component, which the SDK getters must hand out
 * as is, and those that make a new object on each call.
 */
package io.gallero.sdk

import android.app.Activity
import android.app.Service
import android.content.ContextWrapper
import android.content.Intent
import android.os.IBinder

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GalleroSDKTest {

    class TestService : Service() {
        override fun onBind(intent: Intent?): IBinder? = null
    }

    // The component is a static shared by all tests: each test here starts from none and leaves
    // none behind, so no test gets a component built for another test's Application.
    @Before
    @After
    fun resetComponent() {
        // The field is static, so null is the receiver; isAccessible lets the write go through
        // even if the field is private.
        GalleroSDK::class.java.getDeclaredField("sdkComponent").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun buildsTheComponentOnceFromAnyContextAndRefusesTheLicence() {
        val application = RuntimeEnvironment.getApplication()
        // The activity is only built, not set up, and only its context is used.
        val sdk = GalleroSDK(Robolectric.buildActivity(Activity::class.java).get())
        val component = sdk.getSdkComponent()!!
        assertSame(application, component.provideApplication())

        // A service, the Application and a plain ContextWrapper around it must all get the very
        // same component that the activity-made SDK built.
        listOf(GalleroSDK(Robolectric.buildService(TestService::class.java).get()),
                GalleroSDK(application),
                GalleroSDK(ContextWrapper(application)))
                .forEach { assertSame(component, it.getSdkComponent()) }

        // No licence is installed in the test, so all three checks are expected to be false.
        assertFalse(sdk.isLicenseActive())
        assertFalse(sdk.isLicenseValid())
        assertFalse(sdk.licenseInfo.isValid)
    }

    @Test
    fun handsOutSingleInstancesOnceAndEverythingElseFresh() {
        val sdk = GalleroSDK(RuntimeEnvironment.getApplication())
        val component = sdk.getSdkComponent()!!

        // Each pair compares an SDK getter with the binding it should return, and assertSame needs
        // one instance per component. Pairs with a component reference on both sides only check
        // that the binding gives the same object on two calls. pageFileStorage is checked both as
        // a property and as a function.
        listOf<Pair<() -> Any, () -> Any>>(
                sdk::barcodeDetector to component::barcodeDetector,
                sdk::blurEstimator to component::blurEstimator,
                sdk::businessCardsImageProcessor to component::businessCardsImageProcessor,
                sdk::chequeScanner to component::chequeScanner,
                sdk::dcScanner to component::dcScanner,
                sdk::filterPredictor to component::filterPredictor,
                sdk::healthInsuranceCardScanner to component::hicScanner,
                sdk::imageProcessor to component::imageProcessor,
                sdk::mrzScanner to component::mrzScanner,
                sdk::multipleObjectsDetector to component::multipleObjectsDetector,
                { sdk.pageFileStorage } to component::providePageFileStorage,
                { sdk.pageFileStorage() } to component::providePageFileStorage,
                sdk::payFormScanner to component::payFormScanner,
                sdk::textOrientationScanner to component::textOrientationScanner,
                component::idCardScanner to component::idCardScanner,
                component::provideContext to component::provideContext,
                component::passportNfcScanner to component::passportNfcScanner,
                component::providePageStorage to component::providePageStorage,
                component::provideDraftPageStorage to component::provideDraftPageStorage,
                component::providePageStorageSettings to component::providePageStorageSettings,
                component::sapManager to component::sapManager
        ).forEach { (getter, binding) -> assertSame(getter(), binding()) }

        // Each entry is called three times: once for the null check, then twice to show two calls
        // give different objects.
        listOf<() -> Any>(
                sdk::barcodeFileStorage, sdk::blobFactory, sdk::blobManager, sdk::cleaner,
                sdk::contourDetector, sdk::ocrRecognizer, sdk::pageProcessor, sdk::pdfRenderer,
                sdk::tiffWriter, component::documentProcessor, component::genericTextRecognizer,
                component::idCardFileStorage, component::nfcPassportFileStorage,
                component::draftPagesRepository, component::providePageStorageProcessor
        ).forEach { assertNotNull(it()); assertNotSame(it(), it()) }
    }
}
