/*
 * Holds final references to the title row's views: an ImageView, a RelativeLayout and three
 * TextViews, each stored once by the protected constructor. The TextView arguments come in the
 * order abstract, author-and-date, then title. A subclass must keep that order, since swapping
 * same-typed views compiles and runs but shows the wrong text.
 */
package com.galsalor.res_details.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_details_head, the title row. */
public abstract class ItemDetailsHeadBinding extends ViewDataBinding {
  public final ImageView ivRead;

  public final RelativeLayout rlAbstract;

  public final TextView tvAbstract;

  public final TextView tvAuthorAddDate;

  public final TextView tvTitle;

  protected ItemDetailsHeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivRead, RelativeLayout rlAbstract, TextView tvAbstract, TextView tvAuthorAddDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRead = ivRead;
    this.rlAbstract = rlAbstract;
    this.tvAbstract = tvAbstract;
    this.tvAuthorAddDate = tvAuthorAddDate;
    this.tvTitle = tvTitle;
  }
}
