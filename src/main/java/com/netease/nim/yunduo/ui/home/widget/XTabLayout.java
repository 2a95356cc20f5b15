/*
 * setupWithViewPager rebuilds the tabs from the pager adapter's titles and wires each tab's click
 * to its page. It also registers a page listener that recolours the tabs, so tab index and page
 * index always match. xTabDisplayNum is read only while the tabs are built, so setxTabDisplayNum
 * must be called before setup to take effect.
 */
package com.netease.nim.yunduo.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.yunduo.R;

/** A row of tabs, one for each page title of a ViewPager; the current page's tab is marked. */
public class XTabLayout extends LinearLayout {
    private int xTabDisplayNum;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** How many tabs share the width; 0 lets each tab take its own width. */
    public void setxTabDisplayNum(int xTabDisplayNum) {
        this.xTabDisplayNum = xTabDisplayNum;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Drops the tabs of any earlier setup, so calling again replaces the row instead of adding
        // to it.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gets an empty row.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // An effectively final copy of i, so each click lambda keeps its own page.
            int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            // Any positive count gives every tab width 0 and weight 1, so the tabs split the width
            // equally whatever the number is. For example, 4 tabs with a value of 3 still take a
            // quarter each.
            addView(tab, xTabDisplayNum > 0 ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1) : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the current page at once, because onPageSelected fires only on later changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        // The tab at position gets the accent colour and all others the normal text colour; a
        // position with no tab marks none.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.order_accent : R.color.order_text));
        }
    }
}
