/*
 * Attaches seven views of CancelOrderActivity's layout to its fields, and nulls them again on
 * unbind. The constructor that takes only the activity searches its window decor view, so the
 * required lookups succeed only once the content view is in place; the other constructor accepts
 * any root view. Each lookup fails when the id is absent or the view has a different type, and a
 * second unbind throws.
 */
package com.netease.nim.yunduo.ui.mine.order.cancel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/** Binds the title bar, the product list, the total, the reason, the description and the commit button for CancelOrderActivity. */
public class CancelOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind reads it, clears it first, then nulls the
   * activity's fields.
   */
  private CancelOrderActivity target;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.exchangeReason = Utils.findRequiredViewAsType(source, R.id.exchange_reason, "field 'exchangeReason'", TextView.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    target.refundProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.refund_product_list, "field 'refundProductRecyclerView'", RecyclerView.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNumber'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any repeated unbind hit the exception above
    // instead of nulling the fields twice.
    this.target = null;

    target.title = null;
    target.description = null;
    target.exchangeReason = null;
    target.commitBtn = null;
    target.refundProductRecyclerView = null;
    target.totalNumber = null;
    target.backBtn = null;
  }
}
