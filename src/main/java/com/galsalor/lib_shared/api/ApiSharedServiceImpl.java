/*
 * Implements ISharedService by building a new SharedDialog from all the share arguments and
 * showing it at once; each call creates a separate dialog.
 */
package com.galsalor.lib_shared.api;

import android.content.Context;

import com.galsalor.lib_common.provider.api.ISharedService;
import com.galsalor.lib_shared.dialog.SharedDialog;

/** The share module's service: the share board is SharedDialog. */
public class ApiSharedServiceImpl implements ISharedService {
    @Override
    public void showSharedBoard(Context context, String newsId, String shareUrl, String shareTitle, String shareContent, String shareImg, String shareAction, String posterUrl) {
        new SharedDialog(context, newsId, shareUrl, shareTitle, shareContent, shareImg, shareAction, posterUrl).show();
    }
}
