/*
 * Binds five views of CitySelectActivity by id into its fields: the city list, the letter overlay,
 * the side letter bar, the back button and the search box. unbind clears those fields again and
 * may run only once.
 */
package com.netease.nim.yunduo.ui.nearby;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.utils.SideLetterBar;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
    this.target = target;

    // If an id is missing from the layout or is of another view type, ButterKnife throws, and the
    // quoted field name appears in its message.
    target.listviewAllCity = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'listviewAllCity'", ListView.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'overlay'", TextView.class);
    target.mLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'mLetterBar'", SideLetterBar.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.imgv_nav_left_icon, "field 'backBtn'", ImageView.class);
    target.searchKey = Utils.findRequiredViewAsType(source, R.id.searchKey, "field 'searchKey'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listviewAllCity = null;
    target.overlay = null;
    target.mLetterBar = null;
    target.backBtn = null;
    target.searchKey = null;
  }
}
