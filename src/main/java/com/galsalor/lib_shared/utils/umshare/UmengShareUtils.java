package com.galsalor.lib_shared.utils.umshare;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galsalor.lib_common.utils.StringUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.jetbrains.annotations.NotNull;

/**
 * @ClassName UmengShareUtils
 * @Description 友盟分享
 */
public class UmengShareUtils {
    public UmengShareUtils(Activity activity, String url) {
    }

    /**
     * Shares the image at thumbUrl to the given platform, using the same URL for the image and its
     * thumbnail. Result, error and cancel are each reported with a toast posted through
     * runOnUiThread, so the toast reaches the UI thread whichever thread the callback runs on.
     */
    public static void sharePoster(Activity activity, String thumbUrl, SHARE_MEDIA platform) {
        UMImage image = new UMImage(activity, thumbUrl);//网络图片

        image.setThumb(new UMImage(activity, thumbUrl));

        new ShareAction(activity).withMedia(image).setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong("分享成功");
                    }
                });

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure toast always appears. When throwable is set, its message is
                        // also logged under tag "throw".
                        if (throwable != null) {
                            Log.d("throw", "throw:" + throwable.getMessage());
                        }
                        ToastUtils.showLong("分享失败");
                    }
                });

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong("分享取消");
                    }
                });

            }
        }).share();
    }

    /**
     * Builds a web share from url, title and description. If thumbUrl is null or empty by
     * StringUtil.isNull, the drawable resource id becomes the thumbnail and sharing starts at
     * once, with no callback. Otherwise sharing starts only after Glide has delivered the bitmap,
     * or, when it cannot load it, with the drawable resource id as for no thumbUrl.
     */
    public static void shareWeb(Activity activity, String url, String title, String description, String thumbUrl, int id, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);

        if (StringUtil.isNull(thumbUrl)) {
            web.setThumb(new UMImage(activity, id));
            new ShareAction(activity).setPlatform(platform).withMedia(web).share();
        } else {
            // Glide.with(activity) ties the request to the activity's lifecycle. The request is
            // cleared when the activity is destroyed, and then onResourceReady never runs.
            Glide.with(activity).asBitmap().load(thumbUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                    web.setThumb(new UMImage(activity, resource));
                    new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            //收藏 share_media==WEIXIN_FAVORITE
                            if (share_media.name().equals("WEIXIN_FAVORITE")) {
                            } else {
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // Same rule as in sharePoster: a toast tells of the failure, and a
                            // throwable's message is also logged. Here it is not posted through
                            // runOnUiThread.
                            if (throwable != null) {
                                Log.d("throw", "throw:" + throwable.getMessage());
                            }
                            ToastUtils.showLong("分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });

                        }
                    }).share();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    shareWeb(activity, url, title, description, null, id, platform);
                }
            });
        }
    }
}
