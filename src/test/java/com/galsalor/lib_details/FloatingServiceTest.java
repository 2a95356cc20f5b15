/*
 * Checks that FloatingService shows one overlay window tied to the shared AudioPlayerInstance. Its
 * status icon follows play and pause, a second start reuses the window, and the close button stops
 * the player and removes the window. setUp allows overlays and registers the clip with
 * ShadowMediaPlayer; tearDown stops the singleton player so playback state does not carry into the
 * next test. Windows are read back from the shadow window manager rather than from the service.
 */
package com.galsalor.lib_details;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.galsalor.lib_common.utils.AudioPlayerInstance;
import com.galsalor.lib_common.utils.AudioRecordPlayerUtil;
import com.galsalor.lib_details.float_layout.FloatingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FloatingServiceTest {
    /**
     * The same string is registered with ShadowMediaPlayer in setUp and passed to initAudio, so
     * the shadow knows this clip's length.
     */
    static final String AUDIO = "https://media.app.example/audio/n1002.mp3";

    @Before
    public void setUp() {
        ShadowSettings.setCanDrawOverlays(true);
        // MediaInfo(60000, 0) describes a 60,000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        AudioPlayerInstance.getInstance().stopPlayer();
    }

    /**
     * Lists the views added through the application's window manager, which is where the service
     * puts its overlay.
     */
    static List<View> windows() {
        ShadowWindowManagerImpl manager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        return manager.getViews();
    }

    static int statusIcon() {
        // Returns the resource id that the status icon's drawable was created from, so tests can
        // compare it with mipmap ids.
        return shadowOf(((ImageView) windows().get(0).findViewById(R.id.iv_audio_status)).getDrawable()).getCreatedFromResId();
    }

    /**
     * create runs onCreate once; each test then sends start commands to this same service
     * instance.
     */
    private final ServiceController<FloatingService> service = Robolectric.buildService(FloatingService.class).create();

    private void startWindow(String cover) {
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1.
        service.withIntent(new Intent().putExtra("cover", cover)).startCommand(0, 1);
    }

    @Test
    public void theWindowFollowsThePlayerAndClosesIt() {
        startWindow("https://img.app.example/n1002.png");
        AudioPlayerInstance player = AudioPlayerInstance.getInstance();
        player.initAudio(AUDIO);
        player.startPlayer();
        ShadowLooper.idleMainLooper();
        assertEquals(AudioRecordPlayerUtil.RECORD_OR_PLAY_ING, player.getAudioStatus());
        assertEquals(1, windows().size());
        // While the clip plays, the icon shows the stop image; after a click pauses it, the icon
        // shows the start image.
        assertEquals(R.mipmap.icon_audio_stop, statusIcon());

        windows().get(0).findViewById(R.id.iv_audio_status).performClick();
        assertEquals(AudioRecordPlayerUtil.RECORD_OR_PLAY_PAUSE, player.getAudioStatus());
        assertEquals(R.mipmap.icon_audio_start, statusIcon());

        // A second listen keeps the one window, which still closes the player.
        startWindow("");
        assertEquals(1, windows().size());
        windows().get(0).findViewById(R.id.iv_audio_close).performClick();
        assertEquals(AudioRecordPlayerUtil.RECORD_OR_PLAY_NO, player.getAudioStatus());
        assertTrue(windows().isEmpty());
    }

    @Test
    public void aStickyRestartWithoutItsIntentShowsTheWindow() {
        // Passes a null intent, as the system does when it restarts a sticky service; the window
        // still appears.
        service.get().onStartCommand(null, 0, 1);
        assertEquals(1, windows().size());
    }
}
