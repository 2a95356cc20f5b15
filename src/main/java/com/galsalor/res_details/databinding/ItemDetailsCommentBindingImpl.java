/*
 * Binds a comment row by looking up seven view ids and casting each mapped slot, in slot order, to
 * its field's type.
 */
package com.galsalor.res_details.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.res_details.R;

public class ItemDetailsCommentBindingImpl extends ItemDetailsCommentBinding {
  /**
   * Static and filled once at class load, so every comment row built from this class shares the
   * same id-to-slot table.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_header, 1);
    sViewsWithIds.put(R.id.rv_comment_refer, 2);
    sViewsWithIds.put(R.id.tv_comment, 3);
    sViewsWithIds.put(R.id.tv_content, 4);
    sViewsWithIds.put(R.id.tv_data, 5);
    sViewsWithIds.put(R.id.tv_like_count, 6);
    sViewsWithIds.put(R.id.tv_name, 7);
  }

  public ItemDetailsCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the seven ids take 1 to 7, plus slot 0, which the table never fills.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sViewsWithIds));
  }

  private ItemDetailsCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 to 7 are all cast to TextView, so only the slot numbers in the table keep tvComment,
    // tvContent, tvData, tvLikeCount and tvName on their own views.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
  }
}
