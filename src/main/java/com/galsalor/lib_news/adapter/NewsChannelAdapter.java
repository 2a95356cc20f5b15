package com.galsalor.lib_news.adapter;

import android.content.Context;

import com.galsalor.lib_common.adapter.TitleTypeAdapter;

/** The news tab's channel menu: the common title strip, its selection under the names the news tab reads. */
public class NewsChannelAdapter extends TitleTypeAdapter {
    public NewsChannelAdapter(Context context) {
        super(context);
    }

    public int getSetSeletor() {
        return getSeletorPosition();
    }

    public void setSetSeletor(int position) {
        setSeletorPosition(position);
    }
}
