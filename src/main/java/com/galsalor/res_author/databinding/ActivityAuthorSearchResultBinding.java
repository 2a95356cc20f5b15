/*
 * Holds only the search result screen's included common title bar, as a nested binding assigned
 * once in the constructor; no other view of the screen is exposed here.
 */
package com.galsalor.res_author.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.databinding.LayoutCommonTitleBinding;

/** Binding of layout activity_author_search_result. */
public abstract class ActivityAuthorSearchResultBinding extends ViewDataBinding {
  public final LayoutCommonTitleBinding include;

  protected ActivityAuthorSearchResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LayoutCommonTitleBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
  }
}
