/*
 * Finds the underline and title views of an inflated item_title_type and passes them up.
 */
package com.galsalor.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.lib_common.R;

public class ItemTitleTypeBindingImpl extends ItemTitleTypeBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 and 2 index the array from mapBindings; the array has three entries because slot 0
    // holds the root.
    sViewsWithIds.put(R.id.line, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
  }

  public ItemTitleTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds));
  }

  private ItemTitleTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2]);
  }
}
