/*
 * Holds final references to the author row's ImageView and two TextViews, each stored once by the
 * protected constructor. The two TextView parameters share a type, so a subclass that swaps them
 * still compiles. It would then show the name and the description in each other's views.
 */
package com.galsalor.res_details.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_details_author, the author row. */
public abstract class ItemDetailsAuthorBinding extends ViewDataBinding {
  public final ImageView ivHeader;

  public final TextView tvAuthorName;

  public final TextView tvDescribe;

  protected ItemDetailsAuthorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivHeader, TextView tvAuthorName, TextView tvDescribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvAuthorName = tvAuthorName;
    this.tvDescribe = tvDescribe;
  }
}
