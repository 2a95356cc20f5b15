/*
 * Tests the courseware list and edit screens against the server's "courseware" data. list() opens
 * the list with doctorId s01, recordId doc01 and a userType, then waits until the screen has added
 * course rows to its LinearLayout. Deletes, edits and video uploads are checked by reading the
 * courses back through course(), and the upload steps also through the text the edit screen writes
 * out step by step. userType "1" lists two courses, kj01 and kj02, while userType "2" lists kj03,
 * whose deletion leaves the list empty.
 */
package com.netease.nim.yunduo.ui.work_account.kejian;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;
import com.netease.nim.yunduo.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoursewareTest {
    @Rule
    public StandIn standIn = new StandIn();

    private CoursewareListActivity list(String userType) {
        Intent intent = new Intent().putExtra("doctorId", "s01").putExtra("recordId", "doc01").putExtra("userType", userType);
        CoursewareListActivity list = Robolectric.buildActivity(CoursewareListActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> rows(list).getChildCount() > 0);
        return list;
    }

    private static LinearLayout rows(Activity list) {
        return list.findViewById(R.id.ll_courseware_list);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Linear search of the server's current courses that returns null once a course has been
     * deleted.
     */
    private JSONObject course(String uuid) {
        for (Object course : standIn.server.data("courseware").getJSONArray("courses")) {
            if (uuid.equals(((JSONObject) course).getString("uuid"))) {
                return (JSONObject) course;
            }
        }
        return null;
    }

    /** Opens the course of the list's row as a tap on it does. */
    private CoursewareEditInfoActivity edit(String userType, int row, String title) {
        CoursewareListActivity list = list(userType);
        // Rows are added as plain children, so the tap is made on the child view at that position.
        rows(list).getChildAt(row).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        CoursewareEditInfoActivity edit = Robolectric.buildActivity(CoursewareEditInfoActivity.class, opened).setup().get();
        // The title field holding the course's title shows that the course detail has loaded into
        // the form.
        StandIn.idleUntil(() -> title.equals(text(edit, R.id.et_courseware_title)));
        return edit;
    }

    private static void pickVideo(CoursewareEditInfoActivity edit) {
        edit.findViewById(R.id.btn_courseware_upload).performClick();
        // Takes the startActivityForResult recorded by the upload button and answers it with a
        // content URI; its file name, lesson.mp4, later appears in the upload path.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/video/lesson.mp4")));
    }

    @Test
    public void theListShowsTheDoctorsCoursesOfItsKind() {
        CoursewareListActivity list = list("1");
        assertEquals(2, rows(list).getChildCount());
        assertEquals("糖尿病饮食指导", ((TextView) rows(list).getChildAt(1).findViewById(R.id.tv_courseware_title)).getText().toString());
        // The intent's doctorId s01 goes out as serviceId and its recordId doc01 as doctorId.
        Request request = standIn.server.received().get(0);
        assertEquals("s01", request.param("serviceId"));
        assertEquals("doc01", request.param("doctorId"));
    }

    @Test
    public void deletingAFamilyCourseRemovesItAndReloadsTheList() {
        CoursewareListActivity list = list("1");
        rows(list).getChildAt(0).findViewById(R.id.btn_courseware_delete).performClick();
        StandIn.idleUntil(() -> rows(list).getChildCount() == 1);
        assertEquals("删除成功", toast());
        assertNull(course("kj01"));
    }

    @Test
    public void aCourseWithStudentsStaysAndTheServersReasonIsShown() {
        CoursewareListActivity list = list("1");
        // The second course has students, so the server refuses to delete it; both rows stay and
        // the status text stays empty.
        rows(list).getChildAt(1).findViewById(R.id.btn_courseware_delete).performClick();
        StandIn.idleUntil(() -> "已有12位学员学习，不能删除".equals(toast()));
        assertEquals(2, rows(list).getChildCount());
        assertEquals("", text(list, R.id.tv_courseware_status));
    }

    @Test
    public void anExpertCourseIsDeletedAsAHospitalService() {
        CoursewareListActivity list = list("2");
        rows(list).getChildAt(0).findViewById(R.id.btn_courseware_delete).performClick();
        // The expert list holds one course, so deleting it leaves the empty-list status.
        StandIn.idleUntil(() -> "还没有课件".equals(text(list, R.id.tv_courseware_status)));
        assertNull(course("kj03"));
    }

    @Test
    public void aFamilyCourseIsLoadedEditedAndSaved() {
        CoursewareEditInfoActivity edit = edit("1", 0, "高血压的居家管理");
        ((EditText) edit.findViewById(R.id.et_courseware_title)).setText("高血压的家庭管理");
        edit.findViewById(R.id.btn_courseware_save).performClick();
        StandIn.idleUntil(edit::isFinishing);
        // Saving without picking a video keeps the course's existing videoUrl.
        assertEquals("保存成功", toast());
        assertEquals("高血压的家庭管理", course("kj01").getString("title"));
        assertEquals("https://vod.app.example/vod/1/kj01.mp4", course("kj01").getString("videoUrl"));
    }

    @Test
    public void anExpertCourseIsLoadedAndSavedAsADetailModel() {
        CoursewareEditInfoActivity edit = edit("2", 0, "冠心病术后康复");
        ((EditText) edit.findViewById(R.id.et_courseware_introduce)).setText("术后半年");
        edit.findViewById(R.id.btn_courseware_save).performClick();
        StandIn.idleUntil(edit::isFinishing);
        assertEquals("术后半年", course("kj03").getString("introduce"));
    }

    @Test
    public void anUploadedVideoGoesThroughTheCloudStepsAndIsSavedWithTheCourse() {
        // The customer uuid stored under sp_user appears as the cloud account in the first upload
        // step.
        SPUtils.getInstance("sp_user").put("sp_customerUuid", "c0101");
        CoursewareEditInfoActivity edit = edit("1", 1, "糖尿病饮食指导");
        pickVideo(edit);
        StandIn.idleUntil(() -> text(edit, R.id.tv_courseware_steps).contains("封面截图"));
        // Each step is written on its own line, and the cover is served from the server's own url.
        assertEquals("云账号：c0101\n转码预设：1\n上传：vod/1002/lesson.mp4\n视频地址：https://vod.app.example/vod/1002/lesson.mp4\n"
                + "封面截图：" + standIn.server.url() + "/vod/1002/lesson_0.jpg\n", text(edit, R.id.tv_courseware_steps));
        edit.findViewById(R.id.btn_courseware_save).performClick();
        StandIn.idleUntil(edit::isFinishing);
        assertEquals("https://vod.app.example/vod/1002/lesson.mp4", course("kj02").getString("videoUrl"));
        assertEquals(standIn.server.url() + "/vod/1002/lesson_0.jpg", course("kj02").getString("imgUrl"));
    }

    @Test
    public void aRefusedCloudStepStopsTheUploadWithItsReason() {
        // With an empty customer uuid the first step fails with the server's reason, and no preset
        // is created afterwards.
        SPUtils.getInstance("sp_user").put("sp_customerUuid", "");
        CoursewareEditInfoActivity edit = edit("1", 1, "糖尿病饮食指导");
        pickVideo(edit);
        StandIn.idleUntil(() -> !text(edit, R.id.tv_courseware_steps).isEmpty());
        assertEquals("失败：accid不能为空\n", text(edit, R.id.tv_courseware_steps));
        assertTrue(standIn.server.data("courseware").getJSONArray("presets").isEmpty());
    }
}
