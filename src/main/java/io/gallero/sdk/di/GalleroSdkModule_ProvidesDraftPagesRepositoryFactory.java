/*
 * Supplies the DraftPagesRepository binding by handing the module's provider method a
 * PageStorageProcessor.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistence.DraftPagesRepository;
import io.gallero.sdk.persistence.PageStorageProcessor;

public abstract class GalleroSdkModule_ProvidesDraftPagesRepositoryFactory implements Factory<DraftPagesRepository> {
  public static DraftPagesRepository providesDraftPagesRepository(GalleroSdkModule instance,
      PageStorageProcessor pageStorageProcessor) {
    // The repository is whatever the module builds; a null result throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(instance.providesDraftPagesRepository(pageStorageProcessor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
