/*
 * Holds shared constants: string keys and values, and integer type codes grouped by screen as the
 * inline comments label them, such as home feed, mall, search, topic and article detail rows. Two
 * fields copy the publish channel from AppValueService, fetched through JGServiceFactory when the
 * class is first initialized, while getAuthorType asks the service again on each call and maps the
 * channel to an author type string. Different groups reuse the same small numbers, so a code only
 * has meaning alongside its group.
 */
package com.galsalor.lib_common.constants;

import com.galsalor.lib_common.provider.JGServiceFactory;
import com.jhzl.configer.AppValueService;

public class AppConstants {

    public static final String SHARED_POSTER_OBSERVER = "shared_poster_observer";//组织海报
    public static final String SHAREDOBSERVER = "shared_observer";

    /**
     * Static final, so the service lookup runs once during class initialization and the value
     * stays fixed for the process; a different value the service returns later is not reflected
     * here.
     */
    public static final String PUBLISHCHANNEL = JGServiceFactory.getInstance().getService(AppValueService.class).getPublishChannel();

    //首页文章类型
    public static final int EMPTY_TYPE = -1;
    /**
     * Both markers are negative, so neither equals any of the non-negative codes below.
     */
    public static final int NO_DATA_TYPE = -2;


    /**
     * Filled by the same lookup as PUBLISHCHANNEL, so both fields hold the same channel string.
     */
    public static final String PUBLISH_CHANNEL_LB = JGServiceFactory.getInstance().getService(AppValueService.class).getPublishChannel();

    //作家类型:  1为个人，2为媒体
    public static final String getAuthorType() {
        // Read fresh on each call rather than taken from PUBLISHCHANNEL, so the result follows
        // what the service returns now.
        String channel = JGServiceFactory.getInstance().getService(AppValueService.class).getPublishChannel();
        // This check has to come first because a switch on a null String throws
        // NullPointerException; a null channel falls back to the personal type "1".
        if (channel == null) {
            return "1";
        }
        switch (channel) {
            // "LB" and "TCL" map to the media type "2"; matching is exact and case-sensitive, so
            // "lb" reaches default and yields "1".
            case "LB":
            case "TCL":
                return "2";
            default:
                return "1";
        }
    }


    //多图标签类型
    public static final int ACTION_TYPE_IMAGE = 0;//多图片
    //专题标签类型
    public static final int ACTION_TYPE_VIDEO_OR_LIVE = 1; //精彩视频或直播图标类型
    public static final int ACTION_TYPE_INTRODUCTION = 2;//专题介绍文字类型
    public static final int ACTION_TYPE_GUEST = 3;//嘉宾介绍类型
    public static final int ACTION_TYPE_MEETING = 4;//会议内容类型

    //作家标签类型
    public static final int ACTION_TYPE_ARTICLE = 6;//作家主文章
    public static final int ACTION_TYPE_REPORT = 7;//作家主辑刊
    public static final int ACTION_TYPE_ARTICLE_MORE = 8;//作家文章更多
    public static final int ACTION_TYPE_REPORE_MORE = 9;//作家辑刊更多
    //企业标签类型
    public static final int ACTION_TYPE_ORGANIZE = 10;//组织主文章


    /**
     * Holds 23, after ACTION_TYPE_QR's 22, so all ACTION_TYPE_ codes from 0 to 23 stay distinct,
     * with 5 unused, and can be told apart in one switch.
     */
    public static final int ACTION_TYPE_ORGANIZE_ARTICLE_ = 23;//组织文章列表


    public static final int ACTION_TYPE_VIDEO_OR_LIVE_TITLE = 11;//精彩视频或直播标题
    public static final int ACTION_TYPE_INTRODUCTION_TITLE = 12;//专题介绍文字标题
    public static final int ACTION_TYPE_GUEST_TITLE = 13;//嘉宾标题
    public static final int ACTION_TYPE_MEETING_TITLE = 14;//会议内容标题

    //作家标签类型
    public static final int ACTION_TYPE_ARTICLE_TITLE = 15;//作家主文章
    public static final int ACTION_TYPE_REPORT_TITLE = 16;//作家主辑刊
    //企业标签类型
    public static final int ACTION_TYPE_ORGANIZE_TITLE = 17;//组织主文章标题
    //回顾
    public static final int ACTION_TYPE_PAST_REVIEW_TITLE = 18;//标题
    public static final int ACTION_TYPE_PAST_REVIEW_MORE = 20;//回顾更多
    public static final int ACTION_TYPE_PAST_REVIEW = 19;//回顾

    public static final int ACTION_TYPE_IPC = 21;
    public static final int ACTION_TYPE_QR = 22;

    //栏目
    public static final int CHANNEL_RECOMMENDED = 0;//推荐
    public static final int CHANNEL_INDUSTRY = 1;//行业
    //栏目类型
    public static final int HOME_BANNER = 0;//头部banner
    public static final int HOME_INDEX = 1;
    public static final int HOME_CONTENT = 2;//正文内容
    public static final int HOME_NEWS = 3;//新闻列表
    public static final int HOME_ADVERTISEMENT = 4;//广告
    public static final int HOME_OBSERVATION_TYPE = 5;//观点详情

    /**
     * Character and depth row codes restart at 0, overlapping the HOME_ codes above, so they only
     * tell rows apart within their own set.
     */
    public static final int HOME_CHARACTER_HEADER = 0;
    public static final int HOME_CHARACTER_CONTENT = 1;
    public static final int HOME_CHARACTER_TITLE = 2;//深度人物
    public static final int HOME_DEPTH_BANNER = 0;//深度banner
    public static final int HOME_DEPTH_CONTENT = 1;//深度拼音

    //商城类型
    public static final int MALL_TYPE_COMMODITY = 0;//商品
    public static final int MALL_TYPE_BANNER = 1;//banner
    public static final int MALL_TYPE_BOOK_AMBASSADOR = 2;//读书大使
    public static final int MALL_TYPE_CULTURAL_MALL = 3;//文创商城
    public static final int MALL_TYPE_LIVE = 4;//直播

    public static final String ORDER_XNDD = "virtual";//虚拟订单
    public static final String ORDER_MALL = "mall";//商城订单
    public static final String ORDER_BZDD = "bzdd";//标准订单
    public static final String ORDER_AUTHOR = "zzzlmb";//作者资料模板
    public static final String ORDER_SPECIAL = "ztzlmb";//专题资料模板
    public static final String ORDER_TEMPLATE_ID = "dzbmb";//电子版模板


    public static final String FONT_SIZE = "font_size";
    public static final String CHANNEL_KEY = "channel_key";
    public static final String AUTHOR_KEY = "author_key";
    public static final String AUTHOR_TYPE = "author_type";
    public static final String AUTHOR_BACK = "author_back";
    public static final String QUERY_TYPE = "query_type";

    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_FAIL = "fail";

    /**
     * AUTHOR_ALL and VIDEO_ALL are both "all", and AUTHOR_RECOMEND, WORKS_TYPE_RECOMMEND and
     * VIDEO_RECOMMENDED are all "recommended", so equals() cannot tell these constants apart.
     */
    public static final String AUTHOR_ALL = "all";
    public static final String AUTHOR_RECOMEND = "recommended";
    public static final String AUTHOR_FOLLOW = "focusOn";

    public static final String LIVE_KEY = "video_live";
    public static final String LIVE_LIVE = "live";
    public static final String LIVE_APPOINTMENT = "appointment";
    public static final String LIVE_NEAR = "near";
    public static final String LIVE_REPLAY = "replay";
    public static final String WORKS_KEY = "works_key";
    public static final String WORKS_TYPE_ARTICLE = "article";
    public static final String WORKS_TYPE_LIVING = "live";
    public static final String WORKS_TYPE_VIDEO = "vdo";
    public static final String WORKS_TYPE_RECOMMEND = "recommended";


    public static final String VIDEO_ALL = "all";
    public static final String VIDEO_RECOMMENDED = "recommended";
    public static final String VIDEO_FOCUS_ON = "focusOn";

    /**
     * Video action codes start at 101, above every other int code in this class, so they never
     * overlap the row codes.
     */
    public static final int VIDEO_PRAISE = 101;//视频点赞
    public static final int VIDEO_COMMENT = 102;//视频评论
    public static final int VIDEO_SHARE = 103;//视频分享
    public static final int VIDEO_ATTENTION = 104;//视频关注

    //tab更新范围
    public static final int VIDEO_CONTENT = 0;//内容

    public static final int ESG_TYPE_COVER = 1;//ESG封面
    public static final int ESG_TYPE_INDEX = 2;//目录
    public static final int ESG_TYPE_TABLE = 3;//表格
    public static final int ESG_TYPE_WEB = 4;//H5
    public static final int ESG_TYPE_SDGs = 5;//SDGs
    public static final int ESG_TYPE_MENU = 6;//菜单
    public static final int ESG_TYPE_ARTICLE = 7;//文章

    //搜索
    public static final int SEARCH_HOT = 0;
    public static final int SEARCH_HOT_TITLE = 1;//热门标题
    /**
     * SEARCH_ALL through SEARCH_VIDEO_MORE use each value 0 to 9 once: all, information, video and
     * image take 0 to 3, the three titles 4 to 6 and the three more rows 7 to 9; SEARCH_HOT and
     * SEARCH_RECORD reuse 0 and 2 in other sets.
     */
    public static final int SEARCH_ALL = 0;
    public static final int SEARCH_INFORMATION = 1;//资讯
    public static final int SEARCH_INFORMATION_TITLE = 4;//资讯标题
    public static final int SEARCH_INFORMATION_MORE = 7;//资讯更多
    public static final int SEARCH_IAGME = 3;//图社
    public static final int SEARCH_IAGME_TITLE = 5;//图社资讯标题
    public static final int SEARCH_IAGME_MORE = 8;//图社更多
    public static final int SEARCH_VIDEO = 2;//视频
    public static final int SEARCH_VIDEO_TITLE = 6;//视频标题
    public static final int SEARCH_VIDEO_MORE = 9;//视频更多
    public static final int SEARCH_RECORD = 2;//搜索记录


    /**
     * Topic codes are out of line order: image 1, introduction title 2, introduction 3, focus
     * title 4, focus 5.
     */
    public static final int TOPIC_TYPE_IMAGE = 1;//图集
    public static final int TOPIC_TYPE_INTRODUCE = 3;//专题介绍
    public static final int TOPIC_TYPE_INTRODUCE_TITLE = 2;//专题介绍标题
    public static final int TOPIC_TYPE_FOCUS = 5;//关注
    public static final int TOPIC_TYPE_FOCUS_TITLE = 4;//关注标题
    public static final int TOPIC_TYPE_FOCUS_MORE = 4;//关注更多


    public static final int COMMON_NEW_IMAGE = 17;//分享海报


    public static final String COMMON_NEWS_ID = "news_id";
    public static final String COMMON_NEWS_TYPE = "news_type";
    public static final String COMMON_CHANNEL_ID = "channel_id";//栏目ID

    /**
     * Article detail row codes are listed out of numeric order; together with COMMON_NEW_IMAGE
     * they take each value from 0 to 20 at most once, leaving 1 and 12 unused.
     */
    public static final int COMMON_DETAILS_TITLE = 0;//标题
    public static final int COMMON_DETAILS_VIDEO = 2;//视频
    public static final int COMMON_DETAILS_AUTHOR = 4;//作家
    public static final int COMMON_DETAILS_ADVERTISEMENT = 5;//广告
    public static final int COMMON_DETAILS_COPYRIGHT = 10;//版权声明
    public static final int COMMON_DETAILS_ARTICLE = 3;//正文
    public static final int COMMON_DETAILS_COMMENT_TITLE = 6;//评论标题
    public static final int COMMON_DETAILS_COMMENT = 7;//评论
    public static final int COMMON_DETAILS_COMMENT_EMPTY = 11;//评论空布局
    public static final int COMMON_NEW_COMMENT_TITLE = 14;//最新评论标题
    public static final int COMMON_REFER_COMMENT_MORE = 15;//参考评论更多
    public static final int COMMON_REFER_COMMENT = 16;//最新评论
    public static final int COMMON_DETAILS_NEWS = 9;//相关资讯
    public static final int COMMON_DETAILS_COMMENT_MORE = 13;//评论更多
    public static final int COMMON_DETAILS_NEWS_TITLE = 8;//相关资讯标题
    public static final int COMMON_DETAILS_NOT_SUBSCRIBED = 18;//禁止订阅
    public static final int COMMON_DETAILS_RECOMMENDED_TITLE = 19;//推荐视频标题
    public static final int COMMON_DETAILS_RECOMMENDED = 20;//推荐视频


}
