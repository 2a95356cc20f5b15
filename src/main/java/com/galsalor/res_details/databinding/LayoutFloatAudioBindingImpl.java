/*
 * Concrete binding for layout_float_audio: one tree walk under the root fills an array of views,
 * and the base-class fields are taken from that array by index.
 */
package com.galsalor.res_details.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_details.R;

public class LayoutFloatAudioBindingImpl extends LayoutFloatAudioBinding {
  /**
   * Each view id maps to its index in the array that mapBindings returns.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_audio_close, 1);
    sViewsWithIds.put(R.id.iv_audio_status, 2);
    sViewsWithIds.put(R.id.iv_cover, 3);
  }

  public LayoutFloatAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 4 covers slot 0 plus the indices 1 to 3 registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sViewsWithIds));
  }

  private LayoutFloatAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is not listed in sViewsWithIds, and it is cast to the container.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[0]);
  }
}
