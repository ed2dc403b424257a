package io.gallero.sdk.idcard_scanner.assets;

public final class BuildConfig {}
