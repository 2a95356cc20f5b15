/*
 * Holds final references to the detail screen's views: two LinearLayouts, four ImageViews, an
 * EditText, the title bar's binding, a RecyclerView and a SwipeRefreshLayout. The protected
 * constructor stores each argument once, in the order of its parameter list, so a subclass must
 * pass the views in exactly that order. The four ImageView parameters share a type, so passing
 * them out of order would still compile and run but attach the like, share, comment and collection
 * icons to the wrong fields.
 */
package com.galsalor.res_details.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.galsalor.lib_common.databinding.LayoutCommonTitleBinding;

/** Binding of layout activity_details_main, the article and newsletter detail screen. */
public abstract class ActivityDetailsMainBinding extends ViewDataBinding {
  public final LinearLayout admParent;

  public final ImageView btnCollection;

  public final ImageView btnComment;

  public final ImageView btnLike;

  public final ImageView btnShare;

  public final EditText etInput;

  public final LayoutCommonTitleBinding include;

  public final LinearLayout llMenu;

  public final RecyclerView rvDetails;

  public final SwipeRefreshLayout srlLayout;

  protected ActivityDetailsMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout admParent, ImageView btnCollection, ImageView btnComment, ImageView btnLike, ImageView btnShare, EditText etInput, LayoutCommonTitleBinding include, LinearLayout llMenu, RecyclerView rvDetails, SwipeRefreshLayout srlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admParent = admParent;
    this.btnCollection = btnCollection;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.etInput = etInput;
    this.include = include;
    this.llMenu = llMenu;
    this.rvDetails = rvDetails;
    this.srlLayout = srlLayout;
  }
}
