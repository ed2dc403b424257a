/*
 * Supplies a MultipleObjectsDetector built by GalleroSdkModule.providesMultipleObjectsDetector
 * from a SapManager alone; this type needs no BlobManager. get() resolves the SapManager at call
 * time, and the static helper throws NullPointerException if the module returns null.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.multipleobjectsscanner.MultipleObjectsDetector;
import io.gallero.sap.SapManager;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvidesMultipleObjectsDetectorFactory implements Factory<MultipleObjectsDetector> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  public GalleroSdkModule_ProvidesMultipleObjectsDetectorFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
  }

  @Override
  public MultipleObjectsDetector get() {
    // Resolves the SapManager again and calls the module on each invocation. Repeated get() calls
    // may therefore return distinct detectors, unless the module itself returns a shared one.
    return providesMultipleObjectsDetector(module, sapManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesMultipleObjectsDetectorFactory create(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    return new GalleroSdkModule_ProvidesMultipleObjectsDetectorFactory(module, sapManagerProvider);
  }

  public static MultipleObjectsDetector providesMultipleObjectsDetector(GalleroSdkModule instance,
      SapManager sapManager) {
    return Preconditions.checkNotNull(instance.providesMultipleObjectsDetector(sapManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
