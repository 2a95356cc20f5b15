/*
 * Holds the title text and underline views of one strip row, set once by the generated subclass.
 */
package com.galsalor.lib_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_title_type, one title of TitleTypeAdapter's strip. */
public abstract class ItemTitleTypeBinding extends ViewDataBinding {
  public final View line;

  public final TextView tvTitle;

  /**
   * line and tvTitle arrive already found in the inflated layout.
   */
  protected ItemTitleTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View line, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvTitle = tvTitle;
  }
}
