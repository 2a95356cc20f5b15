/*
 * Opens author screens and supplies the topic list fragment for callers that only know the
 * IAuthorService and ITopicService interfaces. Author lists start AuthorActivity directly with a
 * type and a tag extra. The detail methods pass straight through to AuthorDetailsActivity's static
 * starters.
 */
package com.galsalor.lib_author.api;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galsalor.lib_author.activity.AuthorActivity;
import com.galsalor.lib_author.activity.AuthorDetailsActivity;
import com.galsalor.lib_author.fragment.AuthorFragment;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.provider.api.IAuthorService;
import com.galsalor.lib_common.provider.api.ITopicService;

public class ApiAuthorServiceImpl implements IAuthorService, ITopicService {

    @Override
    public void startAuthorListActivity(Context context, String type, String name) {
        Intent authorIntent = new Intent(context, AuthorActivity.class);
        authorIntent.putExtra(AppConstants.AUTHOR_TYPE,type);
        // The name argument travels under the "tagId" key, so the receiving activity must read it
        // by that key.
        authorIntent.putExtra("tagId",name);
        context.startActivity(authorIntent);
    }

    @Override
    public void startSpecialDetailsActivity(Context context, String specialId,String specialType) {
        AuthorDetailsActivity.startSpecialDetailsActivity(context,specialId,specialType);
    }

    @Override
    public void startAuthorDetailsActivity(Context context, String authorId) {
        AuthorDetailsActivity.startAuthorDetailsActivity(context,authorId);
    }

    @Override
    public Fragment getTopicListFragment() {
        // The topic list is the author fragment built with type "3" and an empty second value.
        return AuthorFragment.createAuthorFragment("3", "");
    }
}
