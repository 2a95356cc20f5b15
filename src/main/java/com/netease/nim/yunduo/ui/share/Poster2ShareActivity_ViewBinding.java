/*
 * Looks up the activity's poster and tip views in the given root view. Clicks on the two share
 * buttons go to onViewClick through debouncing listeners. unbind releases the fields and listeners
 * and may run only once.
 */
package com.netease.nim.yunduo.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/** Binds the poster, the tip and the two share clicks for Poster2ShareActivity. */
public class Poster2ShareActivity_ViewBinding implements Unbinder {
  private Poster2ShareActivity target;

  private View view7f0905a1;

  private View view7f0905a2;

  @UiThread
  public Poster2ShareActivity_ViewBinding(Poster2ShareActivity target) {
    // Without an explicit root, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Poster2ShareActivity_ViewBinding(final Poster2ShareActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the layout lacks the id or the view has another type, and
    // name the field in the message.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "method 'onViewClick'");
    view7f0905a1 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after one, so a quick double tap starts a single share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wx_circle, "method 'onViewClick'");
    view7f0905a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Poster2ShareActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvTip = null;

    // Listeners are removed as well as fields cleared, since each listener holds the activity.
    view7f0905a1.setOnClickListener(null);
    view7f0905a1 = null;
    view7f0905a2.setOnClickListener(null);
    view7f0905a2 = null;
  }
}
