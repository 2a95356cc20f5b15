/*
 * Holds a list of splash advertisements and hands it out unchanged through getAdList.
 */
package com.netease.nim.yunduo.ui.home;

import java.util.List;

public class SplashAdvertisementResult {
    private List<SplashAdvertisementBean> adList;

    public List<SplashAdvertisementBean> getAdList() {
        return adList;
    }
}
