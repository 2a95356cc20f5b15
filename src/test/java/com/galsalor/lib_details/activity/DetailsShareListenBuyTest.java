/*
 * Robolectric tests that drive the article detail screen, opened through the
 * DetailsMainActivityTest helpers, and check its share button, listen button and paywall row. Each
 * test first waits until the screen's row types include a given value, which shows the article has
 * loaded, and only then clicks. Sharing goes through the SharedDialog to either the poster screen,
 * which asks the rule's server for a poster, or a recorded ShareAction. Listening may pass through
 * the overlay settings screen before FloatingService starts, and the audio player is a singleton
 * that tearDown stops so its state does not leak into the next test.
 */
package com.galsalor.lib_details.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;

import com.galsalor.lib_common.utils.AudioPlayerInstance;
import com.galsalor.lib_common.utils.AudioRecordPlayerUtil;
import com.galsalor.lib_details.float_layout.FloatingService;
import com.galsalor.lib_shared.dialog.SharedDialog;
import com.galsalor.res_details.R;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.StandIn;
import com.netease.nim.yunduo.ui.newspaper.SubscriptionNewspaperActivity;
import com.netease.nim.yunduo.ui.share.Poster2ShareActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import backend.Request;

import static com.galsalor.lib_details.activity.DetailsMainActivityTest.open;
import static com.galsalor.lib_details.activity.DetailsMainActivityTest.row;
import static com.galsalor.lib_details.activity.DetailsMainActivityTest.types;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail screen's share button, listen button and paywall row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class DetailsShareListenBuyTest {
    /**
     * The rule supplies the server whose received requests and stored data the tests read, plus
     * the idleUntil helpers used to wait on asynchronous work.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() {
        // App.switchData is static, so it must be set before any activity opens; it turns on the
        // "comment" function switch with the value "1".
        App.switchData = "[{\"switchKeyName\":\"comment\",\"functionSwitch\":\"1\"}]";
        // Both audio URLs are registered with ShadowMediaPlayer with a 60000 ms duration and no
        // preparation delay, so the player can prepare either one.
        for (String audio : new String[]{"https://media.app.example/audio/101.mp3", "https://media.app.example/audio/e-201.mp3"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    /**
     * Opens article newsId on channel ch-1 and blocks until row type 10 appears, so callers always
     * get a screen whose content rows are already bound.
     */
    private static DetailsMainActivity loaded(String newsId) {
        DetailsMainActivity activity = open("news_id", newsId, "channel_id", "ch-1").get();
        StandIn.idleUntil(() -> types(activity).contains(10));
        return activity;
    }

    @After
    public void tearDown() {
        // AudioPlayerInstance is shared across tests; stopping it here keeps one test's playing
        // status out of the next test's assertions.
        AudioPlayerInstance.getInstance().stopPlayer();
    }

    @Test
    public void shareAsksForTheShareInfoAndItsPosterOpensThePosterScreen() {
        DetailsMainActivity activity = loaded("n-101");
        activity.findViewById(R.id.btn_share).performClick();
        // The board appears only after the share info comes back, so the test waits until the
        // latest dialog is a showing SharedDialog.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SharedDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_poster).performClick();
        // The poster screen is checked as soon as it starts; the poster request it triggers is
        // awaited on the next line.
        assertEquals(Poster2ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        StandIn.idleUntil(() -> standIn.server.data("share").getJSONArray("posters").size() == 1);
        // The first request whose path ends in doAppArticleShare/app carries the article id as
        // uuid and a toUrl built from it with the channel, e.g. n-101 and ch-1 give
        // ...n-101?channel=ch-1.
        Request poster = standIn.server.received().stream().filter(r -> r.path.endsWith("doAppArticleShare/app")).findFirst().get();
        assertEquals("n-101", poster.param("uuid"));
        assertEquals("https://m.app.example/share/article/n-101?channel=ch-1", poster.param("toUrl"));
    }

    @Test
    public void anArticleWithAPictureIsSharedToWechatWithItsPicture() {
        // ShareAction.shared is a static list, so clearing it makes index 0 this test's share.
        ShareAction.shared.clear();
        DetailsMainActivity activity = loaded("n-101");
        activity.findViewById(R.id.btn_share).performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SharedDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        // The share is recorded only after the thumbnail has loaded, so the test waits for the
        // list to fill.
        StandIn.idleUntil(() -> !ShareAction.shared.isEmpty());
        UMWeb web = (UMWeb) ShareAction.shared.get(0).media;
        assertEquals("https://m.app.example/share/article/n-101?channel=ch-1", web.url);
        assertEquals(64, ((Bitmap) web.thumb.source).getWidth());
    }

    @Test
    public void listenAsksForTheOverlayThenPlaysInTheFloatingWindow() {
        Application app = RuntimeEnvironment.getApplication();
        // With overlay drawing denied, tapping listen must first open the overlay permission
        // settings screen.
        ShadowSettings.setCanDrawOverlays(false);
        DetailsMainActivity activity = loaded("n-101");
        row(activity, R.id.rv_details, 0).findViewById(R.id.iv_read).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        // Audio is already playing once the main looper idles, before the permission answer
        // arrives.
        ShadowLooper.idleMainLooper();
        assertEquals(AudioRecordPlayerUtil.RECORD_OR_PLAY_ING, AudioPlayerInstance.getInstance().getAudioStatus());

        ShadowSettings.setCanDrawOverlays(true);
        // The result comes back as cancelled, yet the floating window is still expected to start
        // because the permission is now granted.
        shadowOf(activity).receiveResult(asked, android.app.Activity.RESULT_CANCELED, null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(FloatingService.class.getName(), service.getComponent().getClassName());
        // The cover extra is the article image served by the rule's server at /news/101.jpg.
        assertEquals(standIn.server.url() + "/news/101.jpg", service.getStringExtra("cover"));
    }

    @Test
    public void listeningToANewsletterFetchesItsAudio() {
        // Overlay drawing is granted up front, so the click starts the service with no settings
        // screen in between.
        ShadowSettings.setCanDrawOverlays(true);
        // news_type "1" opens e-201 as a newsletter, which is ready once row type 3 appears.
        DetailsMainActivity activity = open("news_id", "e-201", "news_type", "1").get();
        StandIn.idleUntil(() -> types(activity).contains(3));
        row(activity, R.id.rv_details, 0).findViewById(R.id.iv_read).performClick();
        // A newsletter passes an empty cover to the floating service.
        assertEquals("", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("cover"));
        // The newsletter's audio arrives asynchronously, so the test waits for the player to
        // report playing before checking its path.
        StandIn.idleUntil(() -> AudioPlayerInstance.getInstance().getAudioStatus() == AudioRecordPlayerUtil.RECORD_OR_PLAY_ING);
        assertEquals("https://media.app.example/audio/e-201.mp3", AudioPlayerInstance.getInstance().getPlayPath());
    }

    @Test
    public void thePaywallRowOpensTheSubscription() {
        DetailsMainActivity activity = open("news_id", "e-202", "news_type", "1").get();
        StandIn.idleUntil(() -> types(activity).contains(18));
        // The paywall row's position is looked up via indexOf(18) rather than being fixed.
        row(activity, R.id.rv_details, types(activity).indexOf(18)).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionNewspaperActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("e-202", started.getStringExtra("id"));
        assertEquals("健康周报 第13期", started.getStringExtra("title"));
        assertEquals("13", started.getStringExtra("orderTo"));
    }
}
