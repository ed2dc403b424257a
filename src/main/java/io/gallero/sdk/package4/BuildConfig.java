package io.gallero.sdk.package4;

public final class BuildConfig {

}
