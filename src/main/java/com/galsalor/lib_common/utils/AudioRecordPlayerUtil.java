/*
 * Wraps a single MediaPlayer that loads one source at a time and tracks a play state among the
 * four RECORD_OR_PLAY constants. initAudio releases the previous player and prepares the new
 * source asynchronously. startPlayer starts playback at once if preparation has finished,
 * otherwise it sets a flag so the prepared listener starts it. Every state change goes through
 * setAudioStatus, which passes the state and the whole seconds played to the listener's
 * onPlayTimeChange. stopPlayer, and a failed setDataSource, free the player and return to
 * RECORD_OR_PLAY_NO.
 */
package com.galsalor.lib_common.utils;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays one audio file or URL on Android's MediaPlayer and reports each change of its state, with
 * the position in seconds, to the listener.
 */
public class AudioRecordPlayerUtil {
    public static final int RECORD_OR_PLAY_NO = 0;
    public static final int RECORD_OR_PLAY_ING = 1;
    public static final int RECORD_OR_PLAY_PAUSE = 2;
    public static final int RECORD_OR_PLAY_COMPLETE = 3;

    private MediaPlayer player;
    private String playPath;
    private int audioStatus = RECORD_OR_PLAY_NO;
    private boolean prepared;
    /**
     * Set when startPlayer runs before preparation ends, so the prepared listener can start
     * playback then.
     */
    private boolean startWhenPrepared;
    private OnRerocdAndPlayTimeChange onPlayTimeChange;

    public interface OnRerocdAndPlayTimeChange {
        void onRerocdTimeChange(int state, long seconds);

        void onPlayTimeChange(int state, long seconds);
    }

    /** Loads the audio; startPlayer plays it once it is ready. */
    public void initAudio(String path) {
        release();
        playPath = path;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (startWhenPrepared) {
                startPlayer();
            }
        });
        player.setOnCompletionListener(mp -> setAudioStatus(RECORD_OR_PLAY_COMPLETE));
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            Log.e("AudioRecordPlayerUtil", "cannot play " + path, e);
            stopPlayer();
        }
    }

    public void startPlayer() {
        if (player == null) {
            return;
        }
        // Example: called right after initAudio, prepared is false, so the flag is set and nothing
        // plays yet. The prepared listener then calls back here with prepared true, which clears
        // the flag and starts playback.
        startWhenPrepared = !prepared;
        if (prepared) {
            player.start();
            setAudioStatus(RECORD_OR_PLAY_ING);
        }
    }

    /** Pauses while playing, plays on while paused. */
    public void changeAudioStatus() {
        if (audioStatus == RECORD_OR_PLAY_ING) {
            player.pause();
            setAudioStatus(RECORD_OR_PLAY_PAUSE);
        } else if (audioStatus == RECORD_OR_PLAY_PAUSE) {
            startPlayer();
        }
    }

    public void stopPlayer() {
        release();
        setAudioStatus(RECORD_OR_PLAY_NO);
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        startWhenPrepared = false;
        playPath = null;
    }

    public String getPlayPath() {
        return playPath;
    }

    public int getAudioStatus() {
        return audioStatus;
    }

    public void setOnPlayTimeChange(OnRerocdAndPlayTimeChange onPlayTimeChange) {
        this.onPlayTimeChange = onPlayTimeChange;
    }

    private void setAudioStatus(int status) {
        audioStatus = status;
        if (onPlayTimeChange != null) {
            onPlayTimeChange.onPlayTimeChange(status, player == null ? 0 : player.getCurrentPosition() / 1000);
        }
    }
}
