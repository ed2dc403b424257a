package io.gallero.sdk.docdetection;

public final class BuildConfig {

}
