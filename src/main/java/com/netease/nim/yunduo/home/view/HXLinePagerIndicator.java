package com.netease.nim.yunduo.home.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/** The home tabs' line under the selected title, in the app's red. */
public class HXLinePagerIndicator extends LinePagerIndicator {
    public HXLinePagerIndicator(Context context) {
        super(context);
        setColors(context.getResources().getColor(com.netease.nim.yunduo.R.color._CD0714));
    }
}
