package io.gallero.sdk.idcard_scanner;

public final class BuildConfig {

}
