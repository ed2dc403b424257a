package io.gallero.sdk.generic_text.assets;

public final class BuildConfig {}
