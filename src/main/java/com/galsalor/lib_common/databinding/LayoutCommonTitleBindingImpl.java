/*
 * Finds the title bar's views in an inflated layout_common_title and passes them to
 * LayoutCommonTitleBinding.
 */
package com.galsalor.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.lib_common.R;

public class LayoutCommonTitleBindingImpl extends LayoutCommonTitleBinding {
  /**
   * Four ids map to slots 1 to 4; mapBindings gets five slots because slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.iv_menu, 2);
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
  }

  public LayoutCommonTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }

  private LayoutCommonTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // rlLayout is read from slot 0, which no id maps to, so it is the root view rather than a view
    // found by id.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (View) bindings[3],
        (RelativeLayout) bindings[0], (TextView) bindings[4]);
  }
}
