/*
 * Registers the six row views under slots 1 to 6 and lets mapBindings fill a seven-slot array from
 * the root. It then casts each slot into the matching base constructor argument.
 */
package com.galsalor.res_author.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_author.R;

public class AuthorWorksItemLiveBindingImpl extends AuthorWorksItemLiveBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ll_liveing, 1);
    sViewsWithIds.put(R.id.tv_watch_count, 2);
    sViewsWithIds.put(R.id.tv_status, 3);
    sViewsWithIds.put(R.id.iv_liveing, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.iv_cover, 6);
  }

  public AuthorWorksItemLiveBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots cover the six registered ids plus index 0, which no id is mapped to.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sViewsWithIds));
  }

  private AuthorWorksItemLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast assumes that the view with that id has that type in the layout; if it does not,
    // construction throws ClassCastException.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (ImageView) bindings[4],
        (TextView) bindings[5],
        (ImageView) bindings[6]);
  }
}
