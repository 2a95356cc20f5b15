/*
 * Holds one final reference, the footer's TextView. The protected constructor stores it once when
 * a subclass passes in the looked-up view.
 */
package com.galsalor.res_details.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_details_copyright, the copyright footer. */
public abstract class ItemDetailsCopyrightBinding extends ViewDataBinding {
  public final TextView tvCopyright;

  protected ItemDetailsCopyrightBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvCopyright) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCopyright = tvCopyright;
  }
}
