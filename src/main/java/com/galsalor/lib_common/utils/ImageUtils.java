/*
 * Static helpers that each start a Glide request bound to the given context and load it into the
 * view. The image is loaded plain, circle-cropped, or center-cropped with rounded corners whose dp
 * radius DensityUtil turns into pixels.
 */
package com.galsalor.lib_common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/** Loads pictures (a URL or a resource id) into ImageViews with Glide. */
public class ImageUtils {
    public static void setImage(Context context, Object image, ImageView view) {
        Glide.with(context).load(image).into(view);
    }

    public static void setHeadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void setRoundCornerImage(Context context, String url, ImageView view) {
        round(context, url, 4, view);
    }

    public static void setRoundCorner8Image(Context context, String url, ImageView view) {
        round(context, url, 8, view);
    }

    /**
     * The placeholder resource shows while loading and also replaces a failed load; the corners
     * are the same 4 dp as in setRoundCornerImage.
     */
    public static void setRoundImageWithDefault(Context context, String url, int placeholder, ImageView view) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, 4))).into(view);
    }

    private static void round(Context context, String url, int radiusDp, ImageView view) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped frame that
        // fills the view.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, radiusDp))).into(view);
    }
}
