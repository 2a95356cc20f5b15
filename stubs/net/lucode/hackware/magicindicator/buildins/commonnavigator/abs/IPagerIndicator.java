package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** Stand-in for MagicIndicator's IPagerIndicator: the mark under the selected title, moved with the pager. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The title views, laid out, so the indicator can place itself under them. */
    void onPositionDataProvide(List<View> titleViews);
}
