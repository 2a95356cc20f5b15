/*
 * Builds the comment list binding by mapping view ids in the inflated tree to numbered slots, then
 * casting each slot to the type its field needs.
 */
package com.galsalor.res_details.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galsalor.lib_common.databinding.LayoutCommonTitleBinding;

import com.galsalor.res_details.R;

public class ActivityChildCommentBindingImpl extends ActivityChildCommentBinding {
  /**
   * Keys are view ids and values are slot numbers. It is static, so every instance shares it, and
   * the block below fills it before any constructor runs.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.include, 1);
    sViewsWithIds.put(R.id.rv_comment, 2);
    sViewsWithIds.put(R.id.srl_layout, 3);
  }

  public ActivityChildCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the three ids take slots 1 to 3, and slot 0 is left out of the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sViewsWithIds));
  }

  private ActivityChildCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A mapped view of another type makes its cast throw ClassCastException while the binding is
    // built.
    super(bindingComponent, root, 0, (LayoutCommonTitleBinding) bindings[1], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[3]);
  }
}
