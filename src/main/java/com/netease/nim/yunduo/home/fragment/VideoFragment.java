package com.netease.nim.yunduo.home.fragment;

/** The home page's videos: the list cached under "multi_media_video". */
public class VideoFragment extends HeadLineFragment {
    public static final String SHOW_TYPE = "video";

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    protected String showType() {
        return SHOW_TYPE;
    }
}
