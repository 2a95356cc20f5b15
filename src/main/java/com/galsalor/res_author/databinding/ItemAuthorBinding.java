/*
 * Exposes seven views of the author list item as final fields: the images ivLiveing and headImage,
 * the text views tvReadName, tvFans, tvNarrate and tvAuthorFollow, and the llLiveing container.
 * The protected constructor forwards the component, root and local field count to ViewDataBinding,
 * then assigns each view in parameter order.
 */
package com.galsalor.res_author.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_author. */
public abstract class ItemAuthorBinding extends ViewDataBinding {
  public final ImageView ivLiveing;

  public final ImageView headImage;

  public final TextView tvReadName;

  public final TextView tvFans;

  public final TextView tvNarrate;

  public final TextView tvAuthorFollow;

  public final LinearLayout llLiveing;

  protected ItemAuthorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivLiveing, ImageView headImage, TextView tvReadName, TextView tvFans, TextView tvNarrate, TextView tvAuthorFollow, LinearLayout llLiveing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLiveing = ivLiveing;
    this.headImage = headImage;
    this.tvReadName = tvReadName;
    this.tvFans = tvFans;
    this.tvNarrate = tvNarrate;
    this.tvAuthorFollow = tvAuthorFollow;
    this.llLiveing = llLiveing;
  }
}
