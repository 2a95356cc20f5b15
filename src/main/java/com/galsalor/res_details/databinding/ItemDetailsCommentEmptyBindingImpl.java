/*
 * Wraps the empty-state row's root with zero local fields and skips mapBindings, as no child view
 * is exposed.
 */
package com.galsalor.res_details.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemDetailsCommentEmptyBindingImpl extends ItemDetailsCommentEmptyBinding {
  public ItemDetailsCommentEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
