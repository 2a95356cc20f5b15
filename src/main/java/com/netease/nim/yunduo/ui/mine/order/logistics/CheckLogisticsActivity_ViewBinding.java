/*
 * Fills the five view fields of a CheckLogisticsActivity from its layout and clears them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any root it is given. unbind nulls every field and can run only once; a second call
 * throws.
 */
package com.netease.nim.yunduo.ui.mine.order.logistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/** Binds title, backBtn, noDataLayout, orderListRecyclerView, refreshLayout for CheckLogisticsActivity. */
public class CheckLogisticsActivity_ViewBinding implements Unbinder {
  private CheckLogisticsActivity target;

  @UiThread
  public CheckLogisticsActivity_ViewBinding(CheckLogisticsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckLogisticsActivity_ViewBinding(CheckLogisticsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another class, and the message
    // names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'title'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'noDataLayout'", LinearLayout.class);
    target.orderListRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderListRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckLogisticsActivity target = this.target;
    // target is nulled just below, so any later unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backBtn = null;
    target.noDataLayout = null;
    target.orderListRecyclerView = null;
    target.refreshLayout = null;
  }
}
