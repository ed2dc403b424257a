/*
 * Supplies a PassportNfcScanner by calling GalleroSdkModule.providesPassportNfcScanner. That
 * method takes no dependencies, so this factory holds only the module. The static helper turns a
 * null result into a NullPointerException.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.nfcscanner.passport.PassportNfcScanner;

public final class GalleroSdkModule_ProvidesPassportNfcScannerFactory implements Factory<PassportNfcScanner> {
  private final GalleroSdkModule module;

  public GalleroSdkModule_ProvidesPassportNfcScannerFactory(GalleroSdkModule module) {
    this.module = module;
  }

  @Override
  public PassportNfcScanner get() {
    // Calls the module afresh on every get(), and no instance is kept here.
    return providesPassportNfcScanner(module);
  }

  public static GalleroSdkModule_ProvidesPassportNfcScannerFactory create(GalleroSdkModule module) {
    return new GalleroSdkModule_ProvidesPassportNfcScannerFactory(module);
  }

  public static PassportNfcScanner providesPassportNfcScanner(GalleroSdkModule instance) {
    return Preconditions.checkNotNull(instance.providesPassportNfcScanner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
