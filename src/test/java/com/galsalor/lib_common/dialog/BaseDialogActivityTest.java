/*
 * Checks that a BaseDialogActivity subclass inflates its data-bound layout, runs its three setup
 * hooks in a fixed order and receives a notch callback. TitleDialogActivity records each hook in a
 * string so the order can be asserted, writes a title through the generated binding and keeps the
 * NotchProperty it is handed.
 */
package com.galsalor.lib_common.dialog;

import android.widget.TextView;

import com.galsalor.lib_common.R;
import com.galsalor.lib_common.databinding.LayoutCommonTitleBinding;
import com.galsalor.lib_common.screen.NotchProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogActivityTest {
    /**
     * Each hook appends its own word to steps, so the final string shows which hooks ran and in
     * what order.
     */
    public static class TitleDialogActivity extends BaseDialogActivity<LayoutCommonTitleBinding> {
        String steps = "";
        NotchProperty notch;

        @Override
        protected int getLayoutRes() {
            return R.layout.layout_common_title;
        }

        @Override
        protected void initData() {
            steps += "data ";
        }

        @Override
        protected void initView() {
            steps += "view ";
            // dataBinding can only be used here if the base class has already bound the layout
            // from getLayoutRes before it calls initView.
            dataBinding.tvTitle.setText("标题");
        }

        @Override
        protected void onListener() {
            steps += "listener";
        }

        @Override
        public void onNotchPropertyCallback(NotchProperty notchProperty) {
            notch = notchProperty;
        }
    }

    @Test
    public void theDialogShowsItsBoundLayoutAndRunsItsStepsInOrder() {
        TitleDialogActivity activity = Robolectric.buildActivity(TitleDialogActivity.class).setup().get();
        // Runs any tasks posted to the main looper during setup, so their results exist before the
        // assertions read them.
        ShadowLooper.idleMainLooper();
        assertEquals("data view listener", activity.steps);
        assertEquals("标题", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Only checks that the callback arrived; the fields of the NotchProperty are not examined.
        assertNotNull(activity.notch);
    }
}
