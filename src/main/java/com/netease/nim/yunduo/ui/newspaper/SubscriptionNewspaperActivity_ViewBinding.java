/*
 * Finds the title view and the pay button by id. It forwards pay clicks to onViewClick through a
 * debouncing listener, which ignores rapid repeat taps. The button is kept in a field so unbind
 * can detach its listener and clear tvTitle.
 */
package com.netease.nim.yunduo.ui.newspaper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/** Binds the title and the pay click for SubscriptionNewspaperActivity. */
public class SubscriptionNewspaperActivity_ViewBinding implements Unbinder {
  private SubscriptionNewspaperActivity target;

  /**
   * Holds the pay button only so unbind can remove its click listener; the view is not a field of
   * the activity.
   */
  private View view7f0905b1;

  @UiThread
  public SubscriptionNewspaperActivity_ViewBinding(SubscriptionNewspaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionNewspaperActivity_ViewBinding(final SubscriptionNewspaperActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClick'");
    view7f0905b1 = view;
    // DebouncingOnClickListener runs doClick only when it has not just handled another click, so a
    // double tap does not start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionNewspaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listener stops the anonymous listener from keeping a reference to the activity
    // through target.
    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
  }
}
