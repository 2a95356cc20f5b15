/*
 * Wires ActionSheetActivity's mainBg and sheetList from its window's decor view, or from a given
 * root view, and clears both on unbind.
 */
package com.netease.nim.yunduo.ui.mine.order.actionsheet;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/** Binds mainBg and sheetList for ActionSheetActivity. */
public class ActionSheetActivity_ViewBinding implements Unbinder {
  private ActionSheetActivity target;

  @UiThread
  public ActionSheetActivity_ViewBinding(ActionSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionSheetActivity_ViewBinding(ActionSheetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type.
    target.mainBg = Utils.findRequiredViewAsType(source, R.id.main_bg, "field 'mainBg'", RelativeLayout.class);
    target.sheetList = Utils.findRequiredViewAsType(source, R.id.sheet_list, "field 'sheetList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionSheetActivity target = this.target;
    // Unbinding works once: target is nulled before the fields are cleared, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBg = null;
    target.sheetList = null;
  }
}
