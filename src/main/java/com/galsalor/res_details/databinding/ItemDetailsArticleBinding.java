/*
 * Holds one final reference, the row's TextView. The protected constructor stores it once when a
 * subclass passes in the looked-up view.
 */
package com.galsalor.res_details.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_details_article, the article body row. */
public abstract class ItemDetailsArticleBinding extends ViewDataBinding {
  public final TextView tvContent;

  protected ItemDetailsArticleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }
}
