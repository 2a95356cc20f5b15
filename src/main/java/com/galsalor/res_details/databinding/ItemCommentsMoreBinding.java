/*
 * Declares a row binding with no view fields; the protected constructor only passes the root view
 * and the local field count up to ViewDataBinding.
 */
package com.galsalor.res_details.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_comments_more, the "more comments" row. */
public abstract class ItemCommentsMoreBinding extends ViewDataBinding {
  protected ItemCommentsMoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
