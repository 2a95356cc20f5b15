package com.netease.nim.yunduo.utils;

import android.content.Context;
import android.widget.ImageView;

/** Loads a picture (a URL or a resource id) into an ImageView with Glide. */
public class GlideImageLoader {
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageUtils.setImage(context, path, imageView);
    }
}
