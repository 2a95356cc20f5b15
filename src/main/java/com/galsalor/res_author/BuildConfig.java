package com.galsalor.res_author;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.galsalor.res_author";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "JGHW";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "2.0.00";
}
