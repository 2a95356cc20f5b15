/*
 * Declares a header row binding with no view fields; the protected constructor only passes the
 * root view and the local field count up to ViewDataBinding.
 */
package com.galsalor.res_details.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_new_comment_title, the comment list's header row. */
public abstract class ItemNewCommentTitleBinding extends ViewDataBinding {
  protected ItemNewCommentTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
