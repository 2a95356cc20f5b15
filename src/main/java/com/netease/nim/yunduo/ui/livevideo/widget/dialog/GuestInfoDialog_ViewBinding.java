/*
 * Connects GuestInfoDialog's annotated fields to views inside a given root and sends clicks on the
 * four action texts to its OnViewClick. The constructor finds each id in source, casts the view to
 * the field's type and stores it. unbind undoes both steps. Each instance serves one bind: unbind
 * nulls target and throws if it is called again.
 */
package com.netease.nim.yunduo.ui.livevideo.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class GuestInfoDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses its null state to detect a second call.
   */
  private GuestInfoDialog target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View lhView;
  private View jyView;
  private View jbView;
  private View qxView;

  @UiThread
  public GuestInfoDialog_ViewBinding(GuestInfoDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or has another type, so
    // the popup_guest_info layout must contain every id used here.
    target.anchorIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.guest_iv_head_icon, "field 'anchorIvHeadIcon'", ImageView.class);
    target.anchorIvHeadRl = Utils.findRequiredViewAsType(source, R.id.guest_iv_head_rl, "field 'anchorIvHeadRl'", RelativeLayout.class);
    target.anchorNameText = Utils.findRequiredViewAsType(source, R.id.guest_name_text, "field 'anchorNameText'", TextView.class);
    target.anchorIntroduceText = Utils.findRequiredViewAsType(source, R.id.guest_introduce_text, "field 'anchorIntroduceText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.guest_lh_text, "field 'lhText' and method 'OnViewClick'");
    target.lhText = Utils.castView(view, R.id.guest_lh_text, "field 'lhText'", TextView.class);
    lhView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a
    // double tap calls OnViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guest_jy_text, "field 'jyText' and method 'OnViewClick'");
    target.jyText = Utils.castView(view, R.id.guest_jy_text, "field 'jyText'", TextView.class);
    jyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guest_jb_text, "field 'jbText' and method 'OnViewClick'");
    target.jbText = Utils.castView(view, R.id.guest_jb_text, "field 'jbText'", TextView.class);
    jbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guest_qx_text, "field 'qxText' and method 'OnViewClick'");
    target.qxText = Utils.castView(view, R.id.guest_qx_text, "field 'qxText'", TextView.class);
    qxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.popupLayout = Utils.findRequiredViewAsType(source, R.id.popup_layout, "field 'popupLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestInfoDialog target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorIvHeadIcon = null;
    target.anchorIvHeadRl = null;
    target.anchorNameText = null;
    target.anchorIntroduceText = null;
    target.lhText = null;
    target.jyText = null;
    target.jbText = null;
    target.qxText = null;
    target.topLl = null;
    target.popupLayout = null;

    // Removing the listeners means the views no longer hold callbacks into the dialog.
    lhView.setOnClickListener(null);
    lhView = null;
    jyView.setOnClickListener(null);
    jyView = null;
    jbView.setOnClickListener(null);
    jbView = null;
    qxView.setOnClickListener(null);
    qxView = null;
  }
}
