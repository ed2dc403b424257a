/*
 * Supplies a BaseComposerFactory by reading a SimpleComposer and a JpegComposer from its providers
 * on each get() and passing them to GalleroSdkModule.provideBaseComposerFactory. A single get()
 * therefore obtains both composers before the BaseComposerFactory exists.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.docprocessing.compose.BaseComposerFactory;
import io.gallero.sdk.docprocessing.compose.JpegComposer;
import io.gallero.sdk.docprocessing.compose.SimpleComposer;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvideBaseComposerFactoryFactory implements Factory<BaseComposerFactory> {
  private final GalleroSdkModule module;

  private final Provider<SimpleComposer> simpleComposerProvider;

  private final Provider<JpegComposer> jpegComposerProvider;

  public GalleroSdkModule_ProvideBaseComposerFactoryFactory(GalleroSdkModule module,
      Provider<SimpleComposer> simpleComposerProvider,
      Provider<JpegComposer> jpegComposerProvider) {
    this.module = module;
    this.simpleComposerProvider = simpleComposerProvider;
    this.jpegComposerProvider = jpegComposerProvider;
  }

  @Override
  public BaseComposerFactory get() {
    // SimpleComposer is read first, then JpegComposer, matching the module method's parameter
    // order.
    return provideBaseComposerFactory(module, simpleComposerProvider.get(), jpegComposerProvider.get());
  }

  public static GalleroSdkModule_ProvideBaseComposerFactoryFactory create(GalleroSdkModule module,
      Provider<SimpleComposer> simpleComposerProvider,
      Provider<JpegComposer> jpegComposerProvider) {
    return new GalleroSdkModule_ProvideBaseComposerFactoryFactory(module, simpleComposerProvider, jpegComposerProvider);
  }

  public static BaseComposerFactory provideBaseComposerFactory(GalleroSdkModule instance,
      SimpleComposer simpleComposer, JpegComposer jpegComposer) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideBaseComposerFactory(simpleComposer, jpegComposer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
