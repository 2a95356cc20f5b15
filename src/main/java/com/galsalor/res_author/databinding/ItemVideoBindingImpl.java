/*
 * Binds the video item layout: tv_name, tv_time, tv_watch_count and iv_cover take slots 1 to 4,
 * mapBindings fills a five-slot array from the root, and the private constructor casts them into
 * the base class fields.
 */
package com.galsalor.res_author.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_author.R;

public class ItemVideoBindingImpl extends ItemVideoBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_name, 1);
    sViewsWithIds.put(R.id.tv_time, 2);
    sViewsWithIds.put(R.id.tv_watch_count, 3);
    sViewsWithIds.put(R.id.iv_cover, 4);
  }

  public ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }

  private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is skipped, and 0 local fields are declared; a missing id leaves its slot, and so its
    // field, null.
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (ImageView) bindings[4]);
  }
}
