package com.galsalor.lib_common.utils;

import android.media.MediaPlayer;

/** The one audio player of the app (an article's or newsletter's audio), on Android's MediaPlayer. */
public class AudioPlayerInstance {
    private static final AudioPlayerInstance INSTANCE = new AudioPlayerInstance();
    private MediaPlayer player;
    private String playPath;
    private int audioStatus = AudioRecordPlayerUtil.RECORD_OR_PLAY_NO;
    private AudioRecordPlayerUtil.OnRerocdAndPlayTimeChange onPlayTimeChange;

    public static AudioPlayerInstance getInstance() {
        return INSTANCE;
    }

    public void initAudio(String path) {
        stopPlayer();
        playPath = path;
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
        } catch (Exception e) {
            player = null;
        }
    }

    public void startPlayer() {
        if (player == null) {
            return;
        }
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> setStatus(AudioRecordPlayerUtil.RECORD_OR_PLAY_COMPLETE));
        player.prepareAsync();
        setStatus(AudioRecordPlayerUtil.RECORD_OR_PLAY_ING);
    }

    public void changeAudioStatus() {
        if (audioStatus == AudioRecordPlayerUtil.RECORD_OR_PLAY_ING) {
            player.pause();
            setStatus(AudioRecordPlayerUtil.RECORD_OR_PLAY_PAUSE);
        } else if (audioStatus == AudioRecordPlayerUtil.RECORD_OR_PLAY_PAUSE) {
            player.start();
            setStatus(AudioRecordPlayerUtil.RECORD_OR_PLAY_ING);
        }
    }

    public void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        playPath = null;
        setStatus(AudioRecordPlayerUtil.RECORD_OR_PLAY_NO);
    }

    public String getPlayPath() {
        return playPath;
    }

    public int getAudioStatus() {
        return audioStatus;
    }

    public void setOnPlayTimeChange(AudioRecordPlayerUtil.OnRerocdAndPlayTimeChange onPlayTimeChange) {
        this.onPlayTimeChange = onPlayTimeChange;
    }

    private void setStatus(int status) {
        audioStatus = status;
        if (onPlayTimeChange != null) {
            onPlayTimeChange.onPlayTimeChange(status, player == null ? 0 : player.getCurrentPosition() / 1000);
        }
    }
}
