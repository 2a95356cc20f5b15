package com.netease.nim.yunduo.home.fragment;

/** The home page's live rooms: the list cached under "multi_media_live". */
public class LiveFragment extends HeadLineFragment {
    public static final String SHOW_TYPE = "live";

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    protected String showType() {
        return SHOW_TYPE;
    }
}
