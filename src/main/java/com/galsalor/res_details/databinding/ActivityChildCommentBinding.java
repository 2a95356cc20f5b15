/*
 * Holds final references to the three views of the comment list screen: the shared title bar's
 * binding, a RecyclerView and a SmartRefreshLayout. A subclass locates the views and hands them to
 * the protected constructor, which stores each one exactly once. Screen code then reads the views
 * straight from these fields instead of searching the tree.
 */
package com.galsalor.res_details.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galsalor.lib_common.databinding.LayoutCommonTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of layout activity_child_comment, the article's comment list. */
public abstract class ActivityChildCommentBinding extends ViewDataBinding {
  public final LayoutCommonTitleBinding include;

  public final RecyclerView rvComment;

  public final SmartRefreshLayout srlLayout;

  protected ActivityChildCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LayoutCommonTitleBinding include, RecyclerView rvComment, SmartRefreshLayout srlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvComment = rvComment;
    this.srlLayout = srlLayout;
  }
}
