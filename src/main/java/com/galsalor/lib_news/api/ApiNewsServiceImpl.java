/*
 * Supplies the news module's pieces through the shared INewsService contract: a new NewsFragment
 * on every call, and an article row holder built by inflating the news information item layout
 * with data binding.
 */
package com.galsalor.lib_news.api;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.provider.api.INewsService;
import com.galsalor.lib_news.R;
import com.galsalor.lib_news.adapter.view_holder.ArticleViewHolder;
import com.galsalor.lib_news.fragment.NewsFragment;
import com.galsalor.res_news.databinding.ItemNewsInformationBinding;

public class ApiNewsServiceImpl implements INewsService {

    @Override
    public Fragment getNewsFragment() {
        return new NewsFragment();
    }

    @Override
    public BaseViewHolder getArticleViewHolder(Context context, @Nullable ViewGroup parent) {
        // attachToParent is false so the list attaches the row itself; parent is nullable, and
        // with null the inflated root gets no layout params from a parent.
        ItemNewsInformationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_news_information, parent, false);
        return new ArticleViewHolder(binding);
    }
}
