/*
 * Declares three start methods, each taking a Context and an id; two also take a title.
 */
package com.galsalor.lib_common.provider.api;

import android.content.Context;

public interface IAuthorService {
    void startAuthorListActivity(Context context, String id, String title);

    void startAuthorDetailsActivity(Context context, String id);

    void startSpecialDetailsActivity(Context context, String id, String title);
}
