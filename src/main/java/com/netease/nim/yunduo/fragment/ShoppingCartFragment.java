/*
 * The cart tab only supplies its layout; both of its hooks do nothing, so the tab shows the
 * inflated fragment_shopping_cart as it is.
 */
package com.netease.nim.yunduo.fragment;

import android.os.Bundle;
import android.view.View;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseFragment;

/** The cart tab. */
public class ShoppingCartFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    /**
     * Nothing is bound, so no view of the layout is filled from code.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void DetoryViewAndThing() {
    }
}
