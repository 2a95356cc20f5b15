/*
 * Collects an invoice application for one order. doBusiness wires the form and sends three
 * presenter requests, each carrying the same "orderMain" id. Their answers arrive in
 * vatDataShowData, vatInvoiceModeData and allCompanyData, which fill the VAT line, build one radio
 * button per mode and list the companies. The modes array stays in a field because commit maps the
 * checked button back to a mode code through it. commit sends the order id, mode code, title, tax
 * number and email. vatDataCommitData toasts the reply's message and closes the screen only on the
 * exact success text.
 */
package com.netease.nim.yunduo.ui.mine.order.invoice;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.order.module.Company;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请发票 for the order of the extra "order_id": the account's VAT data, the invoice modes, and the
 * companies (a pick fills the title and tax number); the application is sent with the fields filled
 * in and closes the form when accepted.
 */
public class InvoiceActivity extends BaseActivity implements InvoiceContract.view {
    private InvoicePresenter presenter;
    private RadioGroup modeGroup;
    private EditText titleEdit, taxNoEdit, emailEdit;
    /**
     * Starts as an empty array rather than null; vatInvoiceModeData replaces it, and commit reads
     * the checked mode from it by index.
     */
    private JSONArray modes = new JSONArray();

    @Override
    public int bindLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    public void doBusiness(Context context) {
        ((TextView) findViewById(R.id.bar_title)).setText(R.string.invoice_title);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        modeGroup = findViewById(R.id.invoice_mode);
        titleEdit = findViewById(R.id.invoice_head);
        taxNoEdit = findViewById(R.id.tax_no);
        emailEdit = findViewById(R.id.invoice_email);
        findViewById(R.id.commit_btn).setOnClickListener(v -> commit());
        // The presenter is made and started before any request is sent, and onDestroyView ends it.
        presenter = new InvoicePresenter(this);
        presenter.onCreate();
        // One map serves all three requests, each carrying only the order id from the launching
        // intent's "order_id" extra.
        Map<String, Object> map = new HashMap<>();
        map.put("orderMain", getIntent().getStringExtra("order_id"));
        presenter.requestVatDataShow(map);
        presenter.requestInvoiceModeShow(map);
        presenter.requestAllCompany(map);
    }

    private void commit() {
        // Radio button ids equal each mode's index in modes, so the id doubles as the index; -1
        // means no mode is checked, and an empty code is sent.
        int checked = modeGroup.getCheckedRadioButtonId();
        Map<String, Object> map = new HashMap<>();
        map.put("orderMain", getIntent().getStringExtra("order_id"));
        map.put("invoiceMode", checked < 0 ? "" : modes.getJSONObject(checked).getString("code"));
        // Title, tax number and email are trimmed, and an empty field is still sent as an empty
        // string.
        map.put("title", titleEdit.getText().toString().trim());
        map.put("taxNo", taxNoEdit.getText().toString().trim());
        map.put("email", emailEdit.getText().toString().trim());
        presenter.requestVatDataCommit(map);
    }

    @Override
    public void vatDataShowData(String data) {
        JSONObject vat = JSON.parseObject(data);
        // A null or empty answer parses to null and leaves the VAT line as it was.
        if (vat != null) {
            ((TextView) findViewById(R.id.vat_data)).setText(getString(R.string.invoice_vat, vat.getString("statusName"), vat.getString("companyName")));
        }
    }

    @Override
    public void vatInvoiceModeData(String data) {
        // A null answer gives an empty mode list. The buttons are rebuilt from scratch, so a
        // repeated answer replaces the old buttons instead of adding to them.
        modes = data == null ? new JSONArray() : JSON.parseArray(data);
        modeGroup.removeAllViews();
        for (int i = 0; i < modes.size(); i++) {
            RadioButton button = new RadioButton(mContext);
            // The id is the array index, which commit relies on: checking the second button gives
            // id 1 and sends the code of modes[1].
            button.setId(i);
            button.setText(modes.getJSONObject(i).getString("name"));
            modeGroup.addView(button);
        }
    }

    @Override
    public void vatDataCommitData(String data) {
        JSONObject result = JSON.parseObject(data);
        if (result != null) {
            ToastUtils.showShort(mContext, result.getString("message"));
            // Every message is toasted, but the form closes only when the message equals the
            // success text exactly; any other wording keeps it open.
            if ("请求成功".equals(result.getString("message"))) {
                finish();
            }
        }
    }

    @Override
    public void allCompanyData(List<Company> companies) {
        // Names are collected in the same order as companies, so a clicked row's position indexes
        // straight into the companies list.
        List<String> names = new ArrayList<>();
        for (Company company : companies) {
            names.add(company.getCompanyName());
        }
        ListView list = findViewById(R.id.company_list);
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
        // Picking a company overwrites both the title and the tax number and leaves the email as
        // typed.
        list.setOnItemClickListener((parent, view, position, id) -> {
            titleEdit.setText(companies.get(position).getCompanyName());
            taxNoEdit.setText(companies.get(position).getTaxNo());
        });
    }

    @Override
    public void requestFail(String msg, String code) {
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void onDestroyView() {
        // Ends the presenter that doBusiness started.
        presenter.onDestroy();
    }
}
