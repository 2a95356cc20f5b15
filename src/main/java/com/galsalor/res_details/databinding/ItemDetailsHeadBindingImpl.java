/*
 * Binds the title row by mapping five view ids to slots 1 to 5 and casting each slot to the type
 * the superclass expects.
 */
package com.galsalor.res_details.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_details.R;

public class ItemDetailsHeadBindingImpl extends ItemDetailsHeadBinding {
  /**
   * Static table, filled once at class load and shared by every instance, from view id to slot
   * number.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_read, 1);
    sViewsWithIds.put(R.id.rl_abstract, 2);
    sViewsWithIds.put(R.id.tv_abstract, 3);
    sViewsWithIds.put(R.id.tv_author_add_date, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
  }

  public ItemDetailsHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the five ids take 1 to 5, and slot 0 lies outside the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sViewsWithIds));
  }

  private ItemDetailsHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3, 4 and 5 are all TextViews, so their order here must match both the table and the
    // superclass parameters exactly.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
  }
}
