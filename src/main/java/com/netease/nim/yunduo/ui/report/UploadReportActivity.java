/*
 * Records a paper report for one template in three steps. First, start fetches the template's test
 * items into the list. Next, picked images are copied to the cache and passed to the presenter for
 * upload. Last, the save button submits the date, address, templateId and uploaded picture names.
 * The images list ties these steps together: addReportPicture appends each returned name, and save
 * joins the names with commas into the imageKey argument.
 */
package com.netease.nim.yunduo.ui.report;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.FileIOUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Adds a paper report of one template (extra templateId): its items, the uploaded pictures, date and place. */
public class UploadReportActivity extends ReportListActivity implements ReportContract.view_submit {
    /**
     * Request code that onActivityResult checks to tell that a result belongs to the image picker.
     */
    private static final int PICK_IMAGES = 1;
    /**
     * Names of the pictures uploaded so far. Entries are only ever added, so a second pick adds to
     * the names from the first.
     */
    private final List<String> images = new ArrayList<>();
    private LinearLayout pictures;
    private EditText date;
    private EditText address;

    @Override
    public int bindLayout() {
        return R.layout.activity_upload_report;
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void start() {
        title.setText(R.string.report_upload);
        pictures = findViewById(R.id.ll_upload_pictures);
        date = findViewById(R.id.et_upload_date);
        address = findViewById(R.id.et_upload_address);
        // ACTION_GET_CONTENT with EXTRA_ALLOW_MULTIPLE lets the picker return several images at
        // once, delivered as clip data.
        findViewById(R.id.btn_upload_pick).setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), PICK_IMAGES));
        // The fields are read when the button is tapped. images holds only the names already
        // returned through addReportPicture, so a picture whose upload has not yet answered is not
        // part of imageKey.
        findViewById(R.id.btn_upload_save).setOnClickListener(v -> presenter.addPhotoReport(date.getText().toString(),
                address.getText().toString(), extra("templateId"), String.join(",", images)));
        presenter.requestTestTypeList(extra("templateId"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, a cancelled pick and an intent with no data all return before
        // anything is copied.
        if (requestCode != PICK_IMAGES || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Uri> picked = new ArrayList<>();
        // Several picks arrive as clip data. The loop re-checks getClipData on each pass, so a
        // null clip leaves picked empty.
        for (int i = 0; data.getClipData() != null && i < data.getClipData().getItemCount(); i++) {
            picked.add(data.getClipData().getItemAt(i).getUri());
        }
        // A single pick may come only through getData, so that is used when the clip data gave
        // nothing.
        if (picked.isEmpty() && data.getData() != null) {
            picked.add(data.getData());
        }
        List<File> files = new ArrayList<>();
        for (Uri uri : picked) {
            // Copies are named by how many files were copied before, for example report_0.png and
            // then report_1.png.
            File file = new File(getCacheDir(), "report_" + files.size() + ".png");
            try {
                FileIOUtils.writeFileFromIS(file, getContentResolver().openInputStream(uri));
                files.add(file);
            } catch (Exception unreadable) {
                // A uri that cannot be read only sets the failure status. The loop goes on, and
                // the other files are still handed on.
                status.setText(R.string.report_fail);
            }
        }
        // Whatever was copied, possibly an empty list, goes to the presenter in one call.
        presenter.upload_report(files);
    }

    @Override
    public void resultReportSubmit(List<ReportCatesBean> list) {
        // this.list is the screen's list view, which the parameter named list shadows. null is
        // passed as the tap action.
        showRows(this.list, list, ReportCatesBean::getName, null);
    }

    @Override
    public void addReportPicture(List<ReportCatesBean> list) {
        for (ReportCatesBean picture : list) {
            images.add(picture.getName());
        }
        // The pictures view is rebuilt as one row naming every picture so far, joined with a comma
        // and a space.
        pictures.removeAllViews();
        addRow(pictures, getString(R.string.report_pictures, String.join(", ", images)), null);
    }

    @Override
    public void saveResult(String reportUuid) {
        status.setText(getString(R.string.report_saved, reportUuid));
    }

    @Override
    public void fail(String msg) {
        status.setText(R.string.report_fail);
    }
}
