/*
 * Holds the author details screen's included common title bar and the works RecyclerView, both
 * final and assigned once in the constructor.
 */
package com.galsalor.res_author.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.databinding.LayoutCommonTitleBinding;

/** Binding of layout activity_author_details. */
public abstract class ActivityAuthorDetailsBinding extends ViewDataBinding {
  /**
   * include is a nested binding, so the title views are reached through it and not directly.
   */
  public final LayoutCommonTitleBinding include;

  public final RecyclerView rvWorksList;

  protected ActivityAuthorDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LayoutCommonTitleBinding include, RecyclerView rvWorksList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvWorksList = rvWorksList;
  }
}
