/*
 * A feature switch: a key name and its setting, both held as strings.
 */
package com.netease.nim.yunduo.entity;

/** A feature switch of App.switchData. */
public class SwitchEntity {
    private String switchKeyName;
    /**
     * Kept as a string; nothing shown here interprets it.
     */
    private String functionSwitch;

    public String getSwitchKeyName() {
        return switchKeyName;
    }

    public String getFunctionSwitch() {
        return functionSwitch;
    }
}
