/*
 * Looks up the title include and the works list by id into slots 1 and 2 of a three-slot array,
 * then passes them to the base constructor cast to their types.
 */
package com.galsalor.res_author.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.databinding.LayoutCommonTitleBinding;

import com.galsalor.res_author.R;

public class ActivityAuthorDetailsBindingImpl extends ActivityAuthorDetailsBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.include, 1);
    sViewsWithIds.put(R.id.rv_works_list, 2);
  }

  public ActivityAuthorDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds));
  }

  private ActivityAuthorDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must hold the include's binding and slot 2 the RecyclerView, as sViewsWithIds
    // registers them; swapping them throws ClassCastException.
    super(bindingComponent, root, 0,
        (LayoutCommonTitleBinding) bindings[1],
        (RecyclerView) bindings[2]);
  }
}
