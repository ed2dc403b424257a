/*
 * Supplies a DocumentStoreStrategy by reading a Context and a SharedPreferences from two providers
 * on every get() and handing both to GalleroSdkModule.provideDocumentStoreStrategy, which
 * constructs a new strategy each time.
 */
package io.gallero.sdk.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.sdk.persistence.DocumentStoreStrategy;

import javax.inject.Provider;

public final class GalleroSdkModule_ProvideDocumentStoreStrategyFactory implements Factory<DocumentStoreStrategy> {
  private final GalleroSdkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public GalleroSdkModule_ProvideDocumentStoreStrategyFactory(GalleroSdkModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DocumentStoreStrategy get() {
    // Context is fetched before the preferences; the static method below does the same work for
    // callers that already hold both values.
    return provideDocumentStoreStrategy(module, contextProvider.get(), preferencesProvider.get());
  }

  public static GalleroSdkModule_ProvideDocumentStoreStrategyFactory create(GalleroSdkModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    return new GalleroSdkModule_ProvideDocumentStoreStrategyFactory(module, contextProvider, preferencesProvider);
  }

  public static DocumentStoreStrategy provideDocumentStoreStrategy(GalleroSdkModule instance,
      Context context, SharedPreferences preferences) {
    // A null strategy is rejected with NullPointerException and this message, so neither get() nor
    // the static method returns null.
    return Preconditions.checkNotNull(instance.provideDocumentStoreStrategy(context, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
