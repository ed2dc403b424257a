package io.gallero.sdk.multipleobjects;

public final class BuildConfig {

}
