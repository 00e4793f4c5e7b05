package com.valdario.paper;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
