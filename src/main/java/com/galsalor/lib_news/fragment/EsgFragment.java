package com.galsalor.lib_news.fragment;

/** The "ESG" channel's page: the articles of the channel its "channel_key" argument names. */
public class EsgFragment extends ChannelFragment {
}
