package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Umeng share's ShareAction (Umeng SDK, not served): no app is opened and nothing is
 * sent; share() logs and keeps what it was asked to share (in {@link #shared}) and answers the
 * listener as shared.
 */
public class ShareAction {
    public static final List<ShareAction> shared = new ArrayList<>();
    public Object media;
    public SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(Object media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        shared.add(this);
        Log.i("ShareAction", "share " + media + " to " + platform);
        if (listener != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        }
    }
}
