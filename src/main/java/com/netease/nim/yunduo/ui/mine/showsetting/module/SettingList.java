/*
 * Holds the account's settings as a list of entries, each a code, a display name and an on/off
 * state. ShowSettingActivity shows one switch per entry, labelled by name, and sends back the code
 * with the new state.
 */
package com.netease.nim.yunduo.ui.mine.showsetting.module;

import java.util.List;

/** The account settings, each switched on or off. */
public class SettingList {
    private List<Setting> settings;

    public List<Setting> getSettings() {
        return settings;
    }

    public void setSettings(List<Setting> settings) {
        this.settings = settings;
    }

    public static class Setting {
        private String code;
        private String name;
        /**
         * Defaults to false when the answer leaves it out, so such a setting shows as off.
         */
        private boolean open;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
