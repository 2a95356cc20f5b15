/*
 * Checks the health examination screens against the server's canned replies: the index banners and
 * types, the paged examination list, the hospital and doctor lists, and replies that arrive after
 * screens are gone. Each test builds an Activity and idles the main looper through StandIn until a
 * view condition holds. It then reads rows by adapter position or checks the Intent that a tap
 * started. examinationPages turns the server's log of getExaminationList calls into
 * "page:category:size" strings, so paging is judged by the requests that were sent and not only by
 * the rows.
 */
package com.netease.nim.yunduo.ui.health_examination;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;
import com.netease.nim.yunduo.ui.capacity_detection.AddEquipmentActivity;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import backend.Reply;
import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HealthExaminationTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Works only for positions that have a bound view holder; a position that is off screen has
     * none.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Taps the row and answers the screen it starts. */
    private static Intent tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Each call takes the next Intent the application recorded, or null if the tap started
        // nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private List<String> examinationPages() {
        return standIn.server.received().stream().filter(r -> r.path.endsWith("/getExaminationList"))
                .map(r -> r.param("nowPage") + ":" + r.param("categoryUuid") + ":" + r.param("pageShow")).collect(Collectors.toList());
    }

    private HealthTestActivity startHealthTest() {
        HealthTestActivity screen = Robolectric.buildActivity(HealthTestActivity.class).setup().get();
        // A non-empty examination list means both the index and the first examination page have
        // come back.
        StandIn.idleUntil(() -> list(screen, R.id.rv_health_examination).getAdapter().getItemCount() > 0);
        return screen;
    }

    @Test
    public void theIndexShowsTheBannersAndTheChildrenOfTheTypes() {
        HealthTestActivity screen = startHealthTest();
        assertEquals(2, ((LinearLayout) screen.findViewById(R.id.ll_health_banner)).getChildCount());
        RecyclerView types = list(screen, R.id.rv_health_type);
        assertEquals(6, types.getAdapter().getItemCount());
        assertEquals("血糖仪", text(types, 3, R.id.tv_content));
        assertEquals("https://api.health.example/api/front/productList/toProductList?categoryUuid=k-tumor",
                tap(types, 1).getStringExtra("param_url"));
        Intent device = tap(types, 3);
        assertEquals(AddEquipmentActivity.class.getName(), device.getComponent().getClassName());
        // The device row at position 3 carries report position 2, and the add-equipment screen is
        // expected to show it as its label.
        assertEquals(2, device.getIntExtra("intent_report_position", 0));
        Activity add = Robolectric.buildActivity(AddEquipmentActivity.class, device).setup().get();
        assertEquals("设备 2", ((TextView) ((ViewGroup) add.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }

    @Test
    public void theFirstTypesExaminationsComePageByPageAsTheListIsScrolled() {
        HealthTestActivity screen = startHealthTest();
        RecyclerView examinations = list(screen, R.id.rv_health_examination);
        // The page size is 10, so the first page fills exactly 10 rows.
        assertEquals(10, examinations.getAdapter().getItemCount());
        assertEquals("全基因组检测", text(examinations, 0, R.id.tv_name));
        assertEquals("唾液采样", text(examinations, 0, R.id.tv_sampling));
        assertEquals("¥1999.00", text(examinations, 0, R.id.tv_money));
        assertEquals("https://api.health.example/api/front/product/toProduct/e01", tap(examinations, 0).getStringExtra("param_url"));
        // Reaching the last row asks for page 2, and the count then grows to 12, the server's
        // total.
        examinations.scrollToPosition(9);
        StandIn.idleUntil(() -> examinations.getAdapter().getItemCount() == 12);
        examinations.scrollToPosition(11);
        // Reaching the end again asks for page 3, which adds no rows.
        StandIn.idleUntil(() -> examinationPages().size() == 3);
        // After that empty page, further scrolling must send nothing, so the log stays at pages 1
        // to 3.
        examinations.scrollToPosition(0);
        examinations.scrollToPosition(11);
        standIn.idleUntilQuiet(300);
        assertEquals(List.of("1:t-home:10", "2:t-home:10", "3:t-home:10"), examinationPages());
        assertEquals(12, examinations.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyIndexOnlyToastsAndAnEmptyPageIsAskedForAgain() {
        // The index reply has code "0000" but no data; the test expects only a toast and no type
        // rows.
        standIn.server.on("/api/appinteface/apphealthexamination/healthExaminationIndex/7e308075ec8b476cba0115ec0b6ff7dc",
                request -> Reply.ok("0000", null));
        HealthTestActivity screen = Robolectric.buildActivity(HealthTestActivity.class).setup().get();
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络不给力,稍后请重试!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(screen, R.id.rv_health_type).getChildCount());
        standIn.server.on("/api/appinteface/apphealthexamination/getExaminationList", request -> Reply.ok("0000", null));
        // An empty page does not move paging forward, so the second call asks for page 1 again.
        screen.presenter.requestExaminationList("t-home", 10);
        standIn.idleUntilQuiet(300);
        screen.presenter.requestExaminationList("t-home", 10);
        standIn.idleUntilQuiet(300);
        assertEquals(List.of("1:t-home:10", "1:t-home:10"), examinationPages());
    }

    @Test
    public void repliesThatComeAfterTheScreensAreLeftAreDropped() {
        // Screens destroyed right after create must not fail when their replies arrive later.
        Robolectric.buildActivity(HealthTestActivity.class).create().destroy();
        Robolectric.buildActivity(HospitalActivity.class).create().destroy();
        ActivityController<HealthTestActivity> screen = Robolectric.buildActivity(HealthTestActivity.class).setup();
        StandIn.idleUntil(() -> list(screen.get(), R.id.rv_health_examination).getAdapter().getItemCount() > 0);
        // Page 2 is requested and the screen is closed before the reply is handled; the request
        // still appears in the log.
        screen.get().presenter.requestExaminationList("t-home", 10);
        screen.pause().stop().destroy();
        standIn.idleUntilQuiet(300);
        assertEquals(List.of("1:t-home:10", "2:t-home:10"), examinationPages());
    }

    @Test
    public void aHospitalRowOpensItsPageInTheBrowser() {
        HospitalActivity screen = Robolectric.buildActivity(HospitalActivity.class).setup().get();
        RecyclerView hospitals = list(screen, R.id.rv_hospital_doctor);
        // The adapter is set only when the reply arrives, so the wait checks for a non-null
        // adapter rather than a row count.
        StandIn.idleUntil(() -> hospitals.getAdapter() != null);
        assertEquals(3, hospitals.getAdapter().getItemCount());
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.ll_health_banner)).getChildCount());
        assertEquals("上海瑞金医院", text(hospitals, 1, R.id.tv_content));
        Intent page = tap(hospitals, 1);
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        Activity browser = Robolectric.buildActivity(BrowserActivity.class, page).setup().get();
        WebView web = (WebView) ((ViewGroup) browser.findViewById(R.id.wv_browser)).getChildAt(0);
        // The hospital's relative detail path is resolved against the server URL before the
        // browser loads it.
        assertEquals(standIn.server.url() + "/hospital/detail?id=h2", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theDoctorScreenListsTheDoctors() {
        DoctorActivity screen = Robolectric.buildActivity(DoctorActivity.class).setup().get();
        RecyclerView doctors = list(screen, R.id.rv_hospital_doctor);
        StandIn.idleUntil(() -> doctors.getAdapter() != null);
        assertEquals(2, doctors.getAdapter().getItemCount());
        assertEquals("刘芳 副主任医师", text(doctors, 1, R.id.tv_content));
        assertEquals("https://h5.health.example/doctor/detail?id=d1", tap(doctors, 0).getStringExtra("param_url"));
    }
}
