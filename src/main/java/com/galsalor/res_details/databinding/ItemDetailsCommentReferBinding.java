/*
 * Holds final references to four TextViews of a reply row, each stored once by the protected
 * constructor. All four share a type, so only the argument order ties each view to its field. A
 * shuffled call still compiles and runs.
 */
package com.galsalor.res_details.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_details_comment_refer, a reply row. */
public abstract class ItemDetailsCommentReferBinding extends ViewDataBinding {
  public final TextView tvComment;

  public final TextView tvContent;

  public final TextView tvData;

  public final TextView tvLikeCount;

  protected ItemDetailsCommentReferBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvComment, TextView tvContent, TextView tvData, TextView tvLikeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvData = tvData;
    this.tvLikeCount = tvLikeCount;
  }
}
