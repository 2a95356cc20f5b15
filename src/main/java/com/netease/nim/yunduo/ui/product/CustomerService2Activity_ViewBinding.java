/*
 * Looks up three views by id in the activity's decor view and stores them in the activity's
 * fields.
 */
package com.netease.nim.yunduo.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;
import com.tencent.smtt.sdk.WebView;

/** Binds title, backBtn and detailContent for CustomerService2Activity. unbind clears them and may run only once. */
public class CustomerService2Activity_ViewBinding implements Unbinder {
  private CustomerService2Activity target;

  @UiThread
  public CustomerService2Activity_ViewBinding(CustomerService2Activity target) {
    // Passes the decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerService2Activity_ViewBinding(CustomerService2Activity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    // The web view is the one from the imported com.tencent.smtt.sdk package; a layout view of
    // another class fails the type check.
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detailContent, "field 'detailContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerService2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw above instead of clearing the fields
    // twice.
    this.target = null;

    target.title = null;
    target.backBtn = null;
    target.detailContent = null;
  }
}
