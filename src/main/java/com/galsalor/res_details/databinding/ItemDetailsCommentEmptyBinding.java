package com.galsalor.res_details.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_details_comment_empty, the row shown while an article has no comments. */
public abstract class ItemDetailsCommentEmptyBinding extends ViewDataBinding {
  protected ItemDetailsCommentEmptyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
