/*
 * Exposes five views of the article item as final fields: ivCover, tvArticleTitle, authorAndTime,
 * cardCover and tvCharge. A subclass passes them to the protected constructor in that parameter
 * order, together with the component, root and local field count for ViewDataBinding. Because the
 * fields are final, a binding keeps the same views for its whole life.
 */
package com.galsalor.res_author.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_article. */
public abstract class ItemArticleBinding extends ViewDataBinding {
  public final ImageView ivCover;

  public final TextView tvArticleTitle;

  public final TextView authorAndTime;

  public final FrameLayout cardCover;

  public final TextView tvCharge;

  protected ItemArticleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView tvArticleTitle, TextView authorAndTime, FrameLayout cardCover, TextView tvCharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvArticleTitle = tvArticleTitle;
    this.authorAndTime = authorAndTime;
    this.cardCover = cardCover;
    this.tvCharge = tvCharge;
  }
}
