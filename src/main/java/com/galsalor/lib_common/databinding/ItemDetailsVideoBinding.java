/*
 * Abstract binding that holds direct references to the two views of the layout, passed in once by
 * its generated subclass.
 */
package com.galsalor.lib_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_details_video: the player's frame and the cover over it. */
public abstract class ItemDetailsVideoBinding extends ViewDataBinding {
  public final FrameLayout flVideo;

  public final ImageView ivCover;

  /**
   * Takes views already found in the inflated layout and stores them in the final fields.
   */
  protected ItemDetailsVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flVideo, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVideo = flVideo;
    this.ivCover = ivCover;
  }
}
