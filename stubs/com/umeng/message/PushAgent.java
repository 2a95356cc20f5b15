package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.tag.TagManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Umeng push's PushAgent (the SDK can't be had): there is no push server, so aliases
 * are logged, kept in {@link #ALIASES} (alias type to alias) and answered as set. The device is
 * registered as "standin-" and the package name.
 */
public class PushAgent {
    public static final Map<String, String> ALIASES = new ConcurrentHashMap<>();
    private static PushAgent instance;
    private final String registrationId;
    private final TagManager tagManager = new TagManager();

    private PushAgent(Context context) {
        registrationId = "standin-" + context.getPackageName();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        Log.i("UmengPush", "setAlias " + type + ":" + alias);
        ALIASES.put(type, alias);
        callBack.onMessage(true, "alias set");
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
