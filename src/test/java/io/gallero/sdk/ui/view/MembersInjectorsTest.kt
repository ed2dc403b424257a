/*
 * Checks the Dagger MembersInjector of each SDK camera, edit and scanner fragment, and of its base
 * fragment. Each injector fills a fresh fragment from providers that return one prepared object,
 * and every listed field must then hold that very object. Presenters are built by hand, scanners
 * and detectors come from the SDK component, and each fragment that takes a camera-permission use
 * case gets the same one.
 */
package io.gallero.sdk.ui.view

import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.view.barcode.*
import io.gallero.sdk.ui.view.barcode.batch.*
import io.gallero.sdk.ui.view.camera.*
import io.gallero.sdk.ui.view.edit.*
import io.gallero.sdk.ui.view.generictext.*
import io.gallero.sdk.ui.view.hic.*
import io.gallero.sdk.ui.view.idcard.*
import io.gallero.sdk.ui.view.idcard.list.IdCardFieldListPresenter
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase
import io.gallero.sdk.ui.view.interactor.DetectSaveMultipleObjectsUseCase
import io.gallero.sdk.ui.view.mrz.*
import io.gallero.sdk.ui.view.multiple_objects.*
import io.gallero.sdk.ui.view.nfc.*
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MembersInjectorsTest {

    /**
     * This Provider returns the same object on every get, so identity checks can tell that a field
     * was filled from it.
     */
    private fun <T> p(value: T) = Provider { value }

    /** Each injector in turn fills a new fragment; each field must then hold the provider's object. */
    private fun <F> injects(fragment: () -> F, injectors: List<(F) -> Unit>, vararg fields: Pair<Any, (F) -> Any>) {
        // Each injector gets its own new fragment, so a field filled by an earlier injector cannot
        // make a later one pass.
        for (inject in injectors) {
            val f = fragment()
            inject(f)
            // assertSame needs the exact instance, so an equal copy or a newly built object fails.
            fields.forEach { assertSame(it.first, it.second(f)) }
        }
    }

    @Test
    fun eachInjectorWritesItsProvidersObjectsIntoTheFragment() {
        val app = RuntimeEnvironment.getApplication()
        val component = GalleroSDK(app).getSdkComponent()!!
        val perm = CheckCameraPermissionUseCase(app)
        // A navigator that ignores events, needed only to construct presenters.
        val navigator = object : Navigator { override fun navigate(event: Any) {} }

        val barcode = BarcodeCameraPresenter()
        // The base-class injector is also given the concrete fragment and must fill the same two
        // fields as the fragment's own injector.
        injects<BarcodeCameraFragment>({ BarcodeCameraFragment() }, listOf(
                { BaseBarcodeCameraFragment_MembersInjector.create(p(perm), p(barcode)).injectMembers(it) },
                { BarcodeCameraFragment_MembersInjector.create(p(perm), p(barcode)).injectMembers(it) }),
                perm to { it.checkCameraPermissionUseCase }, barcode to { it.barcodeCameraPresenter })
        injects<InternalBarcodeCameraFragment>({ InternalBarcodeCameraFragment() }, listOf(
                { InternalBarcodeCameraFragment_MembersInjector.create(p(perm), p(barcode)).injectMembers(it) }),
                perm to { it.checkCameraPermissionUseCase }, barcode to { it.barcodeCameraPresenter })
        val batch = BatchBarcodeListPresenter()
        // Here the base injector is InternalBatchBarcodeCameraFragment's, and it takes the batch
        // list presenter as a third provider.
        injects<BatchBarcodeCameraFragment>({ BatchBarcodeCameraFragment() }, listOf(
                { InternalBatchBarcodeCameraFragment_MembersInjector.create(p(perm), p(barcode), p(batch)).injectMembers(it) },
                { BatchBarcodeCameraFragment_MembersInjector.create(p(perm), p(barcode), p(batch)).injectMembers(it) }),
                perm to { it.checkCameraPermissionUseCase }, barcode to { it.barcodeCameraPresenter }, batch to { it.batchBarcodeListPresenter })

        val camera = CameraPresenter()
        injects<CameraFragment>({ CameraFragment() }, listOf({ CameraFragment_MembersInjector.create(p(perm), p(camera)).injectMembers(it) }),
                perm to { it.checkCameraPermissionUseCase }, camera to { it.cameraPresenter })

        // Both scheduler arguments are Schedulers.trampoline(), which runs work on the calling
        // thread.
        val edit = EditPolygonPresenter(component.pageProcessor(), component.contourDetector(), component.providePageFileStorage(),
                navigator, Schedulers.trampoline(), Schedulers.trampoline())
        injects<EditPolygonFragment>({ EditPolygonFragment() }, listOf({ EditPolygonFragment_MembersInjector.create(p(edit)).injectMembers(it) }),
                edit to { it.editPolygonPresenter })

        val text = TextDataScannerPresenter()
        val recognizer = component.genericTextRecognizer()
        injects<TextDataScannerFragment>({ TextDataScannerFragment() }, listOf(
                { BaseTextDataScannerFragment_MembersInjector.create(p(perm), p(recognizer), p(text)).injectMembers(it) },
                { TextDataScannerFragment_MembersInjector.create(p(perm), p(recognizer), p(text)).injectMembers(it) }),
                perm to { it.checkCameraPermissionUseCase }, recognizer to { it.genericTextRecognizer }, text to { it.textDataScannerPresenter })

        val hic = HealthInsuranceCardCameraPresenter(perm)
        val hicScanner = component.hicScanner()
        injects<HealthInsuranceCardCameraFragment>({ HealthInsuranceCardCameraFragment() }, listOf(
                { BaseHealthInsuranceCardCameraFragment_MembersInjector.create(p(perm), p(hicScanner), p(hic)).injectMembers(it) },
                { HealthInsuranceCardCameraFragment_MembersInjector.create(p(perm), p(hicScanner), p(hic)).injectMembers(it) }),
                perm to { it.checkCameraPermissionUseCase }, hicScanner to { it.healthInsuranceCardScanner }, hic to { it.healthInsuranceCardCameraPresenter })

        // One IdCardScanningSession is shared by the camera presenter and the field list
        // presenter.
        val session = IdCardScanningSession()
        val idCard = IdCardCameraPresenter(perm, navigator, session)
        val fields = IdCardFieldListPresenter(session)
        val idCardScanner = component.idCardScanner()
        injects<IdCardCameraFragment>({ IdCardCameraFragment() }, listOf(
                { BaseIdCardCameraFragment_MembersInjector.create(p(perm), p(idCardScanner), p(idCard), p(fields)).injectMembers(it) },
                { IdCardCameraFragment_MembersInjector.create(p(perm), p(idCardScanner), p(idCard), p(fields)).injectMembers(it) }),
                perm to { it.checkCameraPermissionUseCase }, idCardScanner to { it.idCardScanner }, idCard to { it.idCardCameraPresenter },
                fields to { it.idCardFieldListPresenter })

        val mrz = MRZCameraPresenter()
        val mrzScanner = component.mrzScanner()
        // Here the presenter provider comes before the scanner provider, unlike the HIC and ID
        // card injectors.
        injects<MRZCameraFragment>({ MRZCameraFragment() }, listOf(
                { BaseMRZCameraFragment_MembersInjector.create(p(perm), p(mrz), p(mrzScanner)).injectMembers(it) },
                { MRZCameraFragment_MembersInjector.create(p(perm), p(mrz), p(mrzScanner)).injectMembers(it) }),
                perm to { it.checkCameraPermissionUseCase }, mrz to { it.mrzCameraPresenter }, mrzScanner to { it.mrzScanner })

        val nfc = NfcPassportPresenter()
        // The NFC injectors also take the MRZ presenter and scanner, so the NFC fragment must hold
        // both alongside its own presenter.
        injects<NfcPassportScannerFragment>({ NfcPassportScannerFragment() }, listOf(
                { BaseNfcPassportFragment_MembersInjector.create(p(perm), p(mrz), p(nfc), p(mrzScanner)).injectMembers(it) },
                { NfcPassportScannerFragment_MembersInjector.create(p(perm), p(mrz), p(nfc), p(mrzScanner)).injectMembers(it) }),
                perm to { it.checkCameraPermissionUseCase }, mrz to { it.mrzCameraPresenter }, nfc to { it.nfcPassportPresenter },
                mrzScanner to { it.mrzScanner })

        val detector = component.multipleObjectsDetector()
        // The presenter wraps a DetectSaveMultipleObjectsUseCase built from the component's
        // sapManager, the same detector that is injected, and the page file storage.
        val objects = MultipleObjectsDetectorPresenter(perm, DetectSaveMultipleObjectsUseCase(component.sapManager(), detector, component.providePageFileStorage()),
                navigator, Schedulers.trampoline(), Schedulers.trampoline())
        // This fragment's presenter field is named presenter rather than after its type.
        injects<MultipleObjectsDetectorFragment>({ MultipleObjectsDetectorFragment() }, listOf(
                { BaseMultipleObjectsDetectorFragment_MembersInjector.create(p(perm), p(objects), p(detector)).injectMembers(it) },
                { MultipleObjectsDetectorFragment_MembersInjector.create(p(perm), p(objects), p(detector)).injectMembers(it) }),
                perm to { it.checkCameraPermissionUseCase }, objects to { it.presenter }, detector to { it.multipleObjectsDetector })
    }
}
