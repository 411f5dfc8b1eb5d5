package com.zenlara.PhotoAntiDuplicate;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
