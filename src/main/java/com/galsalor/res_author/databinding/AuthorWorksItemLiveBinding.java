/*
 * Exposes the six views of the works row as final fields assigned once in the constructor: one
 * linear layout, three text views and two image views. A holder can fill them without searching
 * the view tree.
 */
package com.galsalor.res_author.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout author_works_item_live. */
public abstract class AuthorWorksItemLiveBinding extends ViewDataBinding {
  public final LinearLayout llLiveing;

  public final TextView tvWatchCount;

  public final TextView tvStatus;

  public final ImageView ivLiveing;

  public final TextView tvTitle;

  public final ImageView ivCover;

  /**
   * The parameter order here is the order in which the subclass passes its binding slots 1 to 6.
   */
  protected AuthorWorksItemLiveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout llLiveing, TextView tvWatchCount, TextView tvStatus, ImageView ivLiveing, TextView tvTitle, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLiveing = llLiveing;
    this.tvWatchCount = tvWatchCount;
    this.tvStatus = tvStatus;
    this.ivLiveing = ivLiveing;
    this.tvTitle = tvTitle;
    this.ivCover = ivCover;
  }
}
