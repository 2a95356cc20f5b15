/*
 * Once the layout is bound, plays the "fileId" extra in a new Player and writes each state the
 * player reports into a text view. The player is stopped in onDestroyView.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.content.Context;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;

import live.Player;

/** Plays a live's replay: the file it was opened with, in the player. */
public class VideoReplayActivity extends BaseActivity implements Player.Listener {
    Player player;
    private TextView tvPlayer;

    @Override
    public int bindLayout() {
        return R.layout.activity_video_replay;
    }

    @Override
    public void doBusiness(Context mContext) {
        tvPlayer = findViewById(R.id.tv_replay_player);
        findViewById(R.id.tv_replay_close).setOnClickListener(v -> finish());
        player = new Player(this);
        player.play(getIntent().getStringExtra("fileId"));
    }

    @Override
    public void onState(String state, String source) {
        tvPlayer.setText(getString(R.string.live_player, state, source));
    }

    @Override
    public void onDestroyView() {
        // player is only assigned in doBusiness, so this relies on doBusiness having run first.
        player.stop();
    }
}
