package com.netease.nim.yunduo.home.fragment;

/** The home page's exhibitions: the list cached under "multi_media_exhibition". */
public class ExhibitionFragment extends HeadLineFragment {
    public static final String SHOW_TYPE = "exhibition";

    public static ExhibitionFragment newInstance() {
        return new ExhibitionFragment();
    }

    @Override
    protected String showType() {
        return SHOW_TYPE;
    }
}
