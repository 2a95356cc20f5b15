/*
 * Abstract binding for a news article row, exposing the image view and the author, date and title
 * text views as final fields that the generated subclass fills once when it is constructed.
 */
package com.galsalor.res_news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_news_information, an article row. */
public abstract class ItemNewsInformationBinding extends ViewDataBinding {
  public final ImageView ivImage;

  public final TextView tvAuthor;

  public final TextView tvDate;

  public final TextView tvTitle;

  protected ItemNewsInformationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvAuthor, TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }
}
