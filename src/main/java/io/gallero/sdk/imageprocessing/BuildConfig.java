package io.gallero.sdk.imageprocessing;

public final class BuildConfig {

}
