/*
 * Concrete binding for dialog_shared. sViewsWithIds assigns each of the four views a slot from 1
 * to 4, mapBindings fills a five-slot array from the root, and the private constructor casts those
 * slots into the base class fields.
 */
package com.galsalor.lib_shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.lib_shared.R;

public class DialogSharedBindingImpl extends DialogSharedBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ll_poster, 1);
    sViewsWithIds.put(R.id.ll_wx, 2);
    sViewsWithIds.put(R.id.ll_wx_circle, 3);
    sViewsWithIds.put(R.id.tv_cancel, 4);
  }

  public DialogSharedBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }

  private DialogSharedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order must match the ids registered above; a mismatch makes a cast fail or binds
    // the wrong view.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
        (LinearLayout) bindings[3], (TextView) bindings[4]);
  }
}
