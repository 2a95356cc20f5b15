package com.tencent.liteav.demo.superplayer;

/** Stand-in for Tencent SuperPlayerKit's SuperPlayerDef (a video renderer, not served): the player's modes. */
public class SuperPlayerDef {
    public enum PlayerMode {
        WINDOW, FULLSCREEN, FLOAT
    }
}
