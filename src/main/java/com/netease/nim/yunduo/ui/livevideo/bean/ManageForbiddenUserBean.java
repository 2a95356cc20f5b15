/*
 * An immutable pair of a mute flag and the user id it applies to. The flag is kept as the raw
 * string it was given and is not parsed.
 */
package com.netease.nim.yunduo.ui.livevideo.bean;

/** The room's notice that the anchor muted a viewer. */
public class ManageForbiddenUserBean {
    private final String isForbidden;
    private final String userId;

    public ManageForbiddenUserBean(String isForbidden, String userId) {
        this.isForbidden = isForbidden;
        this.userId = userId;
    }

    public String getIsForbidden() {
        return isForbidden;
    }

    public String getUserId() {
        return userId;
    }
}
