/*
 * Binds the article item layout: the static table gives iv_cover, tv_article_title,
 * author_and_time, card_cover and tv_charge slots 1 to 5. The public constructor has mapBindings
 * fill a six-slot array from the root, and the private constructor casts those five slots into the
 * base class fields.
 */
package com.galsalor.res_author.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_author.R;

public class ItemArticleBindingImpl extends ItemArticleBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_cover, 1);
    sViewsWithIds.put(R.id.tv_article_title, 2);
    sViewsWithIds.put(R.id.author_and_time, 3);
    sViewsWithIds.put(R.id.card_cover, 4);
    sViewsWithIds.put(R.id.tv_charge, 5);
  }

  public ItemArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sViewsWithIds));
  }

  private ItemArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is never read; the root reaches the base class as the root argument instead, and 0
    // local fields are declared.
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (FrameLayout) bindings[4],
        (TextView) bindings[5]);
  }
}
