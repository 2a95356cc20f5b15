package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for Tencent SuperPlayerKit's SuperPlayerView (a video renderer, not served): a plain
 * view that renders nothing, keeps the video it was asked to play and whether it is playing, and
 * logs what it is asked.
 */
public class SuperPlayerView extends FrameLayout {
    private String fileId;
    private boolean playing;

    public SuperPlayerView(Context context) {
        super(context);
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return SuperPlayerDef.PlayerMode.WINDOW;
    }

    /** Plays the video with this file id. */
    public void play(String fileId) {
        Log.i("SuperPlayerView", "play " + fileId);
        this.fileId = fileId;
        playing = true;
    }

    public void onPause() {
        Log.i("SuperPlayerView", "pause " + fileId);
        playing = false;
    }

    public String getFileId() {
        return fileId;
    }

    public boolean isPlaying() {
        return playing;
    }
}
