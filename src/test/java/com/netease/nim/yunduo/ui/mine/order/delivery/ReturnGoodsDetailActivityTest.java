/*
 * Checks that a courier chosen on the return screen comes back to it. The screen loads its courier
 * companies and starts LogisticsCompanyActionSheetActivity for a result. Once the sheet's result
 * is delivered, the picked name shows on the screen.
 */
package com.netease.nim.yunduo.ui.mine.order.delivery;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;
import com.netease.nim.yunduo.ui.mine.order.actionsheet.LogisticsCompanyActionSheetActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReturnGoodsDetailActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theCourierPickedShowsOnTheReturn() {
        Activity returns = Robolectric.buildActivity(ReturnGoodsDetailActivity.class, new Intent().putExtra("order_id", "dl7001")).setup().get();
        // Reads the private companies field by reflection, so renaming it breaks this test; three
        // entries means the list has loaded before the sheet is opened.
        StandIn.idleUntil(() -> ReflectionHelpers.<List<?>>getField(returns, "companies").size() == 3);
        returns.findViewById(R.id.logis_company).performClick();
        Intent pick = shadowOf(returns).getNextStartedActivityForResult().intent;
        assertEquals(LogisticsCompanyActionSheetActivity.class.getName(), pick.getComponent().getClassName());

        // The sheet is built from the captured intent, and its adapter already counts 3 right
        // after setup, before any idling.
        Activity sheet = Robolectric.buildActivity(LogisticsCompanyActionSheetActivity.class, pick).setup().get();
        RecyclerView companies = sheet.findViewById(R.id.sheet_list);
        assertEquals(3, companies.getAdapter().getItemCount());
        StandIn.idleUntil(() -> companies.getChildCount() == 3);
        // Clicking the third row, index 2, must set RESULT_OK on the sheet.
        companies.getChildAt(2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        // Delivers the sheet's code and data to the return screen together with the original
        // request intent.
        shadowOf(returns).receiveResult(pick, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        assertEquals("中通快递", ((TextView) returns.findViewById(R.id.logis_company)).getText().toString());
    }
}
