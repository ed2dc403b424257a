/*
 * Builds and wires the SDK's object graph from three modules. The Builder collects an
 * AndroidModule, a SdkStorageModule and an optional GalleroSdkModule, and the private constructor
 * hands them to initialize, which chains the module factories into provider fields. Providers
 * wrapped in DoubleCheck create their object on the first get() and return that same object
 * afterwards, so the application, shared preferences, page storages, image processor and most
 * scanners are shared by all callers of this component. Other accessors call the module's static
 * factory methods directly and rebuild their whole dependency chain on each call, so this class
 * adds no caching for them.
 */
package io.gallero.sdk.di;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.gallero.multipleobjectsscanner.MultipleObjectsDetector;
import io.gallero.sap.SapManager;
import io.gallero.sdk.barcode.GalleroBarcodeDetector;
import io.gallero.sdk.blob.BlobFactory;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.businesscard.BusinessCardsImageProcessor;
import io.gallero.sdk.chequescanner.ChequeScanner;
import io.gallero.sdk.connectivity.BlobsStorage;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.dcscanner.DCScanner;
import io.gallero.sdk.docprocessing.DocumentProcessor;
import io.gallero.sdk.docprocessing.PageProcessor;
import io.gallero.sdk.docprocessing.ProcessorMonitor;
import io.gallero.sdk.docprocessing.compose.BaseComposerFactory;
import io.gallero.sdk.docprocessing.compose.ComposerFactory;
import io.gallero.sdk.docprocessing.compose.JpegComposer;
import io.gallero.sdk.docprocessing.compose.SimpleComposer;
import io.gallero.sdk.docprocessing.draft.CombinedDocumentDraftExtractor;
import io.gallero.sdk.docprocessing.draft.DocumentDraftExtractor;
import io.gallero.sdk.docprocessing.draft.MultipleDocumentsDraftExtractor;
import io.gallero.sdk.entity.Document;
import io.gallero.sdk.filterpredictor.FilterPredictor;
import io.gallero.sdk.generictext.GenericTextRecognizer;
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner;
import io.gallero.sdk.idcardscanner.IdCardScanner;
import io.gallero.sdk.intelligence.ImageProcessorBitmapBinarizer_Factory;
import io.gallero.sdk.mrzscanner.MRZScanner;
import io.gallero.sdk.nfcscanner.passport.PassportNfcScanner;
import io.gallero.sdk.ocr.OpticalCharacterRecognizer;
import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer;
import io.gallero.sdk.ocr.intelligence.OcrSettings;
import io.gallero.sdk.ocr.intelligence.TextRecognizerFactory;
import io.gallero.sdk.ocr.process.TextRecognition;
import io.gallero.sdk.payformscanner.PayFormScanner;
import io.gallero.sdk.persistance.IdCardFileStorage;
import io.gallero.sdk.persistance.NfcPassportFileStorage;
import io.gallero.sdk.persistence.BarcodeFileStorage;
import io.gallero.sdk.persistence.BlobStoreStrategy;
import io.gallero.sdk.persistence.DocumentStoreStrategy;
import io.gallero.sdk.persistence.DraftPageStorage;
import io.gallero.sdk.persistence.DraftPagesRepository;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.persistence.PageStorage;
import io.gallero.sdk.persistence.PageStorageProcessor;
import io.gallero.sdk.persistence.PageStorageSettings;
import io.gallero.sdk.persistence.cleanup.Cleaner;
import io.gallero.sdk.process.BlurEstimator;
import io.gallero.sdk.process.ImageProcessor;
import io.gallero.sdk.process.PDFRenderer;
import io.gallero.sdk.process.compose.P2ComposerFactory;
import io.gallero.sdk.process.compose.P2ComposerFactory_Factory;
import io.gallero.sdk.textorientation.TextOrientationScanner;
import io.gallero.sdk.util.bitmap.BitmapLruCache;
import io.gallero.sdk.util.device.DeviceUtils;
import io.gallero.sdk.util.device.DeviceUtils_Factory;
import io.gallero.tiffwriter.TIFFWriter;

import javax.inject.Provider;

public final class DaggerSdkComponent implements SdkComponent {
  /**
   * Kept after construction because accessors such as cleaner(), documentProcessor() and
   * pdfRenderer() call the module's static factory methods, which need the module instance; the
   * other two modules are only captured by the factories built in initialize.
   */
  private final GalleroSdkModule galleroSdkModule;

  private Provider<SapManager> sapManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ActivityManager> activityManagerProvider;

  private Provider<BitmapLruCache> bitmapLruCacheProvider;

  private Provider<DocumentStoreStrategy> documentStoreStrategyProvider;

  private Provider<BlobStoreStrategy> blobStoreStrategyProvider;

  private Provider<AssetManager> assetManagerProvider;

  /**
   * Not wrapped in DoubleCheck, so this class adds no caching here; any caching is up to the
   * module method. It is still handed to the contour detector, image processor and most scanner
   * providers below.
   */
  private Provider<BlobManager> blobManagerProvider;

  private Provider<ContourDetector> contourDetectorProvider;

  private Provider<PageStorage> pageStorageProvider;

  private Provider<PageStorageSettings> pageStorageSettingsProvider;

  private Provider<DraftPageStorage> draftPageStorageProvider;

  private Provider<ImageProcessor> imageProcessorProvider;

  private Provider<PageFileStorage> pageFileStorageProvider;

  private Provider<SimpleComposer> simpleComposerProvider;

  private Provider<JpegComposer> jpegComposerProvider;

  private Provider<BaseComposerFactory> baseComposerFactoryProvider;

  private Provider<DeviceUtils> deviceUtilsProvider;

  private Provider<OcrPdfRenderer> ocrPdfRendererProvider;

  private Provider<OcrSettings> ocrSettingsProvider;

  private Provider<P2ComposerFactory> p2ComposerFactoryProvider;

  private Provider<TextRecognizerFactory> textRecognizerFactoryProvider;

  private Provider<MRZScanner> mrzScannerProvider;

  private Provider<TextOrientationScanner> textOrientationScannerProvider;

  private Provider<OpticalCharacterRecognizer> ocrRecogniserProvider;

  private Provider<BusinessCardsImageProcessor> businessCardsImageProcessorProvider;

  private Provider<DCScanner> dcScannerProvider;

  private Provider<ChequeScanner> chequeScannerProvider;

  private Provider<HealthInsuranceCardScanner> hicScannerProvider;

  private Provider<FilterPredictor> filterPredictorProvider;

  private Provider<MultipleObjectsDetector> multipleObjectsDetectorProvider;

  private Provider<BlurEstimator> blurEstimatorProvider;

  private Provider<GalleroBarcodeDetector> barcodeDetectorProvider;

  private Provider<PayFormScanner> payFormScannerProvider;

  private Provider<OcrPdfRenderer.BitmapBinarizer> bitmapBinarizerProvider;

  private Provider<IdCardScanner> idCardScannerProvider;

  private Provider<PassportNfcScanner> passportNfcScannerProvider;

  /**
   * Only reachable through Builder.build(), which has already made sure every module argument is
   * non-null.
   */
  private DaggerSdkComponent(AndroidModule androidModuleParam,
      GalleroSdkModule galleroSdkModuleParam,
      SdkStorageModule sdkStorageModuleParam) {
    this.galleroSdkModule = galleroSdkModuleParam;

    // Has to run here, before any accessor can be called, because every provider field stays null
    // until initialize assigns it.
    initialize(androidModuleParam, galleroSdkModuleParam, sdkStorageModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the providers in dependency order: each create call receives the current value of the
   * provider fields it depends on, and Java passes that value, not the field. A field read before
   * its own assignment would be passed as null and the factory would keep that null. For example
   * sapManagerProvider takes applicationProvider, so the application line has to stay above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AndroidModule androidModuleParam,
      final GalleroSdkModule galleroSdkModuleParam,
      final SdkStorageModule sdkStorageModuleParam) {
    this.applicationProvider = DoubleCheck.provider(AndroidModule_ProvidesApplicationFactory.create(androidModuleParam));
    this.sapManagerProvider = DoubleCheck.provider(GalleroSdkModule_ProvidesSapManagerFactory.create(galleroSdkModuleParam, applicationProvider));
    this.contextProvider = DoubleCheck.provider(AndroidModule_ProvidesContextFactory.create(androidModuleParam));
    this.sharedPreferencesProvider = DoubleCheck.provider(AndroidModule_ProvidesSharedPreferencesFactory.create(androidModuleParam));
    this.activityManagerProvider = DoubleCheck.provider(AndroidModule_ProvidesActivityManagerFactory.create(androidModuleParam));
    // The bitmap cache is a singleton built from the shared ActivityManager, so
    // documentProcessor() hands the same cache to every document processor it creates.
    this.bitmapLruCacheProvider = DoubleCheck.provider(GalleroSdkModule_ProvideBitmapLruCacheFactory.create(galleroSdkModuleParam, activityManagerProvider));
    // Both store strategy providers are left without DoubleCheck; they are only passed into other
    // factories here, while the accessors use documentStoreStrategy() and blobStoreStrategy()
    // instead.
    this.documentStoreStrategyProvider = GalleroSdkModule_ProvideDocumentStoreStrategyFactory.create(galleroSdkModuleParam, contextProvider, sharedPreferencesProvider);
    this.blobStoreStrategyProvider = GalleroSdkModule_ProvidesBlobStoreStrategyFactory.create(galleroSdkModuleParam, applicationProvider, sharedPreferencesProvider);
    this.assetManagerProvider = DoubleCheck.provider(AndroidModule_ProvidesAssetManagerFactory.create(androidModuleParam));
    // Nests factories inline: a blobs storage factory over shared preferences feeds a blob factory
    // factory, which together with the blob store strategy and asset manager feeds the blob
    // manager factory. The inner factories are not kept in fields, so nothing else in this
    // component reuses them.
    this.blobManagerProvider = GalleroSdkModule_ProvidesBlobManagerFactory.create(galleroSdkModuleParam, blobStoreStrategyProvider, assetManagerProvider, GalleroSdkModule_ProvidesBlobFactoryFactory.create(galleroSdkModuleParam, blobStoreStrategyProvider, GalleroSdkModule_ProvidesBlobsStorageFactory.create(galleroSdkModuleParam, sharedPreferencesProvider), assetManagerProvider));
    this.contourDetectorProvider = GalleroSdkModule_ProvidesContourDetectorFactory.create(galleroSdkModuleParam, blobManagerProvider);
    // Settings are created before the page storage and draft page storage because both take them;
    // since all three are singletons, both storages see the same settings object.
    this.pageStorageSettingsProvider = DoubleCheck.provider(SdkStorageModule_ProvidePageStorageSettingsFactory.create(sdkStorageModuleParam));
    this.pageStorageProvider = DoubleCheck.provider(SdkStorageModule_ProvidePageStorageFactory.create(sdkStorageModuleParam, pageStorageSettingsProvider));
    this.draftPageStorageProvider = DoubleCheck.provider(SdkStorageModule_ProvideDraftPageStorageFactory.create(sdkStorageModuleParam, pageStorageSettingsProvider));
    this.imageProcessorProvider = DoubleCheck.provider(GalleroSdkModule_ProvidesImageProcessorFactory.create(galleroSdkModuleParam, blobManagerProvider));
    // The page storage processor factory built inline here is not stored; the singleton page file
    // storage gets its processor from it, whereas providePageStorageProcessor() calls the module
    // method again on each call.
    this.pageFileStorageProvider = DoubleCheck.provider(SdkStorageModule_ProvidePageFileStorageFactory.create(sdkStorageModuleParam, GalleroSdkModule_ProvidesPageStorageProcessorFactory.create(galleroSdkModuleParam, contourDetectorProvider, pageStorageProvider, draftPageStorageProvider, pageStorageSettingsProvider, imageProcessorProvider), pageStorageProvider));
    this.simpleComposerProvider = GalleroSdkModule_ProvideSimpleComposerFactory.create(galleroSdkModuleParam, documentStoreStrategyProvider, pageFileStorageProvider);
    this.jpegComposerProvider = GalleroSdkModule_ProvideJpegComposerFactory.create(galleroSdkModuleParam, documentStoreStrategyProvider, pageFileStorageProvider);
    this.baseComposerFactoryProvider = GalleroSdkModule_ProvideBaseComposerFactoryFactory.create(galleroSdkModuleParam, simpleComposerProvider, jpegComposerProvider);
    this.deviceUtilsProvider = DeviceUtils_Factory.create(contextProvider);
    // Wraps the shared image processor through ImageProcessorBitmapBinarizer_Factory, then lets
    // the module turn it into an OcrPdfRenderer.BitmapBinarizer; it has to be assigned before
    // ocrPdfRendererProvider and textRecognizerFactoryProvider, which both take it.
    this.bitmapBinarizerProvider = GalleroSdkModule_ProvidesBitmapBinarizerFactory.create(galleroSdkModuleParam, ImageProcessorBitmapBinarizer_Factory.create(imageProcessorProvider));
    this.ocrPdfRendererProvider = GalleroSdkModule_ProvideOcrPdfRendererFactory.create(galleroSdkModuleParam, contextProvider, documentStoreStrategyProvider, blobStoreStrategyProvider, pageFileStorageProvider, bitmapBinarizerProvider);
    // OCR settings need no dependencies and are a singleton, so the OCR composer and the text
    // recognizer factory share one settings object.
    this.ocrSettingsProvider = DoubleCheck.provider(GalleroSdkModule_ProvideOcrSettingsFactory.create(galleroSdkModuleParam));
    // P2ComposerFactory takes device utilities, an OCR composer factory built inline from the
    // document store strategy, blob manager, OCR PDF renderer, simple composer, SAP manager and
    // OCR settings, plus the simple and JPEG composers; composerFactory() consumes it lazily.
    this.p2ComposerFactoryProvider = P2ComposerFactory_Factory.create(deviceUtilsProvider, GalleroSdkModule_ProvideOcrComposerFactory.create(galleroSdkModuleParam, documentStoreStrategyProvider, blobManagerProvider, ocrPdfRendererProvider, simpleComposerProvider, sapManagerProvider, ocrSettingsProvider), simpleComposerProvider, jpegComposerProvider);
    this.textRecognizerFactoryProvider = GalleroSdkModule_ProvideTextRecognizerFactoryFactory.create(galleroSdkModuleParam, sapManagerProvider, ocrPdfRendererProvider, documentStoreStrategyProvider, simpleComposerProvider, blobStoreStrategyProvider, pageFileStorageProvider, ocrSettingsProvider, bitmapBinarizerProvider);
    this.mrzScannerProvider = DoubleCheck.provider(GalleroSdkModule_ProvidesMRZScannerFactory.create(galleroSdkModuleParam, sapManagerProvider, blobManagerProvider));
    this.textOrientationScannerProvider = DoubleCheck.provider(GalleroSdkModule_TextOrientationRecognizerFactory.create(galleroSdkModuleParam, sapManagerProvider, blobManagerProvider));
    // The text recognition factory built inline here feeds only this provider, and this provider
    // feeds only the business cards processor; the ocrRecogniser() accessor builds its own chain
    // through textRecognition() instead.
    this.ocrRecogniserProvider = GalleroSdkModule_OcrRecogniserFactory.create(galleroSdkModuleParam, contextProvider, sapManagerProvider, GalleroSdkModule_ProvidesTextRecognitionFactory.create(galleroSdkModuleParam, sapManagerProvider, textRecognizerFactoryProvider), blobManagerProvider, pageFileStorageProvider);
    // A singleton that holds the unwrapped OCR recogniser provider, the page file storage, a page
    // processor factory built inline and the shared text orientation scanner.
    this.businessCardsImageProcessorProvider = DoubleCheck.provider(GalleroSdkModule_ProvidesBusinessCardsProcessorFactory.create(galleroSdkModuleParam, ocrRecogniserProvider, pageFileStorageProvider, GalleroSdkModule_ProvidesPageProcessorFactory.create(galleroSdkModuleParam, contextProvider, pageFileStorageProvider, contourDetectorProvider, imageProcessorProvider), textOrientationScannerProvider));
    // From here down every provider is a DoubleCheck singleton; all take the SAP manager except
    // the passport NFC scanner, and all take the blob manager provider except the multiple objects
    // detector, barcode detector and passport NFC scanner.
    this.dcScannerProvider = DoubleCheck.provider(GalleroSdkModule_ProvidesDCScannerFactory.create(galleroSdkModuleParam, sapManagerProvider, blobManagerProvider));
    this.chequeScannerProvider = DoubleCheck.provider(GalleroSdkModule_ProvidesChequeScannerFactory.create(galleroSdkModuleParam, sapManagerProvider, blobManagerProvider));
    this.hicScannerProvider = DoubleCheck.provider(GalleroSdkModule_ProvidesHICScannerFactory.create(galleroSdkModuleParam, sapManagerProvider, blobManagerProvider));
    this.filterPredictorProvider = DoubleCheck.provider(GalleroSdkModule_ProvidesFilterPredictorFactory.create(galleroSdkModuleParam, sapManagerProvider, blobManagerProvider));
    this.multipleObjectsDetectorProvider = DoubleCheck.provider(GalleroSdkModule_ProvidesMultipleObjectsDetectorFactory.create(galleroSdkModuleParam, sapManagerProvider));
    this.blurEstimatorProvider = DoubleCheck.provider(GalleroSdkModule_ProvidesBlurEstimatorFactory.create(galleroSdkModuleParam, sapManagerProvider, blobManagerProvider));
    this.barcodeDetectorProvider = DoubleCheck.provider(GalleroSdkModule_GalleroBarcodeDetectorFactory.create(galleroSdkModuleParam, sapManagerProvider));
    this.payFormScannerProvider = DoubleCheck.provider(GalleroSdkModule_ProvidesPayFormScannerFactory.create(galleroSdkModuleParam, sapManagerProvider, blobManagerProvider));
    this.idCardScannerProvider = DoubleCheck.provider(GalleroSdkModule_ProvideIdCardScannerFactory.create(galleroSdkModuleParam, sapManagerProvider, blobManagerProvider));
    this.passportNfcScannerProvider = DoubleCheck.provider(GalleroSdkModule_ProvidesPassportNfcScannerFactory.create(galleroSdkModuleParam));
  }

  @Override
  public Application provideApplication() {
    return applicationProvider.get();
  }

  @Override
  public Context provideContext() {
    return contextProvider.get();
  }

  @Override
  public BlobManager blobManger() {
    // Rebuilds a blob manager on every call. blobStoreStrategy() is invoked here and again inside
    // blobFactory(), so one call reaches the module's blob store strategy method twice and its
    // blobs storage method once.
    return GalleroSdkModule_ProvidesBlobManagerFactory.providesBlobManager(galleroSdkModule, blobStoreStrategy(), assetManagerProvider.get(), blobFactory());
  }

  @Override
  public BusinessCardsImageProcessor businessCardsImageProcessor() {
    return businessCardsImageProcessorProvider.get();
  }

  @Override
  public Cleaner cleaner() {
    // Each call looks up the document store strategy again and takes a page storage processor
    // freshly assembled by providePageStorageProcessor().
    return GalleroSdkModule_ProvideCleanerFactory.provideCleaner(galleroSdkModule, documentStoreStrategy(), providePageStorageProcessor());
  }

  @Override
  public DCScanner dcScanner() {
    return dcScannerProvider.get();
  }

  @Override
  public DocumentProcessor documentProcessor() {
    // Only the SAP manager and the bitmap cache come from singletons; the store strategy, composer
    // factory and processor monitor are rebuilt on each call, and the monitor makes a second
    // documentStoreStrategy() call.
    return GalleroSdkModule_ProvidesDocumentProcessorFactory.providesDocumentProcessor(galleroSdkModule, sapManagerProvider.get(), documentStoreStrategy(), bitmapLruCacheProvider.get(), composerFactory(), documentProcessorMonitor());
  }

  @Override
  public ContourDetector contourDetector() {
    // Goes through blobManger() rather than blobManagerProvider, so each call rebuilds the blob
    // chain; providePageStorageProcessor() and pageProcessor() both reach it by this path.
    return GalleroSdkModule_ProvidesContourDetectorFactory.providesContourDetector(galleroSdkModule, blobManger());
  }

  @Override
  public SapManager sapManager() {
    return sapManagerProvider.get();
  }

  @Override
  public PageFileStorage providePageFileStorage() {
    return pageFileStorageProvider.get();
  }

  @Override
  public GenericTextRecognizer genericTextRecognizer() {
    // The SAP manager is shared, while the blob manager is rebuilt by blobManger() on each call.
    return GalleroSdkModule_ProvideGenericTextScannerFactory.provideGenericTextScanner(galleroSdkModule, sapManagerProvider.get(), blobManger());
  }

  @Override
  public IdCardFileStorage idCardFileStorage() {
    // This file storage, the NFC passport one and the barcode one each take only the shared
    // Application and are built again on every call.
    return GalleroSdkModule_ProvidesIdCardFileStorageFactory.providesIdCardFileStorage(galleroSdkModule, applicationProvider.get());
  }

  @Override
  public IdCardScanner idCardScanner() {
    return idCardScannerProvider.get();
  }

  @Override
  public NfcPassportFileStorage nfcPassportFileStorage() {
    return GalleroSdkModule_ProvidesNfcPassportFileStorageFactory.providesNfcPassportFileStorage(galleroSdkModule, applicationProvider.get());
  }

  @Override
  public TIFFWriter tiffWriter() {
    // Depends on nothing but the module.
    return GalleroSdkModule_ProvidesTiffWriterFactory.providesTiffWriter(galleroSdkModule);
  }

  @Override
  public BarcodeFileStorage provideBarcodeFileStorage() {
    return GalleroSdkModule_ProvidesBarcodeFileStorageFactory.providesBarcodeFileStorage(galleroSdkModule, applicationProvider.get());
  }

  @Override
  public BlobFactory blobFactory() {
    return GalleroSdkModule_ProvidesBlobFactoryFactory.providesBlobFactory(galleroSdkModule, blobStoreStrategy(), blobsStorage(), assetManagerProvider.get());
  }

  @Override
  public BlurEstimator blurEstimator() {
    return blurEstimatorProvider.get();
  }

  @Override
  public GalleroBarcodeDetector barcodeDetector() {
    return barcodeDetectorProvider.get();
  }

  @Override
  public ChequeScanner chequeScanner() {
    return chequeScannerProvider.get();
  }

  @Override
  public HealthInsuranceCardScanner hicScanner() {
    return hicScannerProvider.get();
  }

  @Override
  public FilterPredictor filterPredictor() {
    return filterPredictorProvider.get();
  }

  @Override
  public MultipleObjectsDetector multipleObjectsDetector() {
    return multipleObjectsDetectorProvider.get();
  }

  @Override
  public PageStorageProcessor providePageStorageProcessor() {
    // The contour detector comes from contourDetector() and is rebuilt on each call, while the
    // page storage, draft page storage, settings and image processor are the shared singletons.
    return GalleroSdkModule_ProvidesPageStorageProcessorFactory.providesPageStorageProcessor(galleroSdkModule, contourDetector(), pageStorageProvider.get(), draftPageStorageProvider.get(), pageStorageSettingsProvider.get(), imageProcessorProvider.get());
  }

  @Override
  public DraftPagesRepository draftPagesRepository() {
    // Each call wraps a page storage processor newly assembled by providePageStorageProcessor().
    return GalleroSdkModule_ProvidesDraftPagesRepositoryFactory.providesDraftPagesRepository(galleroSdkModule, providePageStorageProcessor());
  }

  @Override
  public PageProcessor pageProcessor() {
    // Mixes the shared context, page file storage and image processor with a contour detector
    // rebuilt through contourDetector().
    return GalleroSdkModule_ProvidesPageProcessorFactory.providesPageProcessor(galleroSdkModule, contextProvider.get(), pageFileStorageProvider.get(), contourDetector(), imageProcessorProvider.get());
  }

  @Override
  public PageStorage providePageStorage() {
    return pageStorageProvider.get();
  }

  @Override
  public PayFormScanner payFormScanner() {
    return payFormScannerProvider.get();
  }

  @Override
  public PassportNfcScanner passportNfcScanner() {
    return passportNfcScannerProvider.get();
  }

  @Override
  public PDFRenderer pdfRenderer() {
    // Assembles the largest chain here. One call reaches documentStoreStrategy() four times,
    // through the combined draft extractor, documentProcessor(), its processor monitor and
    // cleaner(). The cleaner's page storage processor in turn rebuilds a contour detector and blob
    // manager.
    return GalleroSdkModule_PdfRendererFactory.pdfRenderer(galleroSdkModule, contextProvider.get(), documentDraftExtractor(), documentProcessor(), pageFileStorageProvider.get(), cleaner(), sapManagerProvider.get());
  }

  @Override
  public PageStorageSettings providePageStorageSettings() {
    return pageStorageSettingsProvider.get();
  }

  @Override
  public TextOrientationScanner textOrientationScanner() {
    return textOrientationScannerProvider.get();
  }

  @Override
  public DraftPageStorage provideDraftPageStorage() {
    return draftPageStorageProvider.get();
  }

  @Override
  public OpticalCharacterRecognizer ocrRecogniser() {
    // Unlike ocrRecogniserProvider, which only the business cards processor uses, this accessor
    // calls the module directly with a new textRecognition() and blobManger() on every call.
    return GalleroSdkModule_OcrRecogniserFactory.ocrRecogniser(galleroSdkModule, contextProvider.get(), sapManagerProvider.get(), textRecognition(), blobManger(), pageFileStorageProvider.get());
  }

  @Override
  public ImageProcessor imageProcessor() {
    return imageProcessorProvider.get();
  }

  @Override
  public MRZScanner mrzScanner() {
    return mrzScannerProvider.get();
  }

  private CombinedDocumentDraftExtractor combinedDocumentDraftExtractor() {
    return GalleroSdkModule_ProvideCombinedDocumentDraftExtractorFactory.provideCombinedDocumentDraftExtractor(galleroSdkModule, documentStoreStrategy(), sharedPreferencesProvider.get());
  }

  private DocumentDraftExtractor documentDraftExtractor() {
    // Both extractors are built anew on each call; the combined one needs the document store
    // strategy and shared preferences, the multiple-documents one only shared preferences.
    return GalleroSdkModule_ProvidesDocumentDraftExtractorFactory.providesDocumentDraftExtractor(galleroSdkModule, combinedDocumentDraftExtractor(), multipleDocumentsDraftExtractor());
  }

  private ProcessorMonitor<Document> documentProcessorMonitor() {
    return GalleroSdkModule_ProvidesDocumentProcessorMonitorFactory.providesDocumentProcessorMonitor(galleroSdkModule, documentStoreStrategy());
  }

  private ComposerFactory composerFactory() {
    // Both composer factories go in as DoubleCheck.lazy wrappers, so each is created only when the
    // composer factory calls get() on it and is then kept by that wrapper. New wrappers are made
    // on every composerFactory() call, so that caching holds per returned ComposerFactory.
    return GalleroSdkModule_ProvidesComposerFactoryFactory.providesComposerFactory(galleroSdkModule, sapManagerProvider.get(), DoubleCheck.lazy(baseComposerFactoryProvider), DoubleCheck.lazy(p2ComposerFactoryProvider));
  }

  private DocumentStoreStrategy documentStoreStrategy() {
    // Calls the module directly instead of documentStoreStrategyProvider; that field is only
    // handed to factories built in initialize.
    return GalleroSdkModule_ProvideDocumentStoreStrategyFactory.provideDocumentStoreStrategy(galleroSdkModule, contextProvider.get(), sharedPreferencesProvider.get());
  }

  private BlobStoreStrategy blobStoreStrategy() {
    return GalleroSdkModule_ProvidesBlobStoreStrategyFactory.providesBlobStoreStrategy(galleroSdkModule, applicationProvider.get(), sharedPreferencesProvider.get());
  }

  private BlobsStorage blobsStorage() {
    return GalleroSdkModule_ProvidesBlobsStorageFactory.providesBlobsStorage(galleroSdkModule, sharedPreferencesProvider.get());
  }

  private MultipleDocumentsDraftExtractor multipleDocumentsDraftExtractor() {
    return GalleroSdkModule_ProvideMultipleDocumentsDraftExtractorFactory.provideMultipleDocumentsDraftExtractor(galleroSdkModule, sharedPreferencesProvider.get());
  }

  private TextRecognition textRecognition() {
    // Passes the text recognizer factory lazily, so it is only created if the text recognition
    // calls get() on the wrapper; a new wrapper is made on each call.
    return GalleroSdkModule_ProvidesTextRecognitionFactory.providesTextRecognition(galleroSdkModule, sapManagerProvider.get(), DoubleCheck.lazy(textRecognizerFactoryProvider));
  }

  /**
   * Collects the modules before building. androidModule and sdkStorageModule are required;
   * galleroSdkModule is optional.
   */
  public static final class Builder {
    private AndroidModule androidModule;

    private GalleroSdkModule galleroSdkModule;

    private SdkStorageModule sdkStorageModule;

    private Builder() {
    }

    public Builder androidModule(AndroidModule androidModule) {
      // checkNotNull throws NullPointerException at once on null, so a module cannot be cleared
      // this way; calling the setter again replaces the earlier module.
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * Leaving this setter uncalled is how build() chooses the default module.
     */
    public Builder galleroSdkModule(GalleroSdkModule galleroSdkModule) {
      this.galleroSdkModule = Preconditions.checkNotNull(galleroSdkModule);
      return this;
    }

    public Builder sdkStorageModule(SdkStorageModule sdkStorageModule) {
      this.sdkStorageModule = Preconditions.checkNotNull(sdkStorageModule);
      return this;
    }

    public SdkComponent build() {
      // The AndroidModule check comes first, so when both required modules are missing the
      // IllegalStateException names AndroidModule.
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      // GalleroSdkModule is the only module with a default; a no-argument instance is used when
      // none was supplied.
      if (galleroSdkModule == null) {
        this.galleroSdkModule = new GalleroSdkModule();
      }
      Preconditions.checkBuilderRequirement(sdkStorageModule, SdkStorageModule.class);
      return new DaggerSdkComponent(androidModule, galleroSdkModule, sdkStorageModule);
    }
  }
}
