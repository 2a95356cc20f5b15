/*
 * Binds the detail header layout: four ids map to slots 1 to 4, mapBindings fills the array from
 * the root, and the private constructor casts the slots for the base class.
 */
package com.galsalor.res_author.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_author.R;

public class LayoutDetailHeaderBindingImpl extends LayoutDetailHeaderBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.head_image, 1);
    sViewsWithIds.put(R.id.tv_read_name, 2);
    sViewsWithIds.put(R.id.tv_author_introduction, 3);
    sViewsWithIds.put(R.id.tv_author_follow, 4);
  }

  public LayoutDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the array length: four mapped slots plus slot 0, which is never read; a table slot of 5
    // or more would fall outside this array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }

  private LayoutDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4]);
  }
}
