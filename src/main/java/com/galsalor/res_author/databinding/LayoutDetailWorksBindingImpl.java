/*
 * Binds the detail works layout: rv_works_type_list takes slot 1 and vp_list takes slot 2 in the
 * three-slot array that mapBindings fills from the root.
 */
package com.galsalor.res_author.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.res_author.R;

public class LayoutDetailWorksBindingImpl extends LayoutDetailWorksBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rv_works_type_list, 1);
    sViewsWithIds.put(R.id.vp_list, 2);
  }

  public LayoutDetailWorksBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds));
  }

  private LayoutDetailWorksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is not passed on; the two casts must match the layout's RecyclerView and ViewPager
    // types or construction throws.
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1],
        (ViewPager) bindings[2]);
  }
}
