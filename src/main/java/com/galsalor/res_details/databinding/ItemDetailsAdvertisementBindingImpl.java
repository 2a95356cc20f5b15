/*
 * Binds the advertisement row by mapping its one view id to slot 1 and casting that slot to an
 * ImageView.
 */
package com.galsalor.res_details.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_details.R;

public class ItemDetailsAdvertisementBindingImpl extends ItemDetailsAdvertisementBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_advertisement, 1);
  }

  public ItemDetailsAdvertisementBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: the single id in slot 1, plus slot 0, which the table leaves out.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sViewsWithIds));
  }

  private ItemDetailsAdvertisementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // If the view under that id is not an ImageView, this cast throws while the binding is built.
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
  }
}
