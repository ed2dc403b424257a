package io.gallero.sdk.persistence;

public final class BuildConfig {

}
