/*
 * Holds final references to a product row's ImageView and two TextViews, each stored once by the
 * protected constructor. The TextViews share a type. A subclass passing them in swapped order
 * would put the price into the title view and the title into the price view.
 */
package com.galsalor.res_details.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_details_good_recommended, a recommended product row. */
public abstract class ItemDetailsGoodRecommendedBinding extends ViewDataBinding {
  public final ImageView ivGoods;

  public final TextView tvGoodsPrice;

  public final TextView tvGoodsTitle;

  protected ItemDetailsGoodRecommendedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivGoods, TextView tvGoodsPrice, TextView tvGoodsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
  }
}
