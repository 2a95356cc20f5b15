/*
 * Exposes nine views of the recommend item as final fields: seven text views for title, narrate,
 * retail price, tvLable, price type, vouchers and VIP price, plus the llType container and the
 * ivCover image. A subclass supplies them through the protected constructor, which forwards the
 * component, root and local field count to ViewDataBinding first.
 */
package com.galsalor.res_author.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_recommend. */
public abstract class ItemRecommendBinding extends ViewDataBinding {
  public final TextView tvTitle;

  public final TextView tvNarrate;

  public final TextView tvRetailPrice;

  public final TextView tvLable;

  public final TextView tvPriceType;

  public final TextView tvVouchers;

  public final TextView tvVipPrice;

  public final LinearLayout llType;

  public final ImageView ivCover;

  /**
   * Parameter order must match the subclass's call, because seven adjacent parameters share the
   * TextView type and a swap would still compile.
   */
  protected ItemRecommendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvNarrate, TextView tvRetailPrice, TextView tvLable, TextView tvPriceType, TextView tvVouchers, TextView tvVipPrice, LinearLayout llType, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvNarrate = tvNarrate;
    this.tvRetailPrice = tvRetailPrice;
    this.tvLable = tvLable;
    this.tvPriceType = tvPriceType;
    this.tvVouchers = tvVouchers;
    this.tvVipPrice = tvVipPrice;
    this.llType = llType;
    this.ivCover = ivCover;
  }
}
