/*
 * Sets LogisticsCompanyActionSheetActivity's mainBg and sheetList from the window's decor view, or
 * from another root view, and nulls them again when unbound.
 */
package com.netease.nim.yunduo.ui.mine.order.actionsheet;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/** Binds mainBg, sheetList for LogisticsCompanyActionSheetActivity. */
public class LogisticsCompanyActionSheetActivity_ViewBinding implements Unbinder {
  private LogisticsCompanyActionSheetActivity target;

  @UiThread
  public LogisticsCompanyActionSheetActivity_ViewBinding(LogisticsCompanyActionSheetActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsCompanyActionSheetActivity_ViewBinding(LogisticsCompanyActionSheetActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.mainBg = Utils.findRequiredViewAsType(source, R.id.main_bg, "field 'mainBg'", RelativeLayout.class);
    target.sheetList = Utils.findRequiredViewAsType(source, R.id.sheet_list, "field 'sheetList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsCompanyActionSheetActivity target = this.target;
    // target doubles as the bound flag; once it is cleared, another unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBg = null;
    target.sheetList = null;
  }
}
