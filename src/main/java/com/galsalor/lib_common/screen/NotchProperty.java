package com.galsalor.lib_common.screen;

/** The notch of the screen: its height in pixels, 0 when there is none. */
public class NotchProperty {
    private final int notchHeight;

    public NotchProperty(int notchHeight) {
        this.notchHeight = notchHeight;
    }

    public int getNotchHeight() {
        return notchHeight;
    }
}
