package com.lorlelor.whatsweb.recover.scan;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.lorlelor.whatsweb.recover.scan";
}
