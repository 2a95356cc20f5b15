/*
 * Creates the child works list binding: the one-entry id table puts recycler_view in slot 1,
 * mapBindings fills a two-slot array from the root, and the private constructor casts both slots
 * for the base class.
 */
package com.galsalor.res_author.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.galsalor.res_author.R;

public class FragmentChildWorksListBindingImpl extends FragmentChildWorksListBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  public FragmentChildWorksListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sViewsWithIds));
  }

  private FragmentChildWorksListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is cast to SmartRefreshLayout without any id-table entry, so whatever mapBindings
    // stores there must be that type, or construction fails with ClassCastException.
    super(bindingComponent, root, 0,
        (SmartRefreshLayout) bindings[0],
        (RecyclerView) bindings[1]);
  }
}
