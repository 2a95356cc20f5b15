package com.netease.nim.yunduo.ui.home.bean;

import java.io.Serializable;

/** One head line of the home pages (cached under "multi_media_" + showType). */
public class HeadLinesModel implements Serializable {
    public String title;
}
