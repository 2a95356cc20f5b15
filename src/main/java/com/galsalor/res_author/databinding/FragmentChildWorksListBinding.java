/*
 * Keeps final references to the refresh layout and RecyclerView of the child works list layout,
 * assigned once in the protected constructor from views a subclass supplies along with the
 * component, root and local field count.
 */
package com.galsalor.res_author.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of layout fragment_child_works_list. */
public abstract class FragmentChildWorksListBinding extends ViewDataBinding {
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  protected FragmentChildWorksListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
