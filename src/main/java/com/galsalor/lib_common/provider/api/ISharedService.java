/*
 * Lets a module open the share board for a news id and its share fields.
 */
package com.galsalor.lib_common.provider.api;

import android.content.Context;

public interface ISharedService {

    void showSharedBoard(Context context, String newsId, String shareUrl, String shareTitle, String shareContent, String shareImg, String shareAction, String posterUrl);
}
