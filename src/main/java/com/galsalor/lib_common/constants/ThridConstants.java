package com.galsalor.lib_common.constants;

public class ThridConstants {
    /** Milliseconds between the preloading requests, so they don't all go at once. */
    public static final long INTERFACE_DELAY = 500;
}
