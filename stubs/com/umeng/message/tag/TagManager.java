package com.umeng.message.tag;

import android.util.Log;

import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Umeng push's TagManager (the SDK can't be had): there is no push server, so the
 * tags asked for are logged, kept in {@link #TAGS} and answered as added.
 */
public class TagManager {
    public static final List<String> TAGS = new CopyOnWriteArrayList<>();

    public interface TCallBack {
        void onMessage(boolean success, ITagManager.Result result);
    }

    public void addTags(TCallBack callBack, String... tags) {
        Log.i("UmengPush", "addTags " + Arrays.toString(tags));
        TAGS.addAll(Arrays.asList(tags));
        callBack.onMessage(true, new ITagManager.Result("added"));
    }
}
