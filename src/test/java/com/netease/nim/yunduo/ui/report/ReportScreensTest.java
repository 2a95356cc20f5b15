/*
 * Drives the report screens through Robolectric: each test starts an activity, waits for text to
 * appear in its view tree, clicks rows or buttons by their exact text and, for rows that open
 * another screen, builds that screen from the intent the click recorded. Assertions check both
 * what the screens show and what the StandIn server recorded, either the requests it received or
 * its "report" data, which the tests read back to confirm that binds, doctors, people and saved
 * reports really changed. Because replies arrive asynchronously, every action that calls the
 * server is followed by StandIn.idleUntil before anything is asserted.
 */
package com.netease.nim.yunduo.ui.report;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {
    @Rule
    public StandIn standIn = new StandIn();
    /**
     * Holds the picture files that the upload test hands to the screen as its chosen images; they
     * are deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Extras are read as key/value pairs: ("showUuid", "c0002", "parentMenuName", "x") gives two
     * extras, and an odd trailing key is dropped because the loop needs both i and i + 1 in range.
     */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the activity through create, start and resume, so its first requests can
        // already be on their way when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the row with the text and opens the screen it starts. */
    private static Activity follow(Activity from, String row) throws Exception {
        // Rows appear only once the list request has been answered; clicking earlier would find no
        // view and throw.
        StandIn.idleUntil(() -> texts(from).contains(row));
        click(from, row);
        // Pops the intent that the click recorded; if the click started nothing, next is null and
        // the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component, so the test follows whichever screen the
        // row opens, and passing the same intent hands its extras to that screen.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private static void click(Activity activity, String text) {
        find(activity.getWindow().getDecorView(), text).performClick();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * buttons included, since they are TextViews; it returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check sits in the loop condition, so for a leaf view the loop body never
        // runs.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Visibility isn't checked, so a view that is hidden but still attached counts as present;
     * assertFalse on this list only passes when the view is not in the tree at all.
     */
    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String status(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_report_status)).getText().toString();
    }

    /**
     * Returns null instead of reading the text while no toast has been shown, so a check like
     * "x".equals(toast()) can be polled from the first moment.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Matches by path suffix against every request received so far, so any earlier call to that
     * endpoint during the test counts.
     */
    private boolean asked(String path) {
        return standIn.server.received().stream().anyMatch(request -> request.path.endsWith(path));
    }

    /**
     * Returns the first bind in the server's current "binds" array with this master and sub, or
     * null once it has been removed.
     */
    private JSONObject bind(String master, String sub) {
        return standIn.server.data("report").getJSONArray("binds").toJavaList(JSONObject.class).stream()
                .filter(b -> master.equals(b.getString("master")) && sub.equals(b.getString("sub"))).findFirst().orElse(null);
    }

    /**
     * Walks from the type list down to the reports of one year, checking the counts in parentheses
     * on each level.
     */
    @Test
    public void reportsLeadFromTheTypesToTheReportsOfOneYear() throws Exception {
        Activity home = follow(start(ReportTypeActivity.class), "健康报告");
        // Waits for a counted row first, so the absence check below runs on a loaded list and not
        // on an empty one.
        StandIn.idleUntil(() -> texts(home).contains("检验报告 (3)"));
        assertFalse(texts(home).contains("体检套餐 (1)"));
        Activity second = follow(home, "检验报告 (3)");
        Activity years = follow(second, "血常规 (3)");
        StandIn.idleUntil(() -> texts(years).contains("2024年 (1份)"));
        // The 2025 row counts 2, which matches the two reports expected on the next screen, while
        // the 2024 report has to be left out.
        Activity year = follow(years, "2025年 (2份)");
        StandIn.idleUntil(() -> texts(year).contains("2025-09-18  血常规  市第一医院"));
        assertTrue(texts(year).contains("2025-03-02  血常规  市第一医院"));
        assertFalse(texts(year).contains("2024-05-06  血常规  社区卫生中心"));
    }

    /**
     * Opened directly with a bound person's showUuid; a category with no reports for that person
     * is still listed with a count of 0.
     */
    @Test
    public void aBoundPersonsCategoryCountsTheirReports() {
        Activity second = start(ReportSecondActivity.class, "showUuid", "c0002", "parentMenuName", "检验报告");
        StandIn.idleUntil(() -> texts(second).contains("肝功能 (1)"));
        assertTrue(texts(second).contains("血常规 (0)"));
    }

    @Test
    public void homeAsksForMessagesAndAdviceAndEndsTheFamilyDoctor() {
        MyReportActivity home = start(MyReportActivity.class);
        StandIn.idleUntil(() -> texts(home).contains("2024-11-22  医生批复：胸部CT"));
        click(home, "2024-11-22  医生批复：胸部CT");
        // The wait matches on the messageUuid parameter, proving that the click sent the clicked
        // message's id rather than just some request.
        StandIn.idleUntil(() -> standIn.server.received().stream().anyMatch(r -> "hm2".equals(r.param("messageUuid"))));
        assertTrue(asked("innerMessageNew/getNoticeCount") && asked("appHealthReport/findDoctorAdviceList"));
        StandIn.idleUntil(() -> texts(home).contains("王医生 全科 解约"));
        click(home, "王医生 全科 解约");
        // Waits for the toast and for the row to disappear together, since the list only refreshes
        // after the reply.
        StandIn.idleUntil(() -> "已解除签约".equals(toast()) && !texts(home).contains("王医生 全科 解约"));
        // The server's data is checked as well, because a row that disappears from the screen
        // doesn't prove the doctor was removed.
        assertTrue(standIn.server.data("report").getJSONArray("doctors").stream().noneMatch(d -> "d01".equals(((JSONObject) d).getString("uuid"))));
    }

    @Test
    public void bindListAgreesRenamesAndUnbinds() {
        BindListActivity binds = start(BindListActivity.class);
        StandIn.idleUntil(() -> texts(binds).contains("王磊 申请绑定您"));
        assertTrue(texts(binds).containsAll(List.of("老婆 (李娜)", "张建国 (儿子)")));
        click(binds, "同意");
        // After agreeing, the applicant's request row disappears and the applicant shows up among
        // the binds under the name given in parentheses.
        StandIn.idleUntil(() -> texts(binds).contains("王磊 (同事张伟)") && !texts(binds).contains("王磊 申请绑定您"));

        // A ten-character nickname is refused with a toast that is asserted without idling, so the
        // length check must run synchronously in the click handler.
        type(binds, R.id.et_report_input, "一二三四五六七八九十");
        click(binds, "改昵称");
        assertEquals("绑定人的昵称过长,请重新输入!", toast());
        type(binds, R.id.et_report_input, "爱人");
        click(binds, "改昵称");
        // The rename is verified on the server's bind between c0001 and c0002 rather than on the
        // screen.
        StandIn.idleUntil(() -> "爱人".equals(bind("c0001", "c0002").getString("nickName")));

        click(binds, "解绑");
        StandIn.idleUntil(() -> "解除绑定成功!".equals(toast()));
        assertEquals(null, bind("c0001", "c0002"));
    }

    /**
     * Covers the ID card checks before lookup, the lookup itself, and then the application.
     */
    @Test
    public void bindPersonChecksTheIdCardLooksThePersonUpAndApplies() {
        BindPersonActivity screen = start(BindPersonActivity.class);
        type(screen, R.id.et_bind_idcard, "32010219951109");
        click(screen, "查询");
        assertEquals("身份证格式不正确,请重新输入!", toast());
        type(screen, R.id.et_bind_idcard, "");
        click(screen, "查询");
        assertEquals("请您输入您要申请绑定人的身份证!", toast());
        // Neither the malformed nor the empty ID card may reach the lookup endpoint.
        assertFalse(asked("appHealthBind/findBindPeopleInfo"));

        type(screen, R.id.et_bind_idcard, "320102199511090024");
        click(screen, "查询");
        // A well-formed number that isn't in the server's people gives both the not-found text and
        // the toast.
        StandIn.idleUntil(() -> texts(screen).contains("未找到此人") && "该身份证未注册".equals(toast()));
        type(screen, R.id.et_bind_idcard, "320102199511090023");
        click(screen, "查询");
        StandIn.idleUntil(() -> texts(screen).contains("赵敏  320102199511090023"));
        ((Spinner) screen.findViewById(R.id.sp_report_relation)).setSelection(3);
        type(screen, R.id.et_bind_nick, "表妹");
        click(screen, "申请绑定");
        StandIn.idleUntil(() -> "绑定申请已发送".equals(status(screen)));
        JSONObject applied = bind("c0001", "c0005");
        // The three fields are joined into one string so that a single assertion checks state
        // apply, bindType 4 for spinner position 3, and the nickname.
        assertEquals("apply 4 表妹", applied.getString("state") + " " + applied.getString("bindType") + " " + applied.getString("nickName"));
    }

    @Test
    public void registersAnotherPersonWithThePictureAndSmsCodes() {
        RegisterForOtherActivity screen = start(RegisterForOtherActivity.class);
        ImageView picture = screen.findViewById(R.id.iv_register_picture_code);
        StandIn.idleUntil(() -> picture.getDrawable() != null);
        JSONObject report = standIn.server.data("report");
        // The picture code is read from the server's data, so the test doesn't have to read the
        // image itself.
        type(screen, R.id.et_register_picture_code, report.getString("pictureCode"));
        type(screen, R.id.et_register_mobile, "1390000000");
        click(screen, "获取验证码");
        // A ten-digit mobile number is refused before any request, as the next assertion confirms.
        assertEquals("手机号格式不正确,请重新输入!", toast());
        assertFalse(asked("appHealthBindNew/sendMobileCode"));

        type(screen, R.id.et_register_mobile, "13900000009");
        click(screen, "获取验证码");
        StandIn.idleUntil(() -> "验证码发送成功".equals(toast()));
        // One second after sending, the button shows the countdown starting at 60 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(texts(screen).contains("60秒"));
        // Sixty further one-second steps of the main looper clock run the countdown out, after
        // which the button text returns.
        for (int second = 0; second < 60; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(texts(screen).contains("获取验证码"));

        type(screen, R.id.et_register_name, "张小明");
        type(screen, R.id.et_register_idcard, "110101201506060011");
        // The SMS code the server issued to this number is kept under mobileCodes.
        type(screen, R.id.et_register_mobile_code, report.getJSONObject("mobileCodes").getString("13900000009"));
        click(screen, "注册");
        StandIn.idleUntil(() -> "注册成功".equals(status(screen)));
        assertTrue(report.getJSONArray("people").toJavaList(JSONObject.class).stream().anyMatch(p -> "110101201506060011".equals(p.getString("idCard"))));

        click(screen, "获取验证码");
        // The button becoming disabled shows that the second send was accepted and a new countdown
        // began.
        StandIn.idleUntil(() -> !screen.findViewById(R.id.btn_register_send).isEnabled());
        type(screen, R.id.et_register_mobile_code, report.getJSONObject("mobileCodes").getString("13900000009"));
        // This ID card already belongs to a registered person, so registering is refused with the
        // message that carries the partly starred name.
        type(screen, R.id.et_register_idcard, "110101196205203318");
        click(screen, "注册");
        StandIn.idleUntil(() -> "张**已注册,请直接申请绑定".equals(status(screen)));
    }

    @Test
    public void uploadsPicturesAndSavesAPaperReport() throws Exception {
        // The upload screen gets its form from templateId t01; waiting for one of the form's field
        // labels shows the template has loaded.
        UploadReportActivity screen = start(UploadReportActivity.class, "templateId", "t01");
        StandIn.idleUntil(() -> texts(screen).contains("血红蛋白"));
        File first = folder.newFile("a.png");
        File second = folder.newFile("b.png");
        Files.write(first.toPath(), new byte[]{1, 2, 3});
        Files.write(second.toPath(), new byte[]{4, 5});
        click(screen, "选择报告图片");
        Intent picked = new Intent();
        picked.setClipData(new ClipData("images", new String[]{"image/png"}, new ClipData.Item(Uri.fromFile(first))));
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(second)));
        // Answers the chooser's recorded intent with RESULT_OK and both file URIs in the ClipData,
        // as a multi-select picker does.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, picked);
        StandIn.idleUntil(() -> texts(screen).contains("已上传: img1.png, img2.png"));
        Request upload = standIn.server.received().stream().filter(r -> r.path.equals("/api/appuploadfile/appHealthReport/uploadFilePhone")).findFirst().get();
        // The files hold 3 and 2 bytes, so a total of 5 shows that both files' contents were sent
        // in the upload.
        assertEquals(5, upload.files.values().stream().mapToInt(bytes -> bytes.length).sum());

        type(screen, R.id.et_upload_date, "2025-12-01");
        type(screen, R.id.et_upload_address, "市中医院");
        click(screen, "保存报告");
        // startsWith is used because the status text continues after the saved prefix.
        StandIn.idleUntil(() -> status(screen).startsWith("报告已保存"));
        JSONObject saved = standIn.server.data("report").getJSONArray("reports").toJavaList(JSONObject.class).stream()
                .filter(r -> "2025-12-01".equals(r.getString("time"))).findFirst().get();
        // Saved report fields are joined so one assertion covers the template, the address and the
        // stored image names.
        assertEquals("t01 市中医院 [img1.png, img2.png]", saved.getString("templateId") + " " + saved.getString("address") + " " + saved.getString("imgNames"));
    }
}
