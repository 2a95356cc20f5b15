/*
 * Loads the course into the title, introduction and video fields, then lets the user pick a video
 * and save. Picking a video starts a chain in which each successful cloud answer triggers the next
 * presenter call and writes one line to the steps text. The first failing step writes a failure
 * line and ends the chain. The chain's last two steps overwrite videoUrl and imgUrl, which save
 * sends along with the edited texts.
 */
package com.netease.nim.yunduo.ui.work_account.kejian;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.CourseListBean;
import com.netease.nim.yunduo.author.bean.UpLoadCoursewareBean;
import com.netease.nim.yunduo.base.BaseActivity;

/**
 * Edits one course (extras serviceUuid, doctorId, userType as in the list). A picked video goes
 * through the video-cloud steps one after the other, each shown as a line: user, transcoding
 * preset, upload, video address, cover snapshot. Saving sends the course with that video.
 */
public class CoursewareEditInfoActivity extends BaseActivity implements CoursewareContract.videoEditInfoView {
    static final int PICK_VIDEO = 1;
    CoursewareEditInfoPresenter presenter;
    private EditText title;
    private EditText introduce;
    private TextView video;
    private TextView steps;
    private String serviceUuid;
    private String doctorId;
    private boolean expert;
    private String fileName;
    private String videoUrl;
    private String imgUrl;

    @Override
    public int bindLayout() {
        return R.layout.activity_courseware_edit;
    }

    @Override
    public void doBusiness(Context mContext) {
        title = findViewById(R.id.et_courseware_title);
        introduce = findViewById(R.id.et_courseware_introduce);
        video = findViewById(R.id.tv_courseware_video);
        steps = findViewById(R.id.tv_courseware_steps);
        serviceUuid = getIntent().getStringExtra("serviceUuid");
        doctorId = getIntent().getStringExtra("doctorId");
        // Any userType other than the list screen's EXPERT value uses the non-ZhuanJia calls, both
        // for loading and for saving.
        expert = CoursewareListActivity.EXPERT.equals(getIntent().getStringExtra("userType"));
        findViewById(R.id.btn_courseware_upload).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK_VIDEO));
        findViewById(R.id.btn_courseware_save).setOnClickListener(v -> save());
        // Created and started before the load below, which goes through it.
        presenter = new CoursewareEditInfoPresenter(this);
        presenter.onCreate();
        if (expert) {
            presenter.getZhuanJiaEditInfo(serviceUuid);
        } else {
            presenter.getEditInfo(serviceUuid);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and answers without a content URI are ignored, leaving the current video
        // in place.
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Only the URI's last path segment is kept, and it is later sent as the upload's file
            // name.
            fileName = data.getData().getLastPathSegment();
            // Clears the lines of an earlier run, so the steps show only this chain.
            steps.setText("");
            presenter.wangyiCreateuser();
        }
    }

    private void save() {
        // Sends whatever imgUrl and videoUrl hold now: the loaded course's values, or the chain's
        // values as far as it got; e.g. a chain that failed at the snapshot step sends the new
        // video with the old cover.
        UpLoadCoursewareBean bean = new UpLoadCoursewareBean(serviceUuid, title.getText().toString(),
                introduce.getText().toString(), imgUrl);
        if (expert) {
            presenter.updateZhuanJiaVideo(bean, videoUrl, doctorId);
        } else {
            presenter.updateVideo(bean, videoUrl, doctorId);
        }
    }

    @Override
    public void onDestroyView() {
        // Ends the presenter together with the screen.
        presenter.onDestroy();
    }

    @Override
    public void resultEditInfoData(CourseListBean bean) {
        title.setText(bean.getTitle());
        introduce.setText(bean.getIntroduce());
        imgUrl = bean.getImgUrl();
        showVideo(bean.getVideoUrl());
    }

    private void showVideo(String url) {
        // Stored so that save sends exactly the address shown.
        videoUrl = url;
        video.setText(getString(R.string.courseware_video, url));
    }

    @Override
    public void resultFail(String msg) {
        // Appended rather than set, so failures, including those from done, appear as lines in the
        // step log.
        steps.append(getString(R.string.courseware_step_fail, msg) + "\n");
    }

    /** Whether the cloud did the step; if not, its reason is shown. */
    private boolean done(WangYiResultBeanData data) {
        // Both conditions are needed because every step reads ret; e.g. code 200 with no ret
        // counts as a failure and shows msg.
        if (data.getCode() == 200 && data.getRet() != null) {
            return true;
        }
        resultFail(data.getMsg());
        return false;
    }

    private void step(int line, Object value) {
        steps.append(getString(line, value) + "\n");
    }

    @Override
    public void resultCreateData(WangYiResultBeanData data) {
        if (done(data)) {
            step(R.string.courseware_step_user, data.getRet().getAccid());
            presenter.preset(getString(R.string.courseware_preset), "");
        }
    }

    @Override
    public void resultPresetData(WangYiResultBeanData data) {
        if (done(data)) {
            step(R.string.courseware_step_preset, data.getRet().getPresetId());
            // The preset id from this answer is passed on with the picked file's name.
            presenter.uploadInit(fileName, data.getRet().getPresetId());
        }
    }

    @Override
    public void resultInitData(WangYiResultBeanData data) {
        if (done(data)) {
            step(R.string.courseware_step_init, data.getRet().getObject());
            // The vid from the upload answer is used to fetch the video.
            presenter.getVideoList(data.getRet().getVid());
        }
    }

    @Override
    public void resultGetVideoData(WangYiResultBeanData data) {
        if (done(data)) {
            step(R.string.courseware_step_video, data.getRet().getOrigUrl());
            // Stored before the snapshot is requested, so a failing snapshot step still leaves the
            // new video for save.
            showVideo(data.getRet().getOrigUrl());
            presenter.getVideoPic(data.getRet().getVid());
        }
    }

    @Override
    public void resultGetVideoPicData(WangYiResultBeanData data) {
        if (done(data)) {
            step(R.string.courseware_step_pic, data.getRet().getSnapshotUrl());
            // Last step; nothing calls the presenter after it.
            imgUrl = data.getRet().getSnapshotUrl();
        }
    }

    @Override
    public void resultUpdate(String code) {
        // The code is not checked, so any call counts as a saved course; RESULT_OK is set for a
        // caller that waits for a result.
        ToastUtils.showLong(this, getString(R.string.courseware_saved));
        setResult(RESULT_OK);
        finish();
    }
}
