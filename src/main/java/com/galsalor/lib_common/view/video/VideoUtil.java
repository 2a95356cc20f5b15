package com.galsalor.lib_common.view.video;

import android.content.Context;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/** The one video player that the video rows share. */
public class VideoUtil {
    private static final VideoUtil INSTANCE = new VideoUtil();
    private SuperPlayerView msuperPlayerView;

    public static VideoUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        msuperPlayerView = new SuperPlayerView(context);
    }

    public SuperPlayerView getMsuperPlayerView() {
        return msuperPlayerView;
    }

    /** Pauses the video that is playing. */
    public void play_pause_mv() {
        if (msuperPlayerView.isPlaying()) {
            msuperPlayerView.onPause();
        }
    }
}
