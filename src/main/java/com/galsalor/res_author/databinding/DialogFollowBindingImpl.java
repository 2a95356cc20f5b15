/*
 * Binds the follow dialog's root with zero local fields and maps no child views.
 */
package com.galsalor.res_author.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogFollowBindingImpl extends DialogFollowBinding {
  public DialogFollowBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
