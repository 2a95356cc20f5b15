/*
 * Exposes the sixteen views of the author fragment's layout as final fields assigned once in the
 * constructor. They are a text input, five LinearLayouts, a back image and its text, a ViewPager,
 * a MagicIndicator, three plain View lines and three text labels.
 */
package com.galsalor.res_author.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding of layout fragment_author. */
public abstract class FragmentAuthorBinding extends ViewDataBinding {
  public final EditText etInput;

  public final LinearLayout llAll;

  public final LinearLayout llRecommend;

  public final LinearLayout llFollow;

  public final LinearLayout llHomeSearch;

  public final ViewPager vpAuthor;

  public final ImageView btnBack;

  public final TextView tvBack;

  public final LinearLayout tableLayout;

  /**
   * MagicIndicator comes from the magicindicator library, so that dependency must be on this
   * module's classpath.
   */
  public final MagicIndicator magicIndicator;

  /**
   * line1 to line3 are typed as plain View, so only general View methods such as setting
   * visibility apply without a cast.
   */
  public final View line1;

  public final View line2;

  public final View line3;

  public final TextView tvRecommend;

  public final TextView tvAll;

  public final TextView tvFollow;

  /**
   * The constructor's parameter order is fixed; a subclass must pass the views in exactly this
   * order, or the fields receive the wrong views.
   */
  protected FragmentAuthorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText etInput, LinearLayout llAll, LinearLayout llRecommend, LinearLayout llFollow, LinearLayout llHomeSearch, ViewPager vpAuthor, ImageView btnBack, TextView tvBack, LinearLayout tableLayout, MagicIndicator magicIndicator, View line1, View line2, View line3, TextView tvRecommend, TextView tvAll, TextView tvFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.llAll = llAll;
    this.llRecommend = llRecommend;
    this.llFollow = llFollow;
    this.llHomeSearch = llHomeSearch;
    this.vpAuthor = vpAuthor;
    this.btnBack = btnBack;
    this.tvBack = tvBack;
    this.tableLayout = tableLayout;
    this.magicIndicator = magicIndicator;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvRecommend = tvRecommend;
    this.tvAll = tvAll;
    this.tvFollow = tvFollow;
  }
}
