/*
 * Builds the ComposerFactory binding by passing the module a SapManager and two lazily created
 * composer factories, and fails on a null result.
 */
package io.gallero.sdk.di;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.docprocessing.compose.BaseComposerFactory;
import io.gallero.sdk.docprocessing.compose.ComposerFactory;
import io.gallero.sdk.process.compose.P2ComposerFactory;

public abstract class GalleroSdkModule_ProvidesComposerFactoryFactory implements Factory<ComposerFactory> {
  public static ComposerFactory providesComposerFactory(GalleroSdkModule instance,
      SapManager sapManager, Lazy<BaseComposerFactory> baseComposerFactory,
      Lazy<P2ComposerFactory> processComposerFactory) {
    // The Lazy handles go through unresolved, so neither factory is created until the module's
    // code calls get on it.
    return Preconditions.checkNotNull(instance.providesComposerFactory(sapManager, baseComposerFactory, processComposerFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
