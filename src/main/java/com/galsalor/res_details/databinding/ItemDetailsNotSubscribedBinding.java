/*
 * Holds final references to the paywall row's two TextViews, each stored once by the protected
 * constructor. Both share a type, so passing them swapped would show the price in the tag view,
 * and nothing would catch it.
 */
package com.galsalor.res_details.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_details_not_subscribed, the paywall row. */
public abstract class ItemDetailsNotSubscribedBinding extends ViewDataBinding {
  public final TextView tvPrice;

  public final TextView tvTag;

  protected ItemDetailsNotSubscribedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvPrice, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }
}
