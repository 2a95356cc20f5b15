/*
 * Holds a single final reference, the row's ImageView. The protected constructor stores it once,
 * after the subclass has looked it up and passed it in.
 */
package com.galsalor.res_details.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_details_advertisement, the advertisement row. */
public abstract class ItemDetailsAdvertisementBinding extends ViewDataBinding {
  public final ImageView ivAdvertisement;

  protected ItemDetailsAdvertisementBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivAdvertisement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdvertisement = ivAdvertisement;
  }
}
