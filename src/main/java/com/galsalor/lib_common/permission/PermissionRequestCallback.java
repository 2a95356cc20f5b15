package com.galsalor.lib_common.permission;

/** The outcome of one ApplyPermissionActivity request. */
public interface PermissionRequestCallback {
    void permissionSuccess();

    /** Refused, and the system would still show a rationale (the user may be asked again). */
    void permissionDenied();

    /** Refused for good ("don't ask again"). */
    void permissionCancled();
}
