/*
 * Contract the author detail screen relies on: loading details, following or unfollowing, reading
 * id, data type and selected position, observing detail and refresh data, and passing the launch
 * intent.
 */
package com.galsalor.lib_author.view_model;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.galsalor.lib_author.bean.AuthorBean;

import java.util.Map;

public interface IAuthorDetailViewModel {
    void requestAuthorDetails(String authorId);

    void requestFollow(String id, String authorId, int type);

    String getAuthorId();

    String getDataType();

    int getSeletorPosition();

    LiveData<Boolean> getIsRefersh();

    LiveData<Map<String, AuthorBean>> getAuthorDeatilData();

    void setIntent(Intent intent);
}
