/*
 * Binds a reply row by mapping four view ids to slots 1 to 4 and casting each slot to a TextView.
 */
package com.galsalor.res_details.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_details.R;

public class ItemDetailsCommentReferBindingImpl extends ItemDetailsCommentReferBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each number here is the slot index the private constructor reads back, so changing one means
    // changing the matching cast position too.
    sViewsWithIds.put(R.id.tv_comment, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
    sViewsWithIds.put(R.id.tv_data, 3);
    sViewsWithIds.put(R.id.tv_like_count, 4);
  }

  public ItemDetailsCommentReferBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the four ids, plus slot 0, which lies outside the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }

  private ItemDetailsCommentReferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Every cast is to TextView, so a wrong slot number raises no error; the table alone decides
    // which view each field gets.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
  }
}
