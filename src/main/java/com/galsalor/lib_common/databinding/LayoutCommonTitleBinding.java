/*
 * Keeps final references to the five views of the title bar, handed in by the generated subclass.
 */
package com.galsalor.lib_common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_common_title, the title bar that the screens include. */
public abstract class LayoutCommonTitleBinding extends ViewDataBinding {
  public final ImageView btnBack;

  public final ImageView ivMenu;

  public final View line;

  /**
   * rlLayout is the layout's root view, since the subclass fills it from slot 0.
   */
  public final RelativeLayout rlLayout;

  public final TextView tvTitle;

  /**
   * Views are taken in the order btnBack, ivMenu, line, rlLayout, tvTitle, and the subclass has to
   * match that order.
   */
  protected LayoutCommonTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView ivMenu, View line, RelativeLayout rlLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivMenu = ivMenu;
    this.line = line;
    this.rlLayout = rlLayout;
    this.tvTitle = tvTitle;
  }
}
