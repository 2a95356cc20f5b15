/*
 * Wraps the header row's root view with zero local fields, and uses no id table.
 */
package com.galsalor.res_details.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemNewCommentTitleBindingImpl extends ItemNewCommentTitleBinding {
  public ItemNewCommentTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
