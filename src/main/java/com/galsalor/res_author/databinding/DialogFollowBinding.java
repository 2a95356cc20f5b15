/*
 * Base binding for the follow dialog with no view fields; it only forwards the component, the root
 * and the local field count to ViewDataBinding.
 */
package com.galsalor.res_author.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_follow. */
public abstract class DialogFollowBinding extends ViewDataBinding {
  protected DialogFollowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
