/*
 * Attaches the refresh layout, order list and empty-state layout of OrderFragment to its fields,
 * and unbind nulls them. Unlike the activity bindings it has no single-argument constructor, so
 * the caller must pass the root view to search.
 */
package com.netease.nim.yunduo.ui.mine.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binds refreshLayout, orderListRecyclerView and noDataLayout for OrderFragment. */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.orderListRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_list_fra, "field 'orderListRecyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of repeating the work.
    this.target = null;

    target.refreshLayout = null;
    target.orderListRecyclerView = null;
    target.noDataLayout = null;
  }
}
