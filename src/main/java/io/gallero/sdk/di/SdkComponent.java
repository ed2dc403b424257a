/*
 * Declares the objects the SDK's dependency graph hands out. Each method takes no arguments and
 * returns one ready-built dependency, from Android basics (Application, Context) through blob
 * handling and storage to the various scanners and processors. Implementations obtain these
 * through module methods such as the ones the factories in this package call. Every returned type
 * must therefore be satisfiable from the configured modules, and callers fetch objects here
 * instead of constructing them.
 */
package io.gallero.sdk.di;

import android.app.Application;
import android.content.Context;

import io.gallero.multipleobjectsscanner.MultipleObjectsDetector;
import io.gallero.sap.SapManager;
import io.gallero.sdk.barcode.GalleroBarcodeDetector;
import io.gallero.sdk.blob.BlobFactory;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.businesscard.BusinessCardsImageProcessor;
import io.gallero.sdk.chequescanner.ChequeScanner;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.dcscanner.DCScanner;
import io.gallero.sdk.docprocessing.DocumentProcessor;
import io.gallero.sdk.docprocessing.PageProcessor;
import io.gallero.sdk.filterpredictor.FilterPredictor;
import io.gallero.sdk.generictext.GenericTextRecognizer;
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner;
import io.gallero.sdk.idcardscanner.IdCardScanner;
import io.gallero.sdk.mrzscanner.MRZScanner;
import io.gallero.sdk.nfcscanner.passport.PassportNfcScanner;
import io.gallero.sdk.ocr.OpticalCharacterRecognizer;
import io.gallero.sdk.payformscanner.PayFormScanner;
import io.gallero.sdk.persistance.IdCardFileStorage;
import io.gallero.sdk.persistance.NfcPassportFileStorage;
import io.gallero.sdk.persistence.BarcodeFileStorage;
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
import io.gallero.sdk.textorientation.TextOrientationScanner;
import io.gallero.tiffwriter.TIFFWriter;

/**
 * The SDK's object graph, built from AndroidModule, SdkStorageModule and GalleroSdkModule.
 * DaggerSdkComponent is its only implementation.
 */
public interface SdkComponent {
  Application provideApplication();

  Context provideContext();

  BlobManager blobManger();

  BusinessCardsImageProcessor businessCardsImageProcessor();

  Cleaner cleaner();

  DCScanner dcScanner();

  DocumentProcessor documentProcessor();

  ContourDetector contourDetector();

  /**
   * Most scanner factories in this package take a SapManager as input, so obtaining those scanners
   * also requires one.
   */
  SapManager sapManager();

  /**
   * SdkStorageModule builds PageFileStorage from a PageStorageProcessor and a PageStorage, so
   * calling this resolves both of those first.
   */
  PageFileStorage providePageFileStorage();

  GenericTextRecognizer genericTextRecognizer();

  IdCardFileStorage idCardFileStorage();

  IdCardScanner idCardScanner();

  NfcPassportFileStorage nfcPassportFileStorage();

  TIFFWriter tiffWriter();

  BarcodeFileStorage provideBarcodeFileStorage();

  BlobFactory blobFactory();

  BlurEstimator blurEstimator();

  GalleroBarcodeDetector barcodeDetector();

  ChequeScanner chequeScanner();

  HealthInsuranceCardScanner hicScanner();

  FilterPredictor filterPredictor();

  MultipleObjectsDetector multipleObjectsDetector();

  /**
   * Per its module factory, this needs a ContourDetector, PageStorage, DraftPageStorage,
   * PageStorageSettings and ImageProcessor.
   */
  PageStorageProcessor providePageStorageProcessor();

  DraftPagesRepository draftPagesRepository();

  /**
   * Resolving a PageProcessor requires a Context, PageFileStorage, ContourDetector and
   * ImageProcessor, so it also pulls in the PageStorageProcessor chain.
   */
  PageProcessor pageProcessor();

  PageStorage providePageStorage();

  PayFormScanner payFormScanner();

  /**
   * PassportNfcScanner's module method takes no dependencies, so obtaining it resolves nothing
   * else from the graph.
   */
  PassportNfcScanner passportNfcScanner();

  PDFRenderer pdfRenderer();

  PageStorageSettings providePageStorageSettings();

  /**
   * Backed by GalleroSdkModule.textOrientationRecognizer, not by a method named after
   * TextOrientationScanner.
   */
  TextOrientationScanner textOrientationScanner();

  DraftPageStorage provideDraftPageStorage();

  OpticalCharacterRecognizer ocrRecogniser();

  ImageProcessor imageProcessor();

  MRZScanner mrzScanner();
}
