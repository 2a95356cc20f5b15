/*
 * Binds a product row by mapping three view ids to slots 1 to 3 and casting each slot to its
 * field's type.
 */
package com.galsalor.res_details.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_details.R;

public class ItemDetailsGoodRecommendedBindingImpl extends ItemDetailsGoodRecommendedBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers here fix the cast order below: 1 is the image, 2 the price and 3 the title.
    sViewsWithIds.put(R.id.iv_goods, 1);
    sViewsWithIds.put(R.id.tv_goods_price, 2);
    sViewsWithIds.put(R.id.tv_goods_title, 3);
  }

  public ItemDetailsGoodRecommendedBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the three ids, plus slot 0, which the table leaves out.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sViewsWithIds));
  }

  private ItemDetailsGoodRecommendedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Both TextView casts accept either view, so the price and title stay apart only through slots
    // 2 and 3 in the table.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
  }
}
