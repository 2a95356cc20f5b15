/*
 * Robolectric tests of SharedCommonDialog shown directly over a plain Activity, with a listener
 * that records every call it receives. A WeChat Moments tap closes the dialog, tells the listener
 * and records a web share. A poster tap is left to the caller, and showPoster either toasts a
 * failure for null or opens the poster screen, whose own share is checked.
 */
package com.galsalor.lib_shared;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_shared.dialog.SharedCommonDialog;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.share.Poster2ShareActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SharedCommonDialogTest {
    /**
     * Holds listener calls in order: the two-argument call as "newsId toUrl", the int call as its
     * number.
     */
    private final List<String> told = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // ShareAction.shared is static, so it is cleared before each test to keep index 0 this
        // test's share.
        ShareAction.shared.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The latest toast's text, also of blankj's toasts, which show their own view. */
    static String toast() {
        // Yields null when no toast was shown. If the toast has its own view holding an
        // android.R.id.message TextView, the text is read from that view; otherwise ShadowToast's
        // recorded text is used.
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return toast == null ? null : message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private SharedCommonDialog show() {
        SharedCommonDialog dialog = new SharedCommonDialog(activity, "live7", "https://m.app.example/live/7", "直播", "快来看", "", "2", "https://m.app.example/live/7");
        // Both overloads append to told, so the assertions also fix the order of the calls.
        dialog.setViewOnChangeListener(new SharedCommonDialog.OnViewChangeListener() {
            @Override
            public void OnClick(String newsId, String toUrl) {
                told.add(newsId + " " + toUrl);
            }

            @Override
            public void OnClick(int type) {
                told.add(String.valueOf(type));
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void wechatSharesThePageAndTellsTheListener() {
        SharedCommonDialog dialog = show();
        // A Moments tap closes the dialog, reports 2 to the listener and records a WEIXIN_CIRCLE
        // web share with the dialog's URL and title.
        dialog.findViewById(R.id.ll_wx_circle).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[2]", told.toString());
        ShareAction share = ShareAction.shared.get(0);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.platform);
        assertEquals("https://m.app.example/live/7", ((UMWeb) share.media).url);
        assertEquals("直播", ((UMWeb) share.media).title);
    }

    @Test
    public void posterIsLeftToTheCallerAndCancelCloses() {
        SharedCommonDialog dialog = show();
        // A poster tap only passes the id and URL to the listener and leaves the dialog open;
        // cancel then closes it and reports 0, and nothing is shared.
        dialog.findViewById(R.id.ll_poster).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[live7 https://m.app.example/live/7, 0]", told.toString());
        assertTrue(ShareAction.shared.isEmpty());
    }

    @Test
    public void showPosterOpensThePosterScreenWhichSharesThePicture() {
        SharedCommonDialog dialog = show();
        // A null SharedInfo toasts a network failure once the main looper idles and keeps the
        // dialog open.
        dialog.showPoster(null);
        ShadowLooper.idleMainLooper();
        assertEquals("网络连接失败", toast());
        assertTrue(dialog.isShowing());

        // A SharedInfo with posterImgPath closes the dialog and starts the poster screen.
        dialog.showPoster(GsonUtil.changeGsonToBean("{\"posterImgPath\":\"https://img.app.example/poster/live7.png\"}", SharedInfo.class));
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Poster2ShareActivity.class.getName(), started.getComponent().getClassName());
        Poster2ShareActivity poster = Robolectric.buildActivity(Poster2ShareActivity.class, started).setup().get();
        assertTrue(poster.findViewById(R.id.tv_tip).isShown());
        // Sharing from the poster screen sends the poster image to WEIXIN and toasts success.
        poster.findViewById(R.id.tv_share_wx).performClick();
        ShadowLooper.idleMainLooper();
        ShareAction share = ShareAction.shared.get(0);
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        assertEquals("https://img.app.example/poster/live7.png", ((UMImage) share.media).source);
        assertEquals("分享成功", toast());
    }
}
