/*
 * Wraps the row's root view with zero local fields and no id table, since nothing is exposed.
 */
package com.galsalor.res_details.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCommentsMoreBindingImpl extends ItemCommentsMoreBinding {
  public ItemCommentsMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
