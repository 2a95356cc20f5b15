/*
 * Shows the account's settings as one switch per entry and saves each change as it happens.
 * doBusiness starts the presenter and asks for the list. accountSettingData rebuilds the switches
 * from the answer, and each flip sends that setting's code with its new state. accountSettingSave
 * shows a toast when the save answer carries data.
 */
package com.netease.nim.yunduo.ui.mine.showsetting;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mine.showsetting.module.SettingList;

import java.util.HashMap;
import java.util.Map;

/** 账户设置: a switch for each account setting; each change is saved at once. */
public class ShowSettingActivity extends BaseActivity implements ShowSettingContract.view {
    private ShowSettingPresenter presenter;

    @Override
    public int bindLayout() {
        return R.layout.activity_show_setting;
    }

    @Override
    public void doBusiness(Context context) {
        ((TextView) findViewById(R.id.bar_title)).setText(R.string.setting_title);
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        presenter = new ShowSettingPresenter(this);
        presenter.onCreate();
        presenter.accountSettingRequest();
    }

    @Override
    public void accountSettingData(SettingList settingList) {
        LinearLayout list = findViewById(R.id.setting_list);
        // The switches are rebuilt from scratch, so a repeated answer replaces the old ones
        // instead of duplicating them.
        list.removeAllViews();
        for (SettingList.Setting setting : settingList.getSettings()) {
            Switch item = new Switch(mContext);
            item.setText(setting.getName());
            // The state is set before the listener is attached, so filling in the initial state
            // sends no save.
            item.setChecked(setting.isOpen());
            item.setPadding(36, 36, 36, 36);
            // Each listener holds its own setting, so the code that is sent belongs to the switch
            // that was flipped.
            item.setOnCheckedChangeListener((button, open) -> {
                Map<String, Object> map = new HashMap<>();
                map.put("code", setting.getCode());
                map.put("open", open);
                presenter.accountSettingSaveRequest(map);
            });
            list.addView(item);
        }
    }

    @Override
    public void accountSettingSave(String data) {
        // A null answer shows nothing; any non-null answer counts as saved.
        if (data != null) {
            ToastUtils.showShort(mContext, R.string.setting_saved);
        }
    }

    @Override
    public void requestFail(String msg, String code) {
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
    }
}
