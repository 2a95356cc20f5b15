/*
 * Loads the course list on every resume, so it refreshes after returning from the editor, and
 * rebuilds one row per course each time. Each row opens the editor or deletes its course, and a
 * finished delete reloads the list. userType decides, through EXPERT, which delete call runs, and
 * it goes to the editor unchanged.
 */
package com.netease.nim.yunduo.ui.work_account.kejian;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.CourseAllListBean;
import com.netease.nim.yunduo.author.bean.CourseListBean;
import com.netease.nim.yunduo.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's courses (extras doctorId, recordId, userType: "2" for an expert, else a family
 * doctor). A tap on a course opens it for editing; its button deletes it.
 */
public class CoursewareListActivity extends BaseActivity implements CoursewareContract.courseListView {
    /**
     * Also read by CoursewareEditInfoActivity, so both screens agree on which user type is an
     * expert.
     */
    static final String EXPERT = "2";
    CoursewareListPresenter presenter;
    private TextView status;
    private LinearLayout list;
    private String doctorId;
    private String recordId;
    private String userType;

    @Override
    public int bindLayout() {
        return R.layout.activity_courseware_list;
    }

    @Override
    public void doBusiness(Context mContext) {
        status = findViewById(R.id.tv_courseware_status);
        list = findViewById(R.id.ll_courseware_list);
        doctorId = getIntent().getStringExtra("doctorId");
        recordId = getIntent().getStringExtra("recordId");
        userType = getIntent().getStringExtra("userType");
        presenter = new CoursewareListPresenter(this);
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in doBusiness is what shows edits made in the editor.
        presenter.getVideoCourseList(doctorId, recordId, userType);
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
    }

    @Override
    public void resultListData(CourseAllListBean bean) {
        // A missing list counts as empty, so the empty text shows instead of failing on null.
        List<CourseListBean> courses = bean.getCourseList() == null ? new ArrayList<>() : bean.getCourseList();
        status.setText(courses.isEmpty() ? getString(R.string.courseware_empty) : "");
        // Old rows go first; without this, each reload would add a second copy of every row.
        list.removeAllViews();
        for (CourseListBean course : courses) {
            View row = getLayoutInflater().inflate(R.layout.item_courseware, list, false);
            ((TextView) row.findViewById(R.id.tv_courseware_title)).setText(course.getTitle());
            ((TextView) row.findViewById(R.id.tv_courseware_introduce)).setText(course.getIntroduce());
            // recordId, not doctorId, goes into the editor's "doctorId" extra, and the editor
            // sends that value when saving.
            row.setOnClickListener(v -> startActivity(new Intent(this, CoursewareEditInfoActivity.class)
                    .putExtra("serviceUuid", course.getUuid()).putExtra("doctorId", recordId).putExtra("userType", userType)));
            // The delete button handles its own click, so tapping it does not also open the
            // editor.
            row.findViewById(R.id.btn_courseware_delete).setOnClickListener(v -> {
                if (EXPERT.equals(userType)) {
                    presenter.deleteZhuanJia(course.getUuid());
                } else {
                    presenter.deleteFamily(course.getUuid());
                }
            });
            list.addView(row);
        }
    }

    @Override
    public void resultFail(String msg) {
        // For "2020" the presenter has already shown the server's reason.
        if (!"2020".equals(msg)) {
            status.setText(msg);
        }
    }

    @Override
    public void resultDeleteListData(String code) {
        ToastUtils.showLong(this, getString(R.string.courseware_deleted));
        // Same arguments as onResume, so the list after a delete matches a fresh load.
        presenter.getVideoCourseList(doctorId, recordId, userType);
    }
}
