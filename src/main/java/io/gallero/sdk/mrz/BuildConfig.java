package io.gallero.sdk.mrz;

public final class BuildConfig {

}
