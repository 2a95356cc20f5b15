/*
 * Pairs the account-settings screen with its presenter. One request loads the list, and one saves
 * a single change passed as a map of code and open state. The view has a callback for each answer
 * and one for a failure.
 */
package com.netease.nim.yunduo.ui.mine.showsetting;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.showsetting.module.SettingList;

import java.util.Map;

/** The account settings: the list of settings and saving one. */
public class ShowSettingContract {
    public interface view extends BaseInf.BaseView {
        void accountSettingData(SettingList settingList);

        void accountSettingSave(String data);

        void requestFail(String msg, String code);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void accountSettingRequest();

        void accountSettingSaveRequest(Map<String, Object> map);
    }
}
