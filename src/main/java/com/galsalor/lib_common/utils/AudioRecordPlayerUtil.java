package com.galsalor.lib_common.utils;

/** The audio player's states, and the listener told of each change. */
public class AudioRecordPlayerUtil {
    public static final int RECORD_OR_PLAY_NO = 0;
    public static final int RECORD_OR_PLAY_ING = 1;
    public static final int RECORD_OR_PLAY_PAUSE = 2;
    public static final int RECORD_OR_PLAY_COMPLETE = 3;

    public interface OnRerocdAndPlayTimeChange {
        void onRerocdTimeChange(int state, long seconds);

        void onPlayTimeChange(int state, long seconds);
    }
}
