/*
 * Holds final references to a related article row's ImageView and TextView. The protected
 * constructor stores each once, in parameter order, after a subclass looks them up.
 */
package com.galsalor.res_details.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_details_recommended, a related article row. */
public abstract class ItemDetailsRecommendedBinding extends ViewDataBinding {
  public final ImageView ivHeader;

  public final TextView tvRecommendedTitle;

  protected ItemDetailsRecommendedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivHeader, TextView tvRecommendedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvRecommendedTitle = tvRecommendedTitle;
  }
}
