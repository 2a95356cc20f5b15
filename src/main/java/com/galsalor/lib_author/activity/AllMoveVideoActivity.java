/*
 * Shows a swipeable ViewPager2 of video entries passed in through the launching Intent, and when
 * the user lands on a page it opens a player screen for that entry and closes itself. onCreate
 * calls setData first because both the adapter and the starting page index come from the extras.
 * The page-change callback passes the selected position to startPlay_smooth, which picks the
 * on-demand or the live audience screen from that entry's video state.
 */
package com.galsalor.lib_author.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.adapter.ViewPagerAllAdapter;
import com.galsalor.lib_author.bean.AllVideoBean;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.SPUtils;

import java.util.List;

public class AllMoveVideoActivity extends Activity {
    Context context;
    ViewPager2 viewPager2;// 播放滑动
    List<AllVideoBean> list_vider;
    AllVideoBean bean;
    ViewPagerAllAdapter viewPagerAllAdapter;
    private String position_ln;
    private String state_ln;
    private String id_ln;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_move_video);
        context = this;
        // 先获取数据
        setData();
        viewPager2 = findViewById(R.id.view_pagerall);
        viewPagerAllAdapter = new ViewPagerAllAdapter(this, list_vider, state_ln);
        viewPager2.setAdapter(viewPagerAllAdapter);
        // The index_new extra is a decimal string; a missing or non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        viewPager2.setCurrentItem(Integer.parseInt(position_ln), false);//设置当前加载位置
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);//页面选中时触发
                Log.w("ftx", "position = " + position);
                startPlay_smooth(position);
            }
        });
    }

    /**
     * Callers must supply LIST as a serializable List of AllVideoBean, plus the string extras
     * state_new and index_new; the list cast is unchecked.
     */
    private void setData() {
        Intent intent = getIntent();
        list_vider = (List<AllVideoBean>) intent.getSerializableExtra("LIST");
        id_ln = intent.getStringExtra("id_new");
        state_ln = intent.getStringExtra("state_new");
        position_ln = intent.getStringExtra("index_new");
    }

    /*
     * 跳转页面
     */
    private void startPlay_smooth(int position) {
        Log.e("Tracer", "当前直播数据滑动--" + position + list_vider.size() + list_vider);
        String videoState = list_vider.get(position).getVideoState();
        AllVideoBean bean = list_vider.get(position);
        Log.e("Tracer", "当前直播数据具体--" + videoState + bean);

        // Only state "2" takes the on-demand branch; every other value, including "1" and "3",
        // takes the live branch.
        if (videoState.equalsIgnoreCase("2")) {//非直播
            // 点播界面
            Bundle bundle = new Bundle();
            bundle.putString("pusher_id", bean.getAuthorId());
            bundle.putString("room_id", bean.getId());
            bundle.putString("file_id",bean.getFileId());
            // String concatenation with an empty string turns the play amount into text for the
            // bundle.
            bundle.putString("member_count", "" + bean.getPlayAmount());
            bundle.putString("title_name", bean.getTitle());

            // The destination is named only by a class-name string passed to jumpActivity;
            // finish() then removes this pager screen, so going back from the player skips it.
            ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.VideoPlayerActivity", bundle);
            finish();
        } else {//1正在直播 3回看直播
            // 播放界面
            Bundle bundle = new Bundle();
            // The viewer's own id is read from the store named sp_user, not from the video entry.
            bundle.putString("user_id", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));//当前进入直播间的用户ID
            bundle.putString("pusher_id", bean.getAuthorId());//直播间推流作者的ID
            bundle.putString("room_id", bean.getId());//直播间的id
            // A null or empty audience count is sent as "0".
            bundle.putString("member_count", TextUtils.isEmpty(bean.getAudienceAmount()) ? "0" : bean.getAudienceAmount());//观看人数
            bundle.putString("group_id", bean.getLiveId());//群组ID
            bundle.putString("pull_url", bean.getRtmppullUrl());
            // Only replays ("3") carry Begin_time; live entries ("1") omit it.
            if (bean.getVideoState().equals("3")) {//1正在直播 3回看直播
                bundle.putString("Begin_time", bean.getBeginTime());//开始直播时间
            }
            ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity", bundle);
            finish();
        }
    }
}
