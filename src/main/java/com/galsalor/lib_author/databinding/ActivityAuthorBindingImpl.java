/*
 * Builds ActivityAuthorBinding for an inflated activity_author root. Each view that has an id is
 * found once and handed to the superclass constructor by its slot number.
 */
package com.galsalor.lib_author.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_author.R;

public class ActivityAuthorBindingImpl extends ActivityAuthorBinding {
  /**
   * Maps view ids to slots 1 to 7 of the bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layout_2, 1);
    sViewsWithIds.put(R.id.rv_author_type, 2);
    sViewsWithIds.put(R.id.vp_author, 3);
    sViewsWithIds.put(R.id.ll_layout, 4);
    sViewsWithIds.put(R.id.btn_back, 5);
    sViewsWithIds.put(R.id.iv_menu, 6);
    sViewsWithIds.put(R.id.line, 7);
  }

  public ActivityAuthorBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size of 8 covers indices 0 through 7; mapBindings walks the view tree once and
    // fills the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sViewsWithIds));
  }

  private ActivityAuthorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must equal the slot given to that id in sViewsWithIds; changing one side
    // alone would hand a wrong view to a field.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (RecyclerView) bindings[2],
        (ViewPager) bindings[3],
        (LinearLayout) bindings[4],
        (ImageView) bindings[5],
        (ImageView) bindings[6],
        (View) bindings[7]);
  }
}
