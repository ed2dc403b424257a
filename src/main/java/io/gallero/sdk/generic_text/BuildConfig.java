package io.gallero.sdk.generic_text;

public final class BuildConfig {

}
