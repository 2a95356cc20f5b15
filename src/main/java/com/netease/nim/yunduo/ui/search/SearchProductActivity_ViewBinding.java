/*
 * Binds the search screen's views and click handlers onto a SearchProductActivity, then releases
 * them on request. The constructor looks up each required view under a root view, writes it into
 * the activity's fields, and attaches debounced click listeners to five views, each forwarding to
 * the activity's onViewClick. The five clicked views are also kept in private fields of this
 * class, because unbind needs them to detach their listeners. unbind must be called at most once:
 * it nulls the activity fields, clears the listeners and then refuses any later call.
 */
package com.netease.nim.yunduo.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchProductActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; set to null by unbind, which is how a second unbind
     * call is detected.
     */
    private SearchProductActivity target;

    /**
     * Holds the search button view so unbind can remove its click listener.
     */
    private View view7f090d65;

    /**
     * Holds the back icon view so unbind can remove its click listener.
     */
    private View view7f0904e9;

    /**
     * Holds the filter container view, which gets a click listener but no activity field; kept
     * here only so unbind can detach that listener.
     */
    private View view7f0906e7;

    private View view7f090e03;

    private View view7f090e00;

    @UiThread
    public SearchProductActivity_ViewBinding(SearchProductActivity target) {
        // Uses the window's decor view as the lookup root, so views anywhere in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchProductActivity_ViewBinding(final SearchProductActivity target, View source) {
        // Stored before any lookup so unbind can later reach the same activity.
        this.target = target;

        View view;
        target.tv_lsb_tag = Utils.findRequiredViewAsType(source, R.id.tv_lsb_tag, "field 'tv_lsb_tag'", TextView.class);
        target.edt_lsb_input_text = Utils.findRequiredViewAsType(source, R.id.edt_lsb_input_text, "field 'edt_lsb_input_text'", EditText.class);
        // The view is looked up untyped first because the same instance is both cast into the
        // activity field and given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_lsb_search, "field 'tv_lsb_search' and method 'onViewClick'");
        target.tv_lsb_search = Utils.castView(view, R.id.tv_lsb_search, "field 'tv_lsb_search'", TextView.class);
        view7f090d65 = view;
        // Rapid repeated clicks are filtered out before the click reaches onViewClick, which then
        // tells the views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tv_search_prod_nodata_hint = Utils.findRequiredViewAsType(source, R.id.tv_search_prod_nodata_hint, "field 'tv_search_prod_nodata_hint'", TextView.class);
        target.imgv_search_prod_nodata = Utils.findRequiredViewAsType(source, R.id.imgv_search_prod_nodata, "field 'imgv_search_prod_nodata'", ImageView.class);
        target.rl_search_prod_filter_container = Utils.findRequiredViewAsType(source, R.id.rl_search_prod_filter_container, "field 'rl_search_prod_filter_container'", RelativeLayout.class);
        target.rlv_search_prod_list = Utils.findRequiredViewAsType(source, R.id.rlv_search_prod_list, "field 'rlv_search_prod_list'", RecyclerView.class);
        target.srl_search_prod_list_container = Utils.findRequiredViewAsType(source, R.id.srl_search_prod_list_container, "field 'srl_search_prod_list_container'", SmartRefreshLayout.class);
        target.dl_search_prod_container = Utils.findRequiredViewAsType(source, R.id.dl_search_prod_container, "field 'dl_search_prod_container'", DrawerLayout.class);
        target.ll_search_prod_search_tip_container = Utils.findRequiredViewAsType(source, R.id.ll_search_prod_search_tip_container, "field 'll_search_prod_search_tip_container'", LinearLayout.class);
        target.tv_search_prod_filter_text = Utils.findRequiredViewAsType(source, R.id.tv_search_prod_filter_text, "field 'tv_search_prod_filter_text'", TextView.class);
        target.imgv_search_prod_filter_icon = Utils.findRequiredViewAsType(source, R.id.imgv_search_prod_filter_icon, "field 'imgv_search_prod_filter_icon'", ImageView.class);
        target.rlv_search_prod_filter_container = Utils.findRequiredViewAsType(source, R.id.rlv_search_prod_filter_container, "field 'rlv_search_prod_filter_container'", RecyclerView.class);
        target.ll_search_prod_right_filter_container = Utils.findRequiredViewAsType(source, R.id.ll_search_prod_right_filter_container, "field 'll_search_prod_right_filter_container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.imgv_lsb_back, "field 'imgv_lsb_back' and method 'onViewClick'");
        target.imgv_lsb_back = Utils.castView(view, R.id.imgv_lsb_back, "field 'imgv_lsb_back'", ImageView.class);
        view7f0904e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Only a click handler is bound here; the activity has no field for this view, so it is
        // reachable only through this class.
        view = Utils.findRequiredView(source, R.id.ll_search_prod_filter_container, "method 'onViewClick'");
        view7f0906e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_reset, "method 'onViewClick'");
        view7f090e03 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_confirm, "method 'onViewClick'");
        view7f090e00 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchProductActivity target = this.target;
        // Fails loudly on a repeated call rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the activity is no longer referenced by this object even while the
        // remaining fields are reset.
        this.target = null;

        target.tv_lsb_tag = null;
        target.edt_lsb_input_text = null;
        target.tv_lsb_search = null;
        target.tv_search_prod_nodata_hint = null;
        target.imgv_search_prod_nodata = null;
        target.rl_search_prod_filter_container = null;
        target.rlv_search_prod_list = null;
        target.srl_search_prod_list_container = null;
        target.dl_search_prod_container = null;
        target.ll_search_prod_search_tip_container = null;
        target.tv_search_prod_filter_text = null;
        target.imgv_search_prod_filter_icon = null;
        target.rlv_search_prod_filter_container = null;
        target.ll_search_prod_right_filter_container = null;
        target.imgv_lsb_back = null;

        // The anonymous listeners hold a reference to the activity; detaching them keeps the views
        // from keeping the activity reachable after unbind.
        view7f090d65.setOnClickListener(null);
        view7f090d65 = null;
        view7f0904e9.setOnClickListener(null);
        view7f0904e9 = null;
        view7f0906e7.setOnClickListener(null);
        view7f0906e7 = null;
        view7f090e03.setOnClickListener(null);
        view7f090e03 = null;
        view7f090e00.setOnClickListener(null);
        view7f090e00 = null;
    }
}
