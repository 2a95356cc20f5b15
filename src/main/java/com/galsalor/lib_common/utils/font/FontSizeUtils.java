package com.galsalor.lib_common.utils.font;

import com.blankj.utilcode.util.SPUtils;
import com.galsalor.lib_common.constants.AppConstants;

/** The article text size level the reader chose: 0 standard, 1 large, 2 larger, 3 largest. */
public class FontSizeUtils {
    public static int getFontSize() {
        return SPUtils.getInstance().getInt(AppConstants.FONT_SIZE, 0);
    }

    public static void putFontSize(int size) {
        SPUtils.getInstance().put(AppConstants.FONT_SIZE, size);
    }
}
