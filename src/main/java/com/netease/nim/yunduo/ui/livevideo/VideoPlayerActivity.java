/*
 * Builds a viewer's start info for a recorded video from the launching intent and runs the
 * audience screen inherited from LiveAudienceActivity in video mode. start() applies the like
 * state, hides the coupons, sends product taps to the presenter, requests video and anchor info,
 * counts a play and plays the file.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.content.Intent;
import android.view.View;

import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartAudienceBean;

/** A recorded video in the live room's frame: its file, info, products, likes and counters. */
public class VideoPlayerActivity extends LiveAudienceActivity {

    @Override
    LiveStartAudienceBean startInfo(Intent intent) {
        // The room id fills both the live-room and the video-id slots. The group id, pull URL and
        // begin time are left null.
        LiveStartAudienceBean bean = new LiveStartAudienceBean(intent.getStringExtra("room_id"), null,
                intent.getStringExtra("pusher_id"), intent.getStringExtra("room_id"), intent.getStringExtra("file_id"),
                null, intent.getStringExtra("member_count"), intent.getStringExtra("title_name"), null);
        bean.setPraiseState(parse(intent.getStringExtra("isPraise")));
        bean.setPraiseAmount(parse(intent.getStringExtra("praise")));
        return bean;
    }

    /**
     * Integer.parseInt throws NumberFormatException on null as well, so a missing extra gives 0
     * just as bad text does: "12" gives 12, while "abc" or null gives 0.
     */
    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    void start() {
        setVideoLike(startInfo.getPraiseState(), startInfo.getPraiseAmount());
        tvCoupons.setVisibility(View.GONE);
        tvProducts.setOnClickListener(v -> presenter.getRoomProduct(0, 0));
        presenter.requestVideoInfo(startInfo.getLiveRoomId());
        presenter.requestAnchorInfo();
        presenter.addPlayCount();
        player.play(startInfo.getFileId());
    }

    @Override
    void like() {
        presenter.likeVideo();
    }

    @Override
    String shareType() {
        return "VIDEO";
    }
}
