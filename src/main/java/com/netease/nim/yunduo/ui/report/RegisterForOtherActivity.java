/*
 * Registers another person: the picture code loads on start and on tap, and the send button asks
 * for an SMS code and, once the presenter calls startTimer, stays disabled while retureTimers
 * counts down. Submit sends the typed fields with the spinner's relation. The presenter's timer is
 * stopped before the base class destroys the presenter.
 */
package com.netease.nim.yunduo.ui.report;

import android.graphics.Bitmap;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.report.mvp.ReportContract;
import com.netease.nim.yunduo.ui.report.mvp.ReportPresenter;

/** Registers another person: picture code, SMS code with its countdown, and the instruction. */
public class RegisterForOtherActivity extends ReportListActivity implements ReportContract.view_register {
    private EditText name;
    private EditText idCard;
    private EditText mobile;
    private EditText pictureCode;
    private EditText mobileCode;
    private ImageView picture;
    private Button send;

    @Override
    public int bindLayout() {
        return R.layout.activity_register_other;
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void start() {
        name = findViewById(R.id.et_register_name);
        idCard = findViewById(R.id.et_register_idcard);
        mobile = findViewById(R.id.et_register_mobile);
        pictureCode = findViewById(R.id.et_register_picture_code);
        mobileCode = findViewById(R.id.et_register_mobile_code);
        picture = findViewById(R.id.iv_register_picture_code);
        send = findViewById(R.id.btn_register_send);
        ((TextView) findViewById(R.id.tv_register_instruction)).setText(Html.fromHtml(presenter.getRegisterInstruction()));
        // Tapping the picture fetches a new code for the relation chosen at that moment.
        picture.setOnClickListener(v -> presenter.requestPicCode(relation()));
        // The two fields themselves are passed, not their text.
        send.setOnClickListener(v -> presenter.requestReportSendCode(pictureCode, mobile));
        findViewById(R.id.btn_register_submit).setOnClickListener(v -> presenter.requestRegisterForOther(mobile.getText().toString(),
                name.getText().toString(), idCard.getText().toString(), mobileCode.getText().toString(), pictureCode.getText().toString(), relation()));
        presenter.toInsteadRegister();
        presenter.requestPicCode(relation());
    }

    @Override
    public void resultPicCode(Bitmap bitmap) {
        picture.setImageBitmap(bitmap);
    }

    @Override
    public void startTimer() {
        // Disabled before the timer starts, so a second tap can't send again.
        send.setEnabled(false);
        presenter.startTimer();
    }

    @Override
    public void retureTimers(String time) {
        // Example: "45" keeps the button off and shows the countdown with 45; "0" turns it back on
        // with the send label.
        send.setEnabled("0".equals(time));
        send.setText("0".equals(time) ? getString(R.string.report_send_code) : getString(R.string.report_countdown, time));
    }

    @Override
    public void resultRegister() {
        status.setText(R.string.report_registered);
    }

    @Override
    public void fail(String code, String msg) {
        // Only the message is shown; the code is not used.
        status.setText(msg);
    }

    @Override
    public void onDestroyView() {
        // Stopped first because super.onDestroyView calls presenter.onDestroy.
        presenter.stopTimer();
        super.onDestroyView();
    }
}
