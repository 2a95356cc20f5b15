/*
 * Builds the font size dialog binding by looking up seven view ids in the inflated tree and
 * casting the slot each id maps to.
 */
package com.galsalor.res_details.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_details.R;

public class DialogFontSizeBindingImpl extends DialogFontSizeBinding {
  /**
   * Static table filled once at class load; values are the slot numbers that the private
   * constructor reads back.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layout_2, 1);
    sViewsWithIds.put(R.id.seek_bar, 2);
    sViewsWithIds.put(R.id.tv_font_big, 3);
    sViewsWithIds.put(R.id.tv_font_default, 4);
    sViewsWithIds.put(R.id.tv_font_in, 5);
    sViewsWithIds.put(R.id.tv_font_samll, 6);
    sViewsWithIds.put(R.id.tv_font_super_big, 7);
  }

  public DialogFontSizeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots for seven ids: slot numbers start at 1, so the table never uses slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sViewsWithIds));
  }

  private DialogFontSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts run in slot order 1 to 7. That order must match both the table above and the
    // superclass parameter order, or same-typed TextViews end up swapped.
    super(bindingComponent, root, 0, (TextView) bindings[1], (SeekBar) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
  }
}
