/*
 * Supplies the TIFFWriter binding from the module's no-argument provider method.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.gallero.tiffwriter.TIFFWriter;

public abstract class GalleroSdkModule_ProvidesTiffWriterFactory implements Factory<TIFFWriter> {
  public static TIFFWriter providesTiffWriter(GalleroSdkModule instance) {
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.providesTiffWriter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
