/*
 * Fills the ten view fields of a LogisticsDetailActivity from its layout and clears them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any root it is given. Every field is required: a missing id, or a view of another
 * class, throws at bind time with the field named in the message. unbind nulls all ten fields and
 * may run only once.
 */
package com.netease.nim.yunduo.ui.mine.order.logistics;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/** Binds title, backBtn, logisticsImage, logisCompanyName, logisCode, copyBtn, orderImage, orderMainCode, address, timeLineRecyclerView for LogisticsDetailActivity. */
public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  private LogisticsDetailActivity target;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // The decor view is the window's root, so any id in the activity's layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'title'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.logisticsImage = Utils.findRequiredViewAsType(source, R.id.logistics_image, "field 'logisticsImage'", ImageView.class);
    target.logisCompanyName = Utils.findRequiredViewAsType(source, R.id.logis_company_name, "field 'logisCompanyName'", TextView.class);
    target.logisCode = Utils.findRequiredViewAsType(source, R.id.logis_code, "field 'logisCode'", TextView.class);
    // copy_btn must be a Button in the layout; an ImageView or a plain TextView there fails the
    // type check.
    target.copyBtn = Utils.findRequiredViewAsType(source, R.id.copy_btn, "field 'copyBtn'", Button.class);
    target.orderImage = Utils.findRequiredViewAsType(source, R.id.order_image, "field 'orderImage'", ImageView.class);
    target.orderMainCode = Utils.findRequiredViewAsType(source, R.id.order_main_code, "field 'orderMainCode'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.timeLineRecyclerView = Utils.findRequiredViewAsType(source, R.id.time_line, "field 'timeLineRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    // target is nulled just below, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field goes back to null, so code that runs after unbind finds null views.
    target.title = null;
    target.backBtn = null;
    target.logisticsImage = null;
    target.logisCompanyName = null;
    target.logisCode = null;
    target.copyBtn = null;
    target.orderImage = null;
    target.orderMainCode = null;
    target.address = null;
    target.timeLineRecyclerView = null;
  }
}
