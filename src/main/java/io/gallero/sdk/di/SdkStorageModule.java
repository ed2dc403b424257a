/*
 * Constructs the page storage objects in dependency order. PageStorageSettings comes first, then
 * PageStorage and DraftPageStorage from those settings, then PageFileStorage from a
 * PageStorageProcessor, a PageStorage and the stored Application.
 */
package io.gallero.sdk.di;

import android.app.Application;

import io.gallero.sdk.persistence.DraftPageStorage;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.persistence.PageStorage;
import io.gallero.sdk.persistence.PageStorageProcessor;
import io.gallero.sdk.persistence.PageStorageSettings;

/**
 * Provides the page storages. DaggerSdkComponent keeps one instance of each.
 */
public class SdkStorageModule {
  private final Application application;

  public SdkStorageModule(Application application) {
    this.application = application;
  }

  public PageStorageSettings providePageStorageSettings() {
    return new PageStorageSettings();
  }

  public PageStorage providePageStorage(PageStorageSettings pageStorageSettings) {
    return new PageStorage(pageStorageSettings);
  }

  public DraftPageStorage provideDraftPageStorage(PageStorageSettings pageStorageSettings) {
    return new DraftPageStorage(pageStorageSettings);
  }

  /**
   * Takes the Application from the module's field rather than from a parameter. The module must
   * therefore be created with the correct Application before the graph is built.
   */
  public PageFileStorage providePageFileStorage(PageStorageProcessor pageStorageProcessor,
      PageStorage pageStorage) {
    return new PageFileStorage(pageStorageProcessor, pageStorage, application);
  }
}
