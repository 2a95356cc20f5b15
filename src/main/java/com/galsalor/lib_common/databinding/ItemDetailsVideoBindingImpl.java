/*
 * Finds the views of an inflated item_details_video and hands them to ItemDetailsVideoBinding.
 */
package com.galsalor.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.lib_common.R;

public class ItemDetailsVideoBindingImpl extends ItemDetailsVideoBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
   * root, hence three slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fl_video, 1);
    sViewsWithIds.put(R.id.iv_cover, 2);
  }

  public ItemDetailsVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds));
  }

  private ItemDetailsVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means this binding observes no variables.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2]);
  }
}
