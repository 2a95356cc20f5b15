/*
 * Binds the author item layout: seven view ids get slots 1 to 7, mapBindings fills the array from
 * the root, and the private constructor casts each slot into the matching base class field.
 */
package com.galsalor.res_author.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_author.R;

public class ItemAuthorBindingImpl extends ItemAuthorBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_liveing, 1);
    sViewsWithIds.put(R.id.head_image, 2);
    sViewsWithIds.put(R.id.tv_read_name, 3);
    sViewsWithIds.put(R.id.tv_fans, 4);
    sViewsWithIds.put(R.id.tv_narrate, 5);
    sViewsWithIds.put(R.id.tv_author_follow, 6);
    sViewsWithIds.put(R.id.ll_liveing, 7);
  }

  public ItemAuthorBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the seven table ids at 1 to 7, plus slot 0, which the private constructor never
    // reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sViewsWithIds));
  }

  private ItemAuthorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the layout's widget types; for example, if the view in slot 7 were not
    // a LinearLayout, construction would throw ClassCastException.
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ImageView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (LinearLayout) bindings[7]);
  }
}
