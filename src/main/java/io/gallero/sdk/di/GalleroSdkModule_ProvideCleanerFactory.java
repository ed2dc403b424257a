/*
 * Static bridge to GalleroSdkModule.provideCleaner that passes the document store strategy and
 * page storage processor through unchanged.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistence.DocumentStoreStrategy;
import io.gallero.sdk.persistence.PageStorageProcessor;
import io.gallero.sdk.persistence.cleanup.Cleaner;

public abstract class GalleroSdkModule_ProvideCleanerFactory implements Factory<Cleaner> {
  public static Cleaner provideCleaner(GalleroSdkModule instance,
      DocumentStoreStrategy documentStoreStrategy,
      PageStorageProcessor pageStorageProcessor) {
    // Throws NullPointerException when the module returns null, so cleaner() never returns null.
    return Preconditions.checkNotNull(instance.provideCleaner(documentStoreStrategy, pageStorageProcessor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
