/*
 * Exposes the share sheet's three option rows and its cancel text as final fields. The subclass
 * constructor sets them once, so callers can attach click handlers directly without searching the
 * view tree.
 */
package com.galsalor.lib_shared.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_shared, the share sheet of SharedDialog and SharedCommonDialog. */
public abstract class DialogSharedBinding extends ViewDataBinding {
  public final LinearLayout llPoster;

  public final LinearLayout llWx;

  public final LinearLayout llWxCircle;

  public final TextView tvCancel;

  protected DialogSharedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPoster, LinearLayout llWx, LinearLayout llWxCircle, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPoster = llPoster;
    this.llWx = llWx;
    this.llWxCircle = llWxCircle;
    this.tvCancel = tvCancel;
  }
}
