/*
 * Shows the news channels in a four-column grid and returns the chosen channel's id to the caller.
 * onCreate builds the grid, registers the click handler and the observer, and only then asks the
 * view model to fetch the channels. The observer copies the "success" list into mChannels and
 * pushes the names to the adapter in the same order, so a grid position indexes mChannels
 * directly. A tap finishes with RESULT_OK and puts the id under "channelId".
 */
package com.galsalor.lib_news.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_news.R;
import com.galsalor.lib_news.adapter.NewsChannelAdapter;
import com.galsalor.lib_news.bean.ChannelBean;
import com.galsalor.lib_news.view_model.NewsActivityViewModel;

import java.util.ArrayList;
import java.util.List;

/** The channel menu of the news tab: the server's channels; choosing one returns RESULT_OK with its "channelId". */
public class NewsChanneleActivity extends AppCompatActivity {
    private List<ChannelBean> mChannels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.news_channel_title);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        NewsChannelAdapter adapter = new NewsChannelAdapter(this);
        // A selection of -1 matches no list index, so no channel starts out selected.
        adapter.setSetSeletor(-1);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        adapter.setOnItemClickListener((holder, position) -> {
            setResult(RESULT_OK, new Intent().putExtra("channelId", mChannels.get(position).getId()));
            finish();
        });
        NewsActivityViewModel viewModel = new ViewModelProvider(this).get(NewsActivityViewModel.class);
        viewModel.getResult().observe(this, map -> {
            // A failure posts a map with only a "fail" key, so it leaves both the grid and
            // mChannels unchanged.
            if (map.get("success") != null) {
                mChannels = map.get("success");
                List<String> names = new ArrayList<>();
                for (ChannelBean channel : mChannels) {
                    names.add(channel.getNAME());
                }
                adapter.setList(names);
            }
        });
        viewModel.apiGetChannelTitleList();
    }
}
