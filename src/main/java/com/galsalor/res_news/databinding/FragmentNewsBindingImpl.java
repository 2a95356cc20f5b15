/*
 * Concrete binding for fragment_news: it finds the three views that have ids under the root once
 * and hands them to the base class.
 */
package com.galsalor.res_news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.res_news.R;

public class FragmentNewsBindingImpl extends FragmentNewsBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_menu, 1);
    sViewsWithIds.put(R.id.rv_menu, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  public FragmentNewsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 4 covers slot 0 plus the three indices registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sViewsWithIds));
  }

  private FragmentNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is not read here, since the base class has no field for it; the 0 means no observed
    // fields.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2], (ViewPager) bindings[3]);
  }
}
