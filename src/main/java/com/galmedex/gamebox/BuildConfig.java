package com.galmedex.gamebox;

/** Build constants (written by hand, as the Maven build generates none). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
