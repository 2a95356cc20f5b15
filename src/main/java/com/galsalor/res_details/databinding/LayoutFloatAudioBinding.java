/*
 * Abstract binding for the floating audio window, holding final references to its three image
 * views and its container, which the generated subclass finds and passes in once at construction.
 */
package com.galsalor.res_details.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_float_audio, the floating audio window. */
public abstract class LayoutFloatAudioBinding extends ViewDataBinding {
  public final ImageView ivAudioClose;

  public final ImageView ivAudioStatus;

  public final ImageView ivCover;

  /**
   * The container, which the subclass takes from slot 0 of its mapped bindings rather than by id.
   */
  public final LinearLayout layoutAudio;

  protected LayoutFloatAudioBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivAudioClose, ImageView ivAudioStatus, ImageView ivCover, LinearLayout layoutAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudioClose = ivAudioClose;
    this.ivAudioStatus = ivAudioStatus;
    this.ivCover = ivCover;
    this.layoutAudio = layoutAudio;
  }
}
