package com.galsalor.lib_common.view;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/** The tab line in white, for tab strips on a coloured background. */
public class WhiteLinePagerIndicator extends LinePagerIndicator {
    public WhiteLinePagerIndicator(Context context) {
        super(context);
        setColors(Color.WHITE);
    }
}
