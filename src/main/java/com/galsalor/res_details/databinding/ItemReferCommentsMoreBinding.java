/*
 * Abstract data-binding base for the item_refer_comments_more row; it declares no view fields and
 * only passes the component, root and observed-field count to ViewDataBinding.
 */
package com.galsalor.res_details.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_refer_comments_more, the "more replies" row. */
public abstract class ItemReferCommentsMoreBinding extends ViewDataBinding {
  protected ItemReferCommentsMoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
