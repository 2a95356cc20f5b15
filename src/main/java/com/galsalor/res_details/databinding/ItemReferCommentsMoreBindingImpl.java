/*
 * Concrete binding for the more-replies row; it maps no child views and passes zero observed local
 * fields.
 */
package com.galsalor.res_details.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemReferCommentsMoreBindingImpl extends ItemReferCommentsMoreBinding {
  public ItemReferCommentsMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
