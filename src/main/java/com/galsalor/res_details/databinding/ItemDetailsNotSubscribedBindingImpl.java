/*
 * Binds the paywall row by mapping two view ids to slots 1 and 2 and casting each slot to a
 * TextView.
 */
package com.galsalor.res_details.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_details.R;

public class ItemDetailsNotSubscribedBindingImpl extends ItemDetailsNotSubscribedBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_price, 1);
    sViewsWithIds.put(R.id.tv_tag, 2);
  }

  public ItemDetailsNotSubscribedBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: the two ids, plus slot 0, which the table leaves out.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds));
  }

  private ItemDetailsNotSubscribedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 feeds tvPrice and slot 2 feeds tvTag; the table alone keeps the two TextViews apart.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
  }
}
