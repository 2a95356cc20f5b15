/*
 * Binds the section header row by mapping its one view id to slot 1 and casting that slot to a
 * TextView.
 */
package com.galsalor.res_details.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_details.R;

public class ItemDetailsCommentTitleBindingImpl extends ItemDetailsCommentTitleBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_name, 1);
  }

  public ItemDetailsCommentTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots for one id: slot 1 holds the view, and slot 0 is left out of the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sViewsWithIds));
  }

  private ItemDetailsCommentTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast throws while the binding is built if the view under that id is not a TextView.
    super(bindingComponent, root, 0, (TextView) bindings[1]);
  }
}
