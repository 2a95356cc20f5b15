/*
 * Holds final references to a comment row's views: an ImageView, a nested RecyclerView and five
 * TextViews, each stored once by the protected constructor. Five parameters share the TextView
 * type. An out-of-order call from a subclass therefore compiles and runs, but it could put, for
 * example, the like count into the name field.
 */
package com.galsalor.res_details.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout item_details_comment, a comment row. */
public abstract class ItemDetailsCommentBinding extends ViewDataBinding {
  public final ImageView ivHeader;

  public final RecyclerView rvCommentRefer;

  public final TextView tvComment;

  public final TextView tvContent;

  public final TextView tvData;

  public final TextView tvLikeCount;

  public final TextView tvName;

  protected ItemDetailsCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivHeader, RecyclerView rvCommentRefer, TextView tvComment, TextView tvContent, TextView tvData, TextView tvLikeCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.rvCommentRefer = rvCommentRefer;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvData = tvData;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
  }
}
