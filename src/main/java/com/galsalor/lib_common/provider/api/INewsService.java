/*
 * Declares two factories: one builds a BaseViewHolder from a Context and a parent that may be
 * null, the other returns a Fragment.
 */
package com.galsalor.lib_common.provider.api;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galsalor.lib_common.base.BaseViewHolder;

public interface INewsService {

    BaseViewHolder getArticleViewHolder(Context context, @Nullable ViewGroup parent);

    Fragment getNewsFragment();

}
