/*
 * Holds one final reference, the header row's TextView. The protected constructor stores it once
 * when a subclass passes in the looked-up view.
 */
package com.galsalor.res_details.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_details_comment_title, a section header row. */
public abstract class ItemDetailsCommentTitleBinding extends ViewDataBinding {
  public final TextView tvName;

  protected ItemDetailsCommentTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }
}
