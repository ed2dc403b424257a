/*
 * Puts one IdCardScanningSession, given when the module is built, into the graph of the component
 * that uses this module.
 */
package io.gallero.sdk.ui.di.modules;

import dagger.Module;
import dagger.Provides;

import io.gallero.sdk.ui.view.idcard.IdCardScanningSession;

/**
 * Provides the scanning session of one ID card fragment.
 */
@Module
public class IdCardModule {
  private final IdCardScanningSession idCardScanningSession;

  public IdCardModule(IdCardScanningSession idCardScanningSession) {
    this.idCardScanningSession = idCardScanningSession;
  }

  @Provides
  public IdCardScanningSession provideIdCardScanningSession() {
    // Returns the constructor's object on every call, so all injection points in that component
    // share one session.
    return idCardScanningSession;
  }
}
