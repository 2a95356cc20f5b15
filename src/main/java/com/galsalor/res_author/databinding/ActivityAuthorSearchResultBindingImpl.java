/*
 * Maps the include id to slot 1 of a two-slot array that mapBindings fills from the root, then
 * casts that slot to LayoutCommonTitleBinding for the base class.
 */
package com.galsalor.res_author.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galsalor.lib_common.databinding.LayoutCommonTitleBinding;

import com.galsalor.res_author.R;

public class ActivityAuthorSearchResultBindingImpl extends ActivityAuthorSearchResultBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.include, 1);
  }

  public ActivityAuthorSearchResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sViewsWithIds));
  }

  private ActivityAuthorSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must hold the include's binding, as registered in sViewsWithIds; any other type there
    // throws ClassCastException.
    super(bindingComponent, root, 0,
        (LayoutCommonTitleBinding) bindings[1]);
  }
}
