/*
 * Builds each SDK service by calling its constructor with the dependencies the graph passes in;
 * the module holds no state, and all methods but providesBitmapBinarizer create a new object on
 * every call. The dependencies form layers: the Android objects and SharedPreferences feed the
 * store strategies, these and BlobsStorage feed BlobFactory and then BlobManager, and SapManager
 * with BlobManager feed the scanners and processors above them. Two methods take Lazy parameters,
 * so TextRecognizerFactory and the two composer factories are built only when first read.
 * providesBitmapBinarizer and provideGenericTextScanner return an object under a supertype, and
 * callers must inject that declared type to be served.
 */
package io.gallero.sdk.di;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import dagger.Lazy;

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
import io.gallero.sdk.generictext.GenericTextRecognizerImpl;
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner;
import io.gallero.sdk.idcardscanner.IdCardScanner;
import io.gallero.sdk.intelligence.ImageProcessorBitmapBinarizer;
import io.gallero.sdk.mrzscanner.MRZScanner;
import io.gallero.sdk.nfcscanner.passport.PassportNfcScanner;
import io.gallero.sdk.ocr.OpticalCharacterRecognizer;
import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer;
import io.gallero.sdk.ocr.intelligence.OcrSettings;
import io.gallero.sdk.ocr.intelligence.TextRecognizerFactory;
import io.gallero.sdk.ocr.process.TextRecognition;
import io.gallero.sdk.ocr.process.compose.OcrComposer;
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
import io.gallero.sdk.textorientation.TextOrientationScanner;
import io.gallero.sdk.util.bitmap.BitmapLruCache;
import io.gallero.tiffwriter.TIFFWriter;

/**
 * Provides the SDK's scanners, storages, composers and processors. Which bindings are
 * single-instance is decided in DaggerSdkComponent.
 */
public class GalleroSdkModule {
  /**
   * Takes only the Application, so nothing else in this module is needed to build it; it is the
   * first parameter of many providers below.
   */
  public SapManager providesSapManager(Application application) {
    return new SapManager(application);
  }

  /**
   * The cache is handed the ActivityManager; DocumentProcessor receives it as pageBitmapLruCache.
   */
  public BitmapLruCache provideBitmapLruCache(ActivityManager activityManager) {
    return new BitmapLruCache(activityManager);
  }

  /**
   * DocumentStoreStrategy is a parameter of the composers, the OCR renderer and composer,
   * TextRecognizerFactory, the combined draft extractor, Cleaner, DocumentProcessor and its
   * monitor.
   */
  public DocumentStoreStrategy provideDocumentStoreStrategy(Context context,
      SharedPreferences preferences) {
    return new DocumentStoreStrategy(context, preferences);
  }

  /**
   * BlobStoreStrategy starts the blob chain: BlobFactory, BlobManager, OcrPdfRenderer and
   * TextRecognizerFactory all receive it.
   */
  public BlobStoreStrategy providesBlobStoreStrategy(Application application,
      SharedPreferences preferences) {
    return new BlobStoreStrategy(application, preferences);
  }

  /**
   * BlobsStorage gets only the preferences and, within this module, is consumed only by
   * BlobFactory.
   */
  public BlobsStorage providesBlobsStorage(SharedPreferences preferences) {
    return new BlobsStorage(preferences);
  }

  /**
   * BlobManager below takes this factory plus a BlobStoreStrategy and AssetManager of its own;
   * whether those are the instances BlobFactory got depends on how the component shares them.
   */
  public BlobFactory providesBlobFactory(BlobStoreStrategy blobStoreStrategy,
      BlobsStorage blobsStorage, AssetManager assetManager) {
    return new BlobFactory(blobStoreStrategy, blobsStorage, assetManager);
  }

  /**
   * BlobManager feeds ContourDetector, ImageProcessor, OcrComposer, the OCR recogniser and each
   * scanner that pairs it with SapManager.
   */
  public BlobManager providesBlobManager(BlobStoreStrategy blobStoreStrategy,
      AssetManager assetManager, BlobFactory blobFactory) {
    return new BlobManager(blobStoreStrategy, assetManager, blobFactory);
  }

  /**
   * ContourDetector needs only BlobManager; PageStorageProcessor and PageProcessor receive it.
   */
  public ContourDetector providesContourDetector(BlobManager blobManager) {
    return new ContourDetector(blobManager);
  }

  /**
   * ImageProcessor likewise takes only BlobManager and goes to PageStorageProcessor and
   * PageProcessor.
   */
  public ImageProcessor providesImageProcessor(BlobManager blobManager) {
    return new ImageProcessor(blobManager);
  }

  /**
   * Cleaner and DraftPagesRepository both take this processor, so PDFRenderer reaches detection,
   * image processing and page storage through Cleaner.
   */
  public PageStorageProcessor providesPageStorageProcessor(ContourDetector contourDetector,
      PageStorage pageStorage, DraftPageStorage draftPageStorage,
      PageStorageSettings pageStorageSettings, ImageProcessor imageProcessor) {
    return new PageStorageProcessor(contourDetector, pageStorage, draftPageStorage, pageStorageSettings, imageProcessor);
  }

  /**
   * SimpleComposer and JpegComposer take identical dependencies; both go into BaseComposerFactory,
   * and SimpleComposer is also passed to OcrComposer and TextRecognizerFactory.
   */
  public SimpleComposer provideSimpleComposer(DocumentStoreStrategy documentStoreStrategy,
      PageFileStorage pageFileStorage) {
    return new SimpleComposer(documentStoreStrategy, pageFileStorage);
  }

  /**
   * Within this module JpegComposer is used only by BaseComposerFactory.
   */
  public JpegComposer provideJpegComposer(DocumentStoreStrategy documentStoreStrategy,
      PageFileStorage pageFileStorage) {
    return new JpegComposer(documentStoreStrategy, pageFileStorage);
  }

  /**
   * ComposerFactory asks for this through Lazy, so on that path it and both composers are built
   * only when the Lazy is first read.
   */
  public BaseComposerFactory provideBaseComposerFactory(SimpleComposer simpleComposer,
      JpegComposer jpegComposer) {
    return new BaseComposerFactory(simpleComposer, jpegComposer);
  }

  /**
   * Creates nothing: the ImageProcessorBitmapBinarizer it is given is returned as
   * OcrPdfRenderer.BitmapBinarizer, so injecting the BitmapBinarizer type yields that object.
   */
  public OcrPdfRenderer.BitmapBinarizer providesBitmapBinarizer(
      ImageProcessorBitmapBinarizer bitmapBinarizer) {
    return bitmapBinarizer;
  }

  /**
   * Receives both store strategies, page file storage and the binarizer bound just above.
   */
  public OcrPdfRenderer provideOcrPdfRenderer(Context context,
      DocumentStoreStrategy documentStoreStrategy, BlobStoreStrategy blobStoreStrategy,
      PageFileStorage pageFileStorage, OcrPdfRenderer.BitmapBinarizer bitmapBinarizer) {
    return new OcrPdfRenderer(context, documentStoreStrategy, blobStoreStrategy, pageFileStorage, bitmapBinarizer);
  }

  /**
   * OcrSettings has no dependencies; OcrComposer and TextRecognizerFactory each take one.
   */
  public OcrSettings provideOcrSettings() {
    return new OcrSettings();
  }

  public OcrComposer provideOcrComposer(DocumentStoreStrategy documentStoreStrategy,
      BlobManager blobManager, OcrPdfRenderer ocrPdfRenderer, SimpleComposer simpleComposer,
      SapManager sapManager, OcrSettings ocrSettings) {
    return new OcrComposer(documentStoreStrategy, blobManager, ocrPdfRenderer, simpleComposer, sapManager, ocrSettings);
  }

  /**
   * With eight parameters this has the longest list here; TextRecognition below asks for it
   * lazily, so the whole set is resolved only on that Lazy's first get().
   */
  public TextRecognizerFactory provideTextRecognizerFactory(SapManager sapManager,
      OcrPdfRenderer ocrPdfRenderer, DocumentStoreStrategy documentStoreStrategy,
      SimpleComposer simpleComposer, BlobStoreStrategy blobStoreStrategy,
      PageFileStorage pageFileStorage, OcrSettings ocrSettings,
      OcrPdfRenderer.BitmapBinarizer bitmapBinarizer) {
    return new TextRecognizerFactory(sapManager, ocrPdfRenderer, documentStoreStrategy, simpleComposer, blobStoreStrategy, pageFileStorage, ocrSettings, bitmapBinarizer);
  }

  /**
   * TextRecognizerFactory is not built when TextRecognition is constructed; the first get() on the
   * Lazy creates it and every later get() on that Lazy returns the same object.
   */
  public TextRecognition providesTextRecognition(SapManager sapManager,
      Lazy<TextRecognizerFactory> textRecognizerFactory) {
    return new TextRecognition(sapManager, textRecognizerFactory);
  }

  /**
   * ocrRecogniser builds an OpticalCharacterRecognizer; BusinessCardsImageProcessor takes it.
   */
  public OpticalCharacterRecognizer ocrRecogniser(Context context, SapManager sapManager,
      TextRecognition textRecognition, BlobManager blobManager, PageFileStorage pageFileStorage) {
    return new OpticalCharacterRecognizer(context, sapManager, textRecognition, blobManager, pageFileStorage);
  }

  /**
   * PageProcessor receives ContourDetector and ImageProcessor with the page files;
   * BusinessCardsImageProcessor uses it.
   */
  public PageProcessor providesPageProcessor(Context context, PageFileStorage pageFileStorage,
      ContourDetector contourDetector, ImageProcessor imageProcessor) {
    return new PageProcessor(context, pageFileStorage, contourDetector, imageProcessor);
  }

  /**
   * Takes no SapManager or BlobManager directly; it reaches them only through
   * OpticalCharacterRecognizer, PageProcessor and TextOrientationScanner.
   */
  public BusinessCardsImageProcessor providesBusinessCardsProcessor(
      OpticalCharacterRecognizer opticalCharacterRecognizer, PageFileStorage pageFileStorage,
      PageProcessor pageProcessor, TextOrientationScanner textOrientationScanner) {
    return new BusinessCardsImageProcessor(opticalCharacterRecognizer, pageFileStorage, pageProcessor, textOrientationScanner);
  }

  /**
   * From here to provideIdCardScanner each scanner is built from the same pair, SapManager then
   * BlobManager.
   */
  public MRZScanner providesMRZScanner(SapManager sapManager, BlobManager blobManager) {
    return new MRZScanner(sapManager, blobManager);
  }

  /**
   * textOrientationRecognizer returns a TextOrientationScanner, which BusinessCardsImageProcessor
   * takes.
   */
  public TextOrientationScanner textOrientationRecognizer(SapManager sapManager,
      BlobManager blobManager) {
    return new TextOrientationScanner(sapManager, blobManager);
  }

  public DCScanner providesDCScanner(SapManager sapManager, BlobManager blobManager) {
    return new DCScanner(sapManager, blobManager);
  }

  public ChequeScanner providesChequeScanner(SapManager sapManager, BlobManager blobManager) {
    return new ChequeScanner(sapManager, blobManager);
  }

  public HealthInsuranceCardScanner providesHICScanner(SapManager sapManager,
      BlobManager blobManager) {
    return new HealthInsuranceCardScanner(sapManager, blobManager);
  }

  public FilterPredictor providesFilterPredictor(SapManager sapManager, BlobManager blobManager) {
    return new FilterPredictor(sapManager, blobManager);
  }

  public BlurEstimator providesBlurEstimator(SapManager sapManager, BlobManager blobManager) {
    return new BlurEstimator(sapManager, blobManager);
  }

  public PayFormScanner providesPayFormScanner(SapManager sapManager, BlobManager blobManager) {
    return new PayFormScanner(sapManager, blobManager);
  }

  public IdCardScanner provideIdCardScanner(SapManager sapManager, BlobManager blobManager) {
    return new IdCardScanner(sapManager, blobManager);
  }

  /**
   * This detector and the barcode detector below need SapManager but no BlobManager.
   */
  public MultipleObjectsDetector providesMultipleObjectsDetector(SapManager sapManager) {
    return new MultipleObjectsDetector(sapManager);
  }

  public GalleroBarcodeDetector galleroBarcodeDetector(SapManager sapManager) {
    return new GalleroBarcodeDetector(sapManager);
  }

  /**
   * PassportNfcScanner has no dependency in the graph.
   */
  public PassportNfcScanner providesPassportNfcScanner() {
    return new PassportNfcScanner();
  }

  /**
   * The draft extractor, document processor and cleaner are provided further down, so building
   * this pulls in both draft extractors, DocumentProcessor with ComposerFactory, and the page
   * storage chain through Cleaner.
   */
  public PDFRenderer pdfRenderer(Context ctx, DocumentDraftExtractor draftExtractor,
      DocumentProcessor documentProcessor, PageFileStorage pageFileStorage, Cleaner cleaner,
      SapManager sapManager) {
    return new PDFRenderer(ctx, draftExtractor, documentProcessor, pageFileStorage, cleaner, sapManager);
  }

  /**
   * Cleaner reaches ContourDetector, ImageProcessor and the page storages through
   * PageStorageProcessor.
   */
  public Cleaner provideCleaner(DocumentStoreStrategy documentStoreStrategy,
      PageStorageProcessor pageStorageProcessor) {
    return new Cleaner(documentStoreStrategy, pageStorageProcessor);
  }

  /**
   * Takes SharedPreferences besides DocumentStoreStrategy; DocumentDraftExtractor combines it with
   * the multiple-documents extractor.
   */
  public CombinedDocumentDraftExtractor provideCombinedDocumentDraftExtractor(
      DocumentStoreStrategy documentStoreStrategy, SharedPreferences sharedPreferences) {
    return new CombinedDocumentDraftExtractor(documentStoreStrategy, sharedPreferences);
  }

  /**
   * Binds GenericTextRecognizerImpl under the GenericTextRecognizer type, so code that asks for
   * the Impl class is not served by this method.
   */
  public GenericTextRecognizer provideGenericTextScanner(SapManager sapManager,
      BlobManager blobManager) {
    return new GenericTextRecognizerImpl(sapManager, blobManager);
  }

  /**
   * MultipleDocumentsDraftExtractor needs only the preferences.
   */
  public MultipleDocumentsDraftExtractor provideMultipleDocumentsDraftExtractor(
      SharedPreferences sharedPreferences) {
    return new MultipleDocumentsDraftExtractor(sharedPreferences);
  }

  /**
   * BarcodeFileStorage, like the ID-card and passport storages below, takes only the Application.
   */
  public BarcodeFileStorage providesBarcodeFileStorage(Application application) {
    return new BarcodeFileStorage(application);
  }

  /**
   * Each composer factory is built only when ComposerFactory first calls get() on its Lazy, so one
   * that is never read is never created, nor are dependencies only it needs.
   */
  public ComposerFactory providesComposerFactory(SapManager sapManager,
      Lazy<BaseComposerFactory> baseComposerFactory,
      Lazy<P2ComposerFactory> processComposerFactory) {
    return new ComposerFactory(sapManager, baseComposerFactory, processComposerFactory);
  }

  /**
   * Receives the combined and multiple-documents extractors provided above; pdfRenderer takes the
   * result.
   */
  public DocumentDraftExtractor providesDocumentDraftExtractor(
      CombinedDocumentDraftExtractor combinedDocumentDraftExtractor,
      MultipleDocumentsDraftExtractor multipleDocumentsDraftExtractor) {
    return new DocumentDraftExtractor(combinedDocumentDraftExtractor, multipleDocumentsDraftExtractor);
  }

  /**
   * The generic type of ProcessorMonitor is part of the binding, so only a ProcessorMonitor of
   * Document, as provided below, satisfies this parameter.
   */
  public DocumentProcessor providesDocumentProcessor(SapManager sapManager,
      DocumentStoreStrategy documentStoreStrategy, BitmapLruCache pageBitmapLruCache,
      ComposerFactory composerFactory, ProcessorMonitor<Document> monitor) {
    return new DocumentProcessor(sapManager, documentStoreStrategy, pageBitmapLruCache, composerFactory, monitor);
  }

  public ProcessorMonitor<Document> providesDocumentProcessorMonitor(
      DocumentStoreStrategy documentStoreStrategy) {
    return new ProcessorMonitor<>(documentStoreStrategy);
  }

  /**
   * DraftPagesRepository depends only on PageStorageProcessor, the same binding Cleaner uses.
   */
  public DraftPagesRepository providesDraftPagesRepository(
      PageStorageProcessor pageStorageProcessor) {
    return new DraftPagesRepository(pageStorageProcessor);
  }

  public IdCardFileStorage providesIdCardFileStorage(Application application) {
    return new IdCardFileStorage(application);
  }

  public NfcPassportFileStorage providesNfcPassportFileStorage(Application application) {
    return new NfcPassportFileStorage(application);
  }

  /**
   * Like PassportNfcScanner, TIFFWriter is built with no arguments.
   */
  public TIFFWriter providesTiffWriter() {
    return new TIFFWriter();
  }
}
