/*
 * Holds final references to the works type RecyclerView and the ViewPager of the detail works
 * layout, stored once by the protected constructor after it forwards the component, root and local
 * field count.
 */
package com.galsalor.res_author.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/** Binding of layout layout_detail_works. */
public abstract class LayoutDetailWorksBinding extends ViewDataBinding {
  public final RecyclerView rvWorksTypeList;

  public final ViewPager vpList;

  protected LayoutDetailWorksBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView rvWorksTypeList, ViewPager vpList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWorksTypeList = rvWorksTypeList;
    this.vpList = vpList;
  }
}
