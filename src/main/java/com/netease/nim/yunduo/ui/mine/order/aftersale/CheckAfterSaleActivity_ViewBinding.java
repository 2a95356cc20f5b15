/*
 * Attaches four views of CheckAfterSaleActivity's layout to its fields and detaches them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. Each lookup fails if its id is missing or the view has another type.
 * unbind clears the same fields and may run only once per binding.
 */
package com.netease.nim.yunduo.ui.mine.order.aftersale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.netease.nim.yunduo.ui.home.widget.XTabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/** Binds title, viewpager, backBtn, tabLayout for CheckAfterSaleActivity. */
public class CheckAfterSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private CheckAfterSaleActivity target;

  @UiThread
  public CheckAfterSaleActivity_ViewBinding(CheckAfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckAfterSaleActivity_ViewBinding(CheckAfterSaleActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'title'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.after_sale_viewpager, "field 'viewpager'", ViewPager.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.viewpager = null;
    target.backBtn = null;
    target.tabLayout = null;
  }
}
