/*
 * Binds a related article row by mapping two view ids to slots 1 and 2 and casting each slot to
 * its field's type.
 */
package com.galsalor.res_details.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galsalor.res_details.R;

public class ItemDetailsRecommendedBindingImpl extends ItemDetailsRecommendedBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_header, 1);
    sViewsWithIds.put(R.id.tv_recommended_title, 2);
  }

  public ItemDetailsRecommendedBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: the two ids, plus slot 0, which stays outside the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds));
  }

  private ItemDetailsRecommendedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts throw while the binding is built if either mapped view has another type.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
  }
}
