/*
 * Concrete binding for item_news_information: it maps the four views that have ids in an inflated
 * row into the base-class fields.
 */
package com.galsalor.res_news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_news.R;

public class ItemNewsInformationBindingImpl extends ItemNewsInformationBinding {
  /**
   * Each id's value is its index in the array that mapBindings returns.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_image, 1);
    sViewsWithIds.put(R.id.tv_author, 2);
    sViewsWithIds.put(R.id.tv_date, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
  }

  public ItemNewsInformationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 5 covers slot 0 and the indices 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }

  private ItemNewsInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
  }
}
