/*
 * Exposes the detail header's four views, headImage, tvReadName, tvAuthorIntroduction and
 * tvAuthorFollow, as final fields. The protected constructor passes the component, root and local
 * field count to ViewDataBinding, then stores each view.
 */
package com.galsalor.res_author.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout layout_detail_header. */
public abstract class LayoutDetailHeaderBinding extends ViewDataBinding {
  public final ImageView headImage;

  public final TextView tvReadName;

  public final TextView tvAuthorIntroduction;

  public final TextView tvAuthorFollow;

  protected LayoutDetailHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView headImage, TextView tvReadName, TextView tvAuthorIntroduction, TextView tvAuthorFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.tvReadName = tvReadName;
    this.tvAuthorIntroduction = tvAuthorIntroduction;
    this.tvAuthorFollow = tvAuthorFollow;
  }
}
