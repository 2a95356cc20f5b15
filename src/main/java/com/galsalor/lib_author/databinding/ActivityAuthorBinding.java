/*
 * Holds direct references to the views of layout activity_author that have ids, so calling code
 * reaches them without findViewById. Each field is final and is set once by the constructor from
 * the view array that ActivityAuthorBindingImpl builds.
 */
package com.galsalor.lib_author.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/** Binding of layout activity_author. */
public abstract class ActivityAuthorBinding extends ViewDataBinding {
  public final LinearLayout layout_2;

  public final RecyclerView rvAuthorType;

  public final ViewPager vpAuthor;

  public final LinearLayout llLayout;

  public final ImageView btnBack;

  public final ImageView ivMenu;

  public final View line;

  /**
   * _localFieldCount is the number of observed fields; ActivityAuthorBindingImpl passes 0, so
   * nothing in this binding is watched for changes.
   */
  protected ActivityAuthorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout layout_2, RecyclerView rvAuthorType, ViewPager vpAuthor, LinearLayout llLayout, ImageView btnBack, ImageView ivMenu, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout_2;
    this.rvAuthorType = rvAuthorType;
    this.vpAuthor = vpAuthor;
    this.llLayout = llLayout;
    this.btnBack = btnBack;
    this.ivMenu = ivMenu;
    this.line = line;
  }
}
