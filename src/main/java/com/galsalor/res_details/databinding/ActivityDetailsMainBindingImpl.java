/*
 * Creates the detail screen binding: mapBindings fills a ten-slot array using the id table, and
 * the private constructor casts each slot to the type the superclass constructor expects.
 */
package com.galsalor.res_details.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.galsalor.lib_common.databinding.LayoutCommonTitleBinding;

import com.galsalor.res_details.R;

public class ActivityDetailsMainBindingImpl extends ActivityDetailsMainBinding {
  /**
   * Static, so it is built once at class load and shared by every instance; it maps each view id
   * to the slot that view lands in.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_collection, 1);
    sViewsWithIds.put(R.id.btn_comment, 2);
    sViewsWithIds.put(R.id.btn_like, 3);
    sViewsWithIds.put(R.id.btn_share, 4);
    sViewsWithIds.put(R.id.et_input, 5);
    sViewsWithIds.put(R.id.include, 6);
    sViewsWithIds.put(R.id.ll_menu, 7);
    sViewsWithIds.put(R.id.rv_details, 8);
    sViewsWithIds.put(R.id.srl_layout, 9);
  }

  public ActivityDetailsMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: nine ids take slots 1 to 9, and slot 0 is left out of the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sViewsWithIds));
  }

  private ActivityDetailsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is not filled from the id table, yet it is read here as the LinearLayout for
    // admParent. Each other cast uses the slot number given for its id above, so adding a view
    // means adding a table entry, raising the slot count and inserting the cast at the matching
    // position.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (EditText) bindings[5], (LayoutCommonTitleBinding) bindings[6], (LinearLayout) bindings[7], (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[9]);
  }
}
