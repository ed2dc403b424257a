package io.gallero.sdk.gallero_barcode.assets;

public final class BuildConfig {

}
