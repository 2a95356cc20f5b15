package com.galsalor.lib_common.utils;

/** The app's one audio player, shared by the detail screen and its floating window. */
public class AudioPlayerInstance extends AudioRecordPlayerUtil {
    private static final AudioPlayerInstance INSTANCE = new AudioPlayerInstance();

    public static AudioPlayerInstance getInstance() {
        return INSTANCE;
    }
}
