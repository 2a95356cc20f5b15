/*
 * Fills in the invoice form of order o1007 and checks both its checks and what the server stores.
 * The form loads the invoice modes, a company list and the VAT qualification line. It refuses a
 * commit without a type and then one without a tax number. Once a company is picked, it commits
 * and finishes. commitAndWait and the field last track the newest toast together, so each commit's
 * message is read only after that commit's request has arrived.
 */
package com.netease.nim.yunduo.ui.mine.order.invoice;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    private static String text(InvoiceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void commitAndWait(InvoiceActivity form) {
        // The wait needs a request newer than this count and a toast text different from the last
        // one seen; two commits that give the same message in a row would never satisfy it.
        int before = standIn.server.received().size();
        form.findViewById(R.id.commit_btn).performClick();
        StandIn.idleUntil(() -> standIn.server.received().size() > before && ShadowToast.getLatestToast() != null
                && !ShadowToast.getTextOfLatestToast().equals(last));
        last = ShadowToast.getTextOfLatestToast();
    }

    /**
     * Starts empty so the first non-empty toast counts as new.
     */
    private String last = "";

    @Test
    public void aCompanyPickFillsTheFormAndTheApplicationIsCheckedThenKeptOnTheOrder() {
        Intent intent = new Intent().putExtra("order_id", "o1007");
        InvoiceActivity form = Robolectric.buildActivity(InvoiceActivity.class, intent).setup().get();
        RadioGroup modes = form.findViewById(R.id.invoice_mode);
        ListView companies = form.findViewById(R.id.company_list);
        StandIn.idleUntil(() -> modes.getChildCount() == 2 && companies.getAdapter() != null && !text(form, R.id.vat_data).isEmpty());
        assertEquals("增票资质：已通过 北京康健科技有限公司", text(form, R.id.vat_data));
        assertEquals("增值税专用发票", ((TextView) modes.getChildAt(1)).getText().toString());

        commitAndWait(form);
        assertEquals("请选择发票类型", last);
        // Checking the second mode and typing a personal head moves the refusal on to the missing
        // tax number.
        modes.check(modes.getChildAt(1).getId());
        ((TextView) form.findViewById(R.id.invoice_head)).setText("个人");
        commitAndWait(form);
        assertEquals("请填写纳税人识别号", last);
        assertFalse(form.isFinishing());

        // Picking the second company fills both the head and the tax number from that entry.
        companies.performItemClick(null, 1, 1);
        assertEquals("上海颐养健康管理有限公司", text(form, R.id.invoice_head));
        assertEquals("91310101MA0000002Y", text(form, R.id.tax_no));
        form.findViewById(R.id.commit_btn).performClick();
        StandIn.idleUntil(form::isFinishing);
        // The order stores mode and company head as one string, while the invoices list keeps the
        // tax number.
        JSONObject order = (JSONObject) standIn.server.data("orders").getJSONArray("orders").stream()
                .filter(o -> "o1007".equals(((JSONObject) o).getString("id"))).findFirst().get();
        assertEquals("增值税专用发票 上海颐养健康管理有限公司", order.getString("invoice"));
        assertTrue(standIn.server.data("orders").getJSONArray("invoices").getJSONObject(0).getString("taxNo").endsWith("2Y"));
    }
}
