/*
 * Holds final references to the font size dialog's views: a SeekBar and six TextViews, each stored
 * once by the protected constructor. Six parameters share the TextView type, so a subclass that
 * passes them out of order still compiles and runs. The labels would then be wired to the wrong
 * fields, and nothing would flag it.
 */
package com.galsalor.res_details.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_font_size, the font size dialog. */
public abstract class DialogFontSizeBinding extends ViewDataBinding {
  public final TextView layout_2;

  public final SeekBar seekBar;

  public final TextView tvFontBig;

  public final TextView tvFontDefault;

  public final TextView tvFontIn;

  public final TextView tvFontSamll;

  public final TextView tvFontSuperBig;

  protected DialogFontSizeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView layout_2, SeekBar seekBar, TextView tvFontBig, TextView tvFontDefault, TextView tvFontIn, TextView tvFontSamll, TextView tvFontSuperBig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout_2;
    this.seekBar = seekBar;
    this.tvFontBig = tvFontBig;
    this.tvFontDefault = tvFontDefault;
    this.tvFontIn = tvFontIn;
    this.tvFontSamll = tvFontSamll;
    this.tvFontSuperBig = tvFontSuperBig;
  }
}
