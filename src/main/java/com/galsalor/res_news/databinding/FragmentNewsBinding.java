/*
 * Abstract binding for the news tab layout, holding final references to the menu icon, the menu
 * RecyclerView and the ViewPager; the generated Impl resolves these by id and passes them in at
 * construction.
 */
package com.galsalor.res_news.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/** Binding of layout fragment_news, the news tab. */
public abstract class FragmentNewsBinding extends ViewDataBinding {
  public final ImageView ivMenu;

  public final RecyclerView rvMenu;

  public final ViewPager viewPager;

  protected FragmentNewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMenu, RecyclerView rvMenu, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenu = ivMenu;
    this.rvMenu = rvMenu;
    this.viewPager = viewPager;
  }
}
