/*
 * Binds the author fragment's layout by collecting sixteen of its views into an array and handing
 * them, cast to their widget types, to the FragmentAuthorBinding base constructor. The public
 * constructor has mapBindings fill that array from the root view using the id table. The private
 * constructor then unpacks slots 1 to 16 in the order the base class expects.
 */
package com.galsalor.res_author.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.galsalor.res_author.R;

public class FragmentAuthorBindingImpl extends FragmentAuthorBinding {
  /**
   * Id-to-slot table shared by every instance; each slot number here must match the index read in
   * the private constructor, or a view lands in the wrong field or fails its cast.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.et_input, 1);
    sViewsWithIds.put(R.id.ll_all, 2);
    sViewsWithIds.put(R.id.ll_recommend, 3);
    sViewsWithIds.put(R.id.ll_follow, 4);
    sViewsWithIds.put(R.id.ll_home_search, 5);
    sViewsWithIds.put(R.id.vp_author, 6);
    sViewsWithIds.put(R.id.btn_back, 7);
    sViewsWithIds.put(R.id.tv_back, 8);
    sViewsWithIds.put(R.id.table_layout, 9);
    sViewsWithIds.put(R.id.magic_indicator, 10);
    sViewsWithIds.put(R.id.line1, 11);
    sViewsWithIds.put(R.id.line2, 12);
    sViewsWithIds.put(R.id.line3, 13);
    sViewsWithIds.put(R.id.tv_recommend, 14);
    sViewsWithIds.put(R.id.tv_all, 15);
    sViewsWithIds.put(R.id.tv_follow, 16);
  }

  public FragmentAuthorBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 17 is the array length: slots 1 to 16 from the table plus slot 0, which this class never
    // reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sViewsWithIds));
  }

  private FragmentAuthorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count, then the sixteen views in slot order; a slot whose id is
    // absent from the inflated tree stays null, and so does its field.
    super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (LinearLayout) bindings[2],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[5],
        (ViewPager) bindings[6],
        (ImageView) bindings[7],
        (TextView) bindings[8],
        (LinearLayout) bindings[9],
        (MagicIndicator) bindings[10],
        (View) bindings[11],
        (View) bindings[12],
        (View) bindings[13],
        (TextView) bindings[14],
        (TextView) bindings[15],
        (TextView) bindings[16]);
  }
}
