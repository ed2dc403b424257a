package io.gallero.sdk.payform;

public final class BuildConfig {

}
