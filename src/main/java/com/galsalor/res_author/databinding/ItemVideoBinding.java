/*
 * Exposes four views of the video item, tvName, tvTime, tvWatchCount and ivCover, as final fields
 * set once by the protected constructor after it forwards the component, root and local field
 * count.
 */
package com.galsalor.res_author.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_video. */
public abstract class ItemVideoBinding extends ViewDataBinding {
  public final TextView tvName;

  public final TextView tvTime;

  public final TextView tvWatchCount;

  public final ImageView ivCover;

  protected ItemVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvTime, TextView tvWatchCount, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvWatchCount = tvWatchCount;
    this.ivCover = ivCover;
  }
}
