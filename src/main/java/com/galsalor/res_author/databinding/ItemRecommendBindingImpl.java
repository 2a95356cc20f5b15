/*
 * Binds the recommend item layout: nine view ids map to slots 1 to 9, mapBindings fills a ten-slot
 * array from the root, and the private constructor casts the slots into the base class fields.
 */
package com.galsalor.res_author.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_author.R;

public class ItemRecommendBindingImpl extends ItemRecommendBinding {
  /**
   * Each class keeps its own table, so iv_cover can sit at slot 9 here but at slot 1 in the
   * article table and slot 4 in the video table.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_narrate, 2);
    sViewsWithIds.put(R.id.tv_retail_price, 3);
    sViewsWithIds.put(R.id.tv_lable, 4);
    sViewsWithIds.put(R.id.tv_price_type, 5);
    sViewsWithIds.put(R.id.tv_vouchers, 6);
    sViewsWithIds.put(R.id.tv_vip_price, 7);
    sViewsWithIds.put(R.id.ll_type, 8);
    sViewsWithIds.put(R.id.iv_cover, 9);
  }

  public ItemRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 slots: the nine mapped ids plus the unused slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sViewsWithIds));
  }

  private ItemRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 7 are all TextViews, so an index mix-up here would not fail a cast; it would
    // silently put a view in the wrong field.
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (LinearLayout) bindings[8],
        (ImageView) bindings[9]);
  }
}
