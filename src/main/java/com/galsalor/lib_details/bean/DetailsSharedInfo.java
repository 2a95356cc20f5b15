package com.galsalor.lib_details.bean;

import com.galsalor.lib_common.bean.SharedInfo;

/** What the share board shows for an article (NEWS_DETAIL_SHARE_INFO). */
public class DetailsSharedInfo extends SharedInfo {
}
