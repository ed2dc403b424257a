package io.gallero.sdk.docprocessing;

public final class BuildConfig {

}
