/*
 * Collects the network addresses the app calls, plus a few shared flags and values, as static
 * fields with no behaviour of their own. Most entries are one of a few base hosts followed by a
 * relative path, so changing a base moves every entry built from it, but not the entries that
 * spell the same host out as a literal. At class initialization IS_CONTROL is read from the local
 * cache and UPDATE_URL is built from the app's current version name, so the application object has
 * to be reachable the first time anything here is touched. Several values are not complete
 * addresses: bare paths, query prefixes ending in '=' or '?', and one format pattern all need the
 * caller to finish them. TCL_TOKEN is the only field that is not final.
 */
package com.galsalor.lib_common.constants;

import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.netease.nim.yunduo.utils.AppUtils;

/**
 * Every member is static, and the private constructor at the bottom stops instances from being
 * made. No member opens a connection; each field is a string, flag or number that network code
 * reads and combines as it needs.
 */
public class CommonNet {

    /**
     * Read once, while the class initializes, from the local cache under the key "is_control".
     * Because the field is static final it keeps that first value for the life of the process, so
     * a later change to the cached state is not seen here until the process restarts. It is not a
     * constant expression, so the first read of this field triggers class initialization, which
     * also runs the version-name lookup behind UPDATE_URL.
     */
    public  static  final boolean IS_CONTROL = LocalCacheUtils.getControlState("is_control");

    /**
     * Root for most of the relative paths below. It ends with a slash, so appended paths are
     * written without a leading one: BASE_URL + "index/v0/homeCategoryList/app" yields
     * .../api/index/v0/homeCategoryList/app. Since this and most derived entries are constant
     * expressions, reading them does not trigger class initialization.
     */
    public static final String BASE_URL = "https://api.app.example/api/";
    /**
     * The live-room settings pages further down write this host out in full instead of appending
     * to this constant. Editing this value therefore leaves LIVE_LIVE_SET and its three neighbours
     * unchanged.
     */
    public static final String BASE_URL_BACKSTAGE = "https://backstage.app.example/";
    /**
     * Base for the attendance, track and work-log entries and for GET_VERSION_CONTROL. Those
     * append paths such as "api/createWorkLog" with no leading slash, giving
     * .../router/api/createWorkLog, so they follow this host and are independent of BASE_URL.
     */
    public static final String BASE_WORK_LOG_URL = "https://api.app.example/router/";
    /**
     * Unlike BASE_URL this has no trailing slash. PRIVATE_PROTOCO and USER_PROTOCO begin with one,
     * so plain concatenation with this base gives
     * .../wap/frontback/platConfig/showConfig?name=storeReg with a single separator.
     */
    public static final String BASE_PROTOCO_URL = "https://api.app.example/wap";
    // BASE_URL without the trailing slash
    public static final String SHARE_URL =  "https://api.app.example/api";
    /**版本更新链接*/
    public static final String UPDATE_URL = "uploadFile/apk/androidapk/jghw.apk?versionName="+ AppUtils.getVersionName(AppGlobals.getsApplication());

    /**
     * Relative to BASE_URL_MVVM, which ends with a slash, and it ends in "key=" so the key value
     * is appended directly. With a key k1 the tail reads
     * order/check?source=app&from=shopcart&key=k1.
     */
    public static final String MVVM_URL_ORDER_CHECK_KEY = "order/check?source=app&from=shopcart&key=";
    /**
     * URL_PICK_UP_PLACE is the one entry already joined to this base in this class; the MVVM_URL_
     * entries stay relative and become full addresses only once prefixed with it.
     */
    public static final String BASE_URL_MVVM =   "https://web.app.example/";
    /**
     * Differs from MVVM_URL_ORDER_CHECK_KEY only in isQuick=true and from=detail instead of
     * from=shopcart. Both end in "key=" and take the same appended value.
     */
    public static final String MVVM_URL_ORDER_CHECK_IS_QUICK_TRUE_KEY = "order/check?isQuick=true&source=app&from=detail&key=";//结算发起页面
    /**
     * Also relative to BASE_URL_MVVM. It ends in "id=", so the order id is concatenated straight
     * after it with no separator.
     */
    public static final String MVVM_URL_PAY = "order/cashier?source=app&id=";
    /**
     * Joined at class load: BASE_URL_MVVM followed by order/pickUpPlace?address=, with the address
     * text concatenated last. As a constant expression its value always matches the current
     * BASE_URL_MVVM.
     */
    public static final String URL_PICK_UP_PLACE = BASE_URL_MVVM+"order/pickUpPlace?address=";//提货点
    /**
     * A bare path segment with no slash and no host. It is usable only after being combined with
     * some base.
     */
    public final static String  LIVE_CENTER ="live-center";
    /**
     * Full backstage address written out literally, not built from BASE_URL_BACKSTAGE. It ends in
     * "token=", so the token is concatenated straight on; the product list, product edit and
     * coupon entries below follow the same pattern.
     */
    public final static String  LIVE_LIVE_SET ="https://backstage.app.example/live/liveSet?token=";
    //  直播间配置选择商品列表
    public final static String  LIVE_LIVE_PRODUCT_LIST ="https://backstage.app.example/live/liveProductList?token=";
    //编辑商品配置
    public final static String  LIVE_LIVE_PRODUCTS ="https://backstage.app.example/live/liveProducts?token=";
    // 优惠劵配置
    public final static String  LIVE_LIVE_COUPON ="https://backstage.app.example/live/couponList?token=";

    /**
     * BASE_URL already ends in "api/", so this path resolves with that segment twice:
     * .../api/api/loginmethod/getCustomerInfo. The query, enable and disable login-method entries
     * after the cart section share this doubled prefix.
     */
    public static final String URL_BIOMETRIC_FINGER_LOGIN = BASE_URL + "api/loginmethod/getCustomerInfo"; // 生物指纹登录
    public static final String URL_MERGE_ACCOUNT = BASE_URL + "/api/idcardscan/accountMerge"; // 合并账号
    public static final String URL_UPLOAD_PICTURE = BASE_URL +"/api/idcardscan/uploadImage"; // 上传图片

    /**
     * Holds the same full value as URL_GETUPLOADINFO in the courseware group below. They are
     * separate constants, so editing one leaves the other unchanged.
     */
    public static final String URL_UPLOADKEJIAN =BASE_URL+"appinteface/familydoctor/train/addCours";//上传课件

    /**
     * Root for the video-cloud entries from URL_GETVIDEO through URL_CREATEPRESET. Each of them
     * appends a path that begins with app/vod/, and none of them uses BASE_URL.
     */
    public static final String WANGYIYUNXIN_URL ="https://vcloud.163.com/";  //网易云

    /**
     * Resolves to the video-cloud root followed by app/vod/video/get. URL_GETSNOP below follows
     * the same pattern with app/vod/snapshot/create.
     */
    public static final String URL_GETVIDEO =WANGYIYUNXIN_URL+"app/vod/video/get";   //获取视频信息

    public static final String URL_GETSNOP = WANGYIYUNXIN_URL+"app/vod/snapshot/create";  //创建截图

    public static final String APPID ="YOUR_APP_ID";
    public static final String APPSECRET ="YOUR_APP_SECRET";

    public static final String URL_CREATE_USER =WANGYIYUNXIN_URL+"app/vod/thirdpart/user/create";  //创建用户


    /** 转码接口 */
    public static final String URL_ZHUANMA = WANGYIYUNXIN_URL+"app/vod/transcode/resetmulti";
    /** 设置回调接口  */
    public static final String URL_WANGYIBACK_URL_DE = WANGYIYUNXIN_URL+"app/vod/transcode/setcallback";
    /** 上传 */

    public static final String URL_UPLOAD_INIT = WANGYIYUNXIN_URL+"app/vod/upload/init";  //上传初始化接口
    /**
     * Last of the app/vod/ entries. The two after it, URL_GETZHUANMAVIDEO and
     * URL_ZHUANMAHUIDIAO_DE, go back to BASE_URL under appcustomer/.
     */
    public static final String URL_CREATEPRESET = WANGYIYUNXIN_URL+"app/vod/preset/create";  //创建转码预设接口
    /** 其他*/
    public static final String URL_GETZHUANMAVIDEO =BASE_URL+"appcustomer/getvideo";  // 获取vid
    /** 回调*/
    public static final String URL_ZHUANMAHUIDIAO_DE =BASE_URL+"appcustomer/videocallback";  // 设置回调


    /**
     * Expert course entries share appinteface/appexpertdoctortraincontroller/ under BASE_URL.
     * Across the class both appinteface and appinterface appear as path segments; each string has
     * to be kept exactly as written, because the two spellings are different paths.
     */
    public static final String URL_ZHUANJIA =BASE_URL+"appinteface/appexpertdoctortraincontroller/addZhiBo";  // 添加课程
    public static final String URL_ZHUANJIADETAIL =BASE_URL+"appinteface/appexpertdoctortraincontroller/toDetails";  // 课程详情

    public static final String URL_ZHUANJIAVIDEO_DE =BASE_URL+"appinteface/appexpertdoctortraincontroller/deleteHospitalService";  // 删除视频

    public static final String URL_ZHUANJIAEDIT =BASE_URL+"appinteface/appexpertdoctortraincontroller/updatezhibo";  // 编辑视频
    /**
     * toUpdate here and URL_EDITINFO in the courseware group share the final segment but sit under
     * different controller prefixes, so they are distinct addresses.
     */
    public static final String URL_ZHUANJIAEDITINFO =BASE_URL+"appinteface/appexpertdoctortraincontroller/toUpdate";  // 获取编辑信息
    /**
     * Sits under appRetrievePassword/, the same prefix as the password recovery entries further
     * down.
     */
    public static final String URL_GETUUID =BASE_URL+"appRetrievePassword/getUuid";  // 获取uuid
/**家庭医生课件*/

    public static final String URL_COURLIST = BASE_URL +"appinteface/familydoctor/train/toMyCourse";
    /**
     * Courseware entries share appinteface/familydoctor/train/. URL_COURDETAILS ends in toDetails
     * like URL_ZHUANJIADETAIL, but under a different prefix, so the two resolve to different
     * addresses.
     */
    public static final String URL_COURDETAILS = BASE_URL +"appinteface/familydoctor/train/toDetails";
    public static final String URL_FAMILEYVIDEO_DE =BASE_URL+"appinteface/familydoctor/train/deleteFamilyService";  // 删除家庭详情

    public static final String URL_EDITINFO =BASE_URL+"appinteface/familydoctor/train/toUpdate";  // 获取编辑信息
    public static final String URL_EDITVIDEO =BASE_URL+"appinteface/familydoctor/train/update";  // 编辑家庭医生
    public static final String URL_GETUPLOADINFO =BASE_URL+"appinteface/familydoctor/train/addCours";  //上传课件
    /**
     * Uses the appExpertDr controller, which is separate from the appexpertdoctortraincontroller
     * prefix of the expert course entries above.
     */
    public static final String PERSON_ZHUANJIAKEJIAN =BASE_URL+"appinteface/appExpertDr/toTrainServiceDetail";  // 个人专家 - 课件



    public static final String URL_ADVERTISE_PICTURE_BY_KEY = BASE_URL + "/ad/v0/getAd/app"; // 首页广告图片
    public static final String URL_ADVERTISE_PICTURE_BY_ID = BASE_URL + "interface/front/advertisement/content/getAdContentsByResourceKey"; // 商城首页广告图片
    /**
     * Versioned form common to many entries: a module, a v0 segment, an action and a trailing
     * /app. For example this one resolves to .../api/ad/v0/getAd/app.
     */
    public static final String HOME_AD = BASE_URL + "ad/v0/getAd/app";
    public static final String HOME_LIVE_INFO = BASE_URL + "index/v0/liveNavigate/app";
    public static final String URL_HOME_CATEGORY_TITLE = BASE_URL + "index/v0/homeCategoryList/app";//首页分类
    public static final String URL_HOME_HEAD_LINE_AND_EXHIBITION = BASE_URL + "interface/front/health/getHealthHeadlinesByResourceKey";//首页健康头条展会
    public static final String URL_HOME_HEALTH_HEAD_LINE = BASE_URL + "interface/front/health/getHealthHeadlines";//健康头条
    public static final String URL_HOME_CATEGORY = BASE_URL + "index/v0/homeGoodsList/app";//首页分类下对应的商品推荐
    public static final String URL_QUERY_PRODUCT_BY_CONDITION = BASE_URL + "products/categorys/v0/getProducts/app"; // 根据商品类别ID查询商品
    public static final String URL_RELATE_PRODUCT = BASE_URL + "index/v0/guessYouLike/app";//详情页关联商品
    /**
     * The home-page index entries here all share index/v0/ and end in /app; URL_RELATE_PRODUCT and
     * URL_NEW_PRODUCT_RELEASE use the same prefix.
     */
    public static final String URL_HOME_PRODUCT_CLASSIFY = BASE_URL + "index/v0/getIndexCategorys/app";//获取首页商品分类

    public static final String HOME_HEAD_LINES = BASE_URL + "/interface/front/health/getHealthHeadlinesByResourceKey";//客户端获取健康分类

    /**
     * Product category entries share products/categorys/v0/ and end in /app. The filter tag, brand
     * and price-section entries below use the same prefix.
     */
    public static final String URL_PRODUCT_CATEGORY_TITLE = BASE_URL + "products/categorys/v0/getLevelOneCategorys/app";
    public static final String URL_PRODUCT_CATEGORY_ALL_GOOD = BASE_URL + "interface/front/product/recommend/getProductList";
    public static final String URL_PRODUCT_CATEGORY_SELECT_CONDITION = BASE_URL + "products/categorys/v0/getSubCategorys/app";
    public static final String URL_PRODUCT_CATEGORY_BANNER = BASE_URL + "products/categorys/v0/getBanners/app";
    public static final String URL_PRODUCT_CATEGORY_GOOD_RECOMMEND = BASE_URL + "products/categorys/v0/getRecommendProducts/app";
    /**
     * Ends in "categoryUuid=", so the category id is concatenated after it. H5_DNA_TEST uses the
     * same query key with the toProductList action instead of toSearchProduct.
     */
    public static final String URL_PRODUCT_CATEGORY_SEARCH = BASE_URL + "front/productList/toSearchProduct?categoryUuid=";

    public static final String URL_QUERY_PRODUCT_FILTER_TAGS = BASE_URL + "products/categorys/v0/getCategoryTags/app"; // 查询产品筛选标签
    public static final String URL_QUERY_PRODUCT_FILTER_BRANDS = BASE_URL + "products/categorys/v0/getCategoryBrands/app"; // 查询产品筛选品牌
    public static final String URL_QUERY_PRODUCT_FILTER_PRICE_SECTION = BASE_URL + "products/categorys/v0/priceSections/app"; // 查询产品筛选价格区间
    /**
     * Returns version data by key. The download address for the apk itself is UPDATE_URL near the
     * top, which is relative and carries the version name read at class load.
     */
    public static final String URL_GET_VERSION_NEW = BASE_URL + "appintefaceforversion/APPLoginVersionController/findAppVersionInfoByKey"; // 自动更新软件

    /**
     * The registration and password recovery entries here end with "?", so a query string is
     * concatenated directly: URL_REGISTER + "mobile=1&code=2" ends in
     * checkMobileCode?mobile=1&code=2.
     */
    public static final String URL_REGISTER = BASE_URL+"appCustomerRegist/checkMobileCode?"; // 注册页下一步接口
    public static final String URL_PICTURE_CODE = BASE_URL + "getAppCustomerRegistCode?"; // 注册获取图形验证码
    public static final String URL_MOBILE_CODE = BASE_URL + "appCustomerRegist/sendMobileCode?"; // 注册获取短信验证码
    public static final String URL_BIND_IDCARD = BASE_URL + "appCustomerRegist/regist?"; // 绑身份证注册
    public static final String URL_FORGET_PWD = BASE_URL+"appRetrievePassword/toCheckMobileCode?"; // 忘记密码
    /**
     * The recovery paths carry the step numbers 1, 2 and 3, spread over FORGET_NEXT,
     * SEND_FORGETSMS_NEXT and FORGETPWD_SETPWD. Like the rest of the group they end with "?".
     */
    public static final String FORGET_NEXT = BASE_URL+"appRetrievePassword/recoverPassWord1?"; // 忘记密码
    public static final String FORGET_PICTURCODE = BASE_URL+"getRecoverPassWordCode?"; // 获取图形验证码
    public static final String SEND_FORGETSMS = BASE_URL+"appRetrievePassword/sendMobileCode?"; // 获取短信验证码
    public static final String SEND_FORGETSMS_NEXT = BASE_URL+"appRetrievePassword/recoverPassWord2?"; // 输入短信验证码之后（下一步）
    public static final String FORGETPWD_SETPWD = BASE_URL+"appRetrievePassword/recoverPassWord3?"; // 修改密码
    /**
     * Shares the appRetrievePassword/ prefix with the recovery entries but takes no step number in
     * its path.
     */
    public static final String URL_UPDATE_PWD = BASE_URL+"appRetrievePassword/updatePwd?"; // 修改密码

    /**
     * Uses the yunxin/kefu/v0/ prefix; KEFU_DATA_INFO and URL_ORDER_INFO below use the same one
     * with different actions.
     */
    public static final String URL_KEFU_INFO = BASE_URL +"yunxin/kefu/v0/getkefuSetting/app";
    public static final String URL_SEARCH_HOT_KEYWORD_TAG = BASE_URL +"products/categorys/v0/getHotTags/app";//商品分类下获取商品搜索的热门标签
    public static final String URL_SEARCH_HISTORY_TAG = BASE_URL +"products/categorys/v0/getHistoryKeywords/app";//商品分类下获取商品搜索的历史标签
    public static final String URL_CLEAR_HISTORY_SEARCH_TAG = BASE_URL +"/products/categorys/v0/removeHistoryKeywords/app";//商品分类下清空搜索的历史标签
    public static final String URL_SAVE_HISTORY_PRODUCT = BASE_URL + "products/categorys/v0/saveHistoryProduct/app";

    /**
     * Two sets of message paths sit side by side: the innerMessageNew entries up to
     * URL_ME_MESSAGE, and the innerMessage entries from MESSAGE_BY_TYPE on, with MESSAGE_NEW under
     * appHealthBind. They are different server paths, not aliases of each other.
     */
    public static final String URL_MESSAGE_LIST= BASE_URL + "appinteface/innerMessageNew/getMessageList";//获取消息列表
    public static final String URL_ALL_MESSAGE= BASE_URL +"appinteface/innerMessageNew/getMessageAllCount";//获取所有消息条数
    public static final String URL_NEWALL_MESSAGE= BASE_URL +"appinteface/innerMessageNew/getMessageAllNewest";
    public static final String URL_READ_MESSAGE= BASE_URL +"appinteface/innerMessageNew/readMessage";
    public static final String URL_READALL_MESSAGE= BASE_URL +"appinteface/innerMessageNew/readAllMessage";
    public static final String URL_ME_MESSAGE= BASE_URL +"appinteface/innerMessageNew/getNoticeCountForPageByIdCard";
    public static final String URL_UCENTER_MESSAGE_COUNT= BASE_URL +"notice/v0/getModelNotice/app";//获取不同消息条数
    public static final String MESSAGE_BY_TYPE = BASE_URL +"appinteface/innerMessage/getNewMessage";
    public static final String MESSAGE_DETAIL = BASE_URL +"appinteface/innerMessage/getInnerMessage";
    public static final String MESSAGE_LIST = BASE_URL +"appinteface/innerMessage/toMessageList";
    public static final String MESSAGE_NEW = BASE_URL +"appinteface/appHealthBind/getNewMessage";
    public static final String MESSAGE_NO_READ = BASE_URL +"appinteface/innerMessage/getUnReadMessage";
    public static final String MESSAGE_ONE_NUMS = BASE_URL +"appinteface/innerMessage/getInnerMessageCountByMessageType";
    public static final String MESSAGE_READ = BASE_URL +"appinteface/innerMessage/readMessage";
    public static final String MESSAGE_REMOVE = BASE_URL +"appinteface/innerMessage/MessageDel";
    /**
     * Product data entries here use products/categorys/v0/ and end in /app. The product-detail
     * block further down uses interface/front/productData/details/ and takes no /app suffix.
     */
    public static final String URL_BASE_PRODUCT_INFO= BASE_URL +"products/categorys/v0/getBaseProductInfo/app";//商品详情获取基本数据(互斥规格)
    public static final String URL_PRODUCT_INTRODUCE= BASE_URL +"products/categorys/v0/getProductIntroduce/app";
    public static final String URL_PRODUCT_PREVIEW_IMAGE= BASE_URL+"products/categorys/v0/getProductPreviewImages/app";//预览图片
    public static final String URL_PRODUCT_PROMOTE_INFO= BASE_URL+"/interface/front/productData/H5/details/getPromotionsBySelProducts/app";//商品规格
    public static final String URL_PRODUCT_GETOPTIONS= BASE_URL+"/interface/front/productData/H5/details/getBuyOptions/app";//商品可选项
    public static final String URL_PRODUCT_ADD_OR_BUY= BASE_URL+"/interface/front/productData/H5/details/addOrBuyProducts/app";
    public static final String URL_PRODUCT_COLLECT= BASE_URL +"products/categorys/v0/productIsCollect/app";//商品是否收藏
    /**
     * A standalone address on a separate service host, not built from BASE_URL. URL_SOLD_SERVICE
     * below is also standalone, on its own host.
     */
    public static final String KEFU_URL ="https://service.vendor.example/web/index.php";
    public static final String URL_SOLD_SERVICE ="https://service1.vendor.example/api.php/index";
    public static final String KEFU_DATA_INFO= BASE_URL +"yunxin/kefu/v0/getToKefuPageInfo/app";
    public static final String URL_ORDER_INFO= BASE_URL +"yunxin/kefu/v0/getOrderInfo/app";
    public static final String URL_UCENTER_PERSON_INFO= BASE_URL +"user/center/v0/getPersonInfo/app";
    public static final String URL_PRODUCT_CARD_INFO= BASE_URL + "xiaoNengApi/getProductInfo";
    public static final String URL_CHAT_MESSAGE_LIST= BASE_URL + "stationvisitlog/messageShow"; // 聊天记录已读取
    public static final String URL_XIAONENG_SAVE= BASE_URL + "stationvisitlog/saveKfMessage";
    //商品详情
    public static final String URL_PRODUCT_DETAIL_INFO_DATA = BASE_URL + "interface/front/productData/details/getProductData";//获取详情页数据主接口
    /**
     * Most product-detail entries share interface/front/productData/details/.
     * URL_PRODUCT_DETAIL_ADD_OR_BUY and URL_PRODUCT_DETAIL_SHOP_QUANTITY use
     * interface/front/product/details/ instead, so changing one prefix does not affect the other.
     */
    public static final String URL_PRODUCT_DETAIL_SAVE_COLLECTION = BASE_URL + "interface/front/productData/details/sveCollection";//收藏
    public static final String URL_PRODUCT_DETAIL_CANCEL_COLLECTION = BASE_URL + "interface/front/productData/details/cancelCollection";//取消收藏
    public static final String URL_PRODUCT_DETAIL_SHARE_INFO = BASE_URL + "interface/front/productData/details/toProductShare";//获取商品分享信息
    public static final String URL_PRODUCT_DETAIL_ALL_MESSAGE_COUNT = BASE_URL + "interface/front/productData/details/getMessageAllCount";//获取当前商品所有咨询数量
    public static final String URL_PRODUCT_DETAIL_ROLLING_MESSAGE = BASE_URL + "interface/front/productData/details/getRollingMessage";//商品详情滚动播放消息
    public static final String URL_PRODUCT_DETAIL_RECOMMEND = BASE_URL + "interface/front/productData/details/getProductRecommendList";//获取商品推荐列表
    public static final String URL_PRODUCT_DETAIL_RECOMMEND_NEWS = BASE_URL + "interface/front/productData/details/getProductNews";//获取该商品相关新闻文章列表
    public static final String URL_PRODUCT_DETAIL_COMMENT = BASE_URL + "interface/front/productData/details/getProductCommentDetails";//获取1条最有帮助的评论
    public static final String URL_PRODUCT_DETAIL_COMMENT_TAG = BASE_URL + "interface/front/productData/details/getProductCommentProfile";//获取商品用户评论所有标签
    public static final String URL_PRODUCT_DETAIL_RANK = BASE_URL + "interface/front/productData/details/productRank";//获取商品排行
    public static final String URL_PRODUCT_DETAIL_ADD_OR_BUY = BASE_URL + "interface/front/product/details/addOrBuyProduct";//添加或购买商品
    /**
     * Already carries a query string, isQuick=true, so any further parameter has to be joined with
     * '&'; a second '?' would become part of the isQuick value.
     */
    public static final String URL_PRODUCT_DETAIL_BUY_NOW = BASE_URL + "modules/trading/order/checkout?isQuick=true";//立即购买
    public static final String URL_PRODUCT_DETAIL_COMMENT_USEFUL = BASE_URL + "interface/front/productData/details/addCommentGoodNumber";//商品详情评论点赞
    public static final String URL_PRODUCT_DETAIL_SHOP_QUANTITY = BASE_URL + "interface/front/product/details/getShopQuantity";//查询购物车商品数量
    public static final String URL_XIAONENG = BASE_URL + "interface/front/productData/H5/details/getKefuInfo/H5";//获取小能客服信息
    public static final String XIAONENG_PREFIX_STR = "YOUR_SITE_ID_";//小能聊天前缀
    public static final String XIAONENG_BASE_URI = "https://dl.ntalker.com/js/b2b/";
    /**
     * The literal already includes a fixed v= query parameter, so further parameters need '&'. It
     * is an absolute address on a third-party host and does not follow BASE_URL.
     */
    public static final String XIAONENG_URL = "https://bj-kfkj1000.ntalker.com/downt/t2d/chat.php?v=2020.09.14";
    public static final String URL_PRODUCT_ACTIVITIES = BASE_URL + "/interface/front/productData/H5/details/getPromotions/app";//查看所有优惠列表
    //购物车

    public static final String URL_CART_PRODUCT_LIST = BASE_URL + "products/shop/v0/getProducts/app";//购物车产品列表
    /**
     * Holds exactly the same value as URL_CART_PRODUCT_LIST. Both names lead to one address, yet
     * each is a separate constant to edit.
     */
    public static final String URL_NEW_CART_PRODUCT_LIST = BASE_URL + "products/shop/v0/getProducts/app";//购物车产品列表2.0
    public static final String URL_CART_DELETE_PRODUCT = BASE_URL + "products/shop/v0/deleteProducts/app";//移除购物车商品
    public static final String URL_CART_MOVE_TO_FAVERITE = BASE_URL + "products/shop/v0/moveToCollection/app";//移入收藏
    /**
     * URL_CART_SET_COUNT_CHANGE and URL_CART_COUNT_CHANGE both deal with quantities but use
     * different actions, updQuantity and detailQuantity.
     */
    public static final String URL_CART_SET_COUNT_CHANGE = BASE_URL + "products/shop/v0/updQuantity/app";//修改购物车商品数量
    public static final String URL_CART_COUNT_CHANGE = BASE_URL + "products/shop/v0/detailQuantity/app";//数量修改
    public static final String URL_CART_SELECTED = BASE_URL + "products/shop/v0/checkedDetails/app";//选中提交接口
    public static final String URL_CART_RETRIEVE_COUNT = BASE_URL + "products/shop/v0/getSettlementUrl/app";//重新获取结算Url
    public static final String URL_CART_RECOMMEND_FOR_YOU = BASE_URL + "products/shop/v0/getRecommendedsForYou/app";//获取精选套装或以下的商品列表
    public static final String URL_CART_JIAJIAGOU_SELECT = BASE_URL + "products/shop/v0/saveUserPromotionRel/app";//加加购选中
    public static final String URL_CART_JIAJIAGOU_UNSELECT = BASE_URL + "products/shop/v0//delUserPromotionRel/app";//加加购取消选中
    public static final String URL_NEW_PRODUCT_RELEASE = BASE_URL + "index/v0/getNewProduct/app";//新品上市那个
    /**
     * URL_ONLINE_KEFU and URL_REPORT_REPAIR share one path and differ only in the position value,
     * 0 here and 2 below. Since that query is already present, more parameters need '&'.
     */
    public static final String URL_ONLINE_KEFU = BASE_URL + "contactEngineer/toContactDetail?position=0";//在线客服
    public static final String URL_REPORT_REPAIR = BASE_URL + "contactEngineer/toContactDetail?position=2";//报修
    public static final String URL_QUERY_BIOMETRIC_PRINT_ENABLE = BASE_URL + "api/loginmethod/checkLoginMethod";//生物指纹登录是否启用
    public static final String URL_DISABLE_BIOMETRIC_PRINT_LOGIN = BASE_URL + "api/loginmethod/deleteLoginMethod";//删除生物指纹登录
    public static final String URL_ENABLE_BIOMETRIC_PRINT_LOGIN = BASE_URL + "api/loginmethod/saveLoginMethod";//保存生物指纹登录


    /**
     * Logout, login and the login checks below end in "?", so a query string is concatenated
     * directly.
     */
    public static final String URL_OUT_LOGIN = BASE_URL+"appcustomer/logout?";//退出登录
    /**
     * A single fixed proxy path under BASE_URL with no module version segment.
     */
    public static final String URL_PROXY = BASE_URL + "api-proxy/call/app"; // 通用的API代理

    //个人中心
    public static final String URL_UCENTER_COLLECT_BROWSE = BASE_URL + "user/center/v0/jgCountCollectBrowse/app"; // 统计用户收藏 + 浏览历史记录数量
    public static final String URL_UCENTER_COMPONENTS = BASE_URL + "user/center/v0/components/app"; // 获取用户中心楼层
    public static final String URL_LOGIN = BASE_URL+"appcustomer/login?";//登录
    public static final String URL_UCENTER_LOGISTICS_INFO = BASE_URL + "user/center/v0/getLogisticsInfo/app"; // 获取物流信息
    public static final String URL_UCENTER_RECOMMOND_PRODUCTS = BASE_URL + "user/center/v0/recommondProducts/app"; // 获取用户中心推荐商品列表
    public static final String URL_UCENTER_REFRESH_WALLET = BASE_URL + "user/center/v0/refreshMyWalletList/app"; // 刷新用户钱包列表
    /**
     * URL_CHANGE and URL_NEWCHANGE use the same controller with the actions appchangeaccount and
     * appChangeAccountNew, two distinct paths.
     */
    public static final String URL_CHANGE =  BASE_URL +"appinteface/appPersonalAccount/appchangeaccount";//登录扩展
    public static final String URL_NEWCHANGE =  BASE_URL +"appinteface/appPersonalAccount/appChangeAccountNew";
    /**
     * CHECK_H5 and LOGIN_CHECK differ only in their action, loginCheck and loginCheckForApp, and
     * both end in "?".
     */
    public static final String CHECK_H5 = BASE_URL +"appcustomer/loginCheck?"; // 检查是否登录成功
    public static final String LOGIN_CHECK = BASE_URL +"appcustomer/loginCheckForApp?"; // 登录拦截
    public static final String URL_PICTURE_CODE_LOGIN = BASE_URL +"getAppLoginCode?"; // 登录页图形验证码
    public static final String ACCOUNT_SETTING_URL = BASE_URL +"user/center/v0/toAccountSetting/app";
    public static final String ACCOUNT_SETTING_SAVE_URL = BASE_URL +"user/center/v0/saveAccountSetting/app";
    // 登录设置 QQ登录
    public static final String QQ_UNBIND =  BASE_URL +"appinterface/appqqwenxinlandcontroller/unbindQQ";   // qq 解绑
    /**
     * Each login provider has two callback paths: one under appqqwenxinlandcontroller, and one
     * under thirdLoginRegApi through QQLOGIN_NEWBACK and WXLOGIN_NEWBACK. Because they are
     * separate routes, switching a caller between them changes which server handler receives the
     * callback.
     */
    public static final String QQLOGIN_BACK =BASE_URL + "appinterface/appqqwenxinlandcontroller/qqLoginCallback";  // qqcallback
    public static final String QQLOGIN_NEWBACK =BASE_URL + "appinterface/thirdLoginRegApi/qqLoginCallback";  // qqcallback


    // 微信登录
    public static final String WX_UNBIND =  BASE_URL +"appinterface/appqqwenxinlandcontroller/unbindWeixin";   // 微信  解绑


    public static final String WXLOGIN_BACK =BASE_URL + "appinterface/appqqwenxinlandcontroller/weixinLoginCallback";  // wxcallback
    public static final String WXLOGIN_NEWBACK =BASE_URL + "appinterface/thirdLoginRegApi/weixinLoginRegCallback";  // wxcallback
    /**
     * Ends in "?" for an appended query, unlike the provider-specific unbind entries QQ_UNBIND and
     * WX_UNBIND, which end at the action.
     */
    public static final String WXQQ_UNBIND = BASE_URL+"appinterface/appqqwenxinlandcontroller/unBindThirdLogin?";  //微信/qq 解绑
    /**
     * Entries that check and bind customers share appinterface/appworkercheckuserreport/; the
     * id-card lookup and submit entries carry a New suffix in the action.
     */
    public static final String BIND_CLIENT_LIST = BASE_URL +"appinterface/appworkercheckuserreport/searchMyUsersTest";//验证客户
    public static final String BIND_CLIENT_IDCARDLIST = BASE_URL +"appinterface/appworkercheckuserreport/queryCustomerAndInfoByIdCardNew";//身份证号查询客户
    public static final String BIND_CLIENT_IDCARDSAVE = BASE_URL +"appinterface/appworkercheckuserreport/bindNewCustomerApplyNew";//身份证号提交验证客户
    public static final String BIND_CLIENT_SAVE = BASE_URL +"appinterface/appworkercheckuserreport/toBindDocCustomer";//验证客户
    /**
     * Attendance and track entries built on BASE_WORK_LOG_URL, so they follow the router host
     * rather than the main API host. UPDATE_WORK_LOG_POINT resolves to
     * .../router/api/updateWorkMainPoint.
     */
    public static final String UPDATE_WORK_LOG_POINT = BASE_WORK_LOG_URL +"api/updateWorkMainPoint";//更新当前位置到工作表
    public static final String SAVE_WORK_PATH = BASE_WORK_LOG_URL +"api/saveMovingPath";//保存一段移动轨迹
    public static final String SAVE_WORK_LOG_POINT = BASE_WORK_LOG_URL +"api/createWorkMainPoint";//create一个轨迹
    public static final String UPLOAD_WORK_LOG = BASE_WORK_LOG_URL +"api/createWorkLog";//上传日志
    public static final String WORK_LOG_REST = BASE_WORK_LOG_URL +"api/toRest";//休息接口
    public static final String GET_LIST_BY_MONTH = BASE_WORK_LOG_URL +"api/getCalendarInfo";//获取考勤
    public static final String GET_WORK_INFO_LIST = BASE_WORK_LOG_URL +"api/getWorkReportIndex";//获取考勤
    public static final String GET_WORK_DETAIL_BY_DATE = BASE_WORK_LOG_URL +"api/getWorkReportByDateTime";//查询某天考勤
    public static final String GET_WORK_PATH = BASE_WORK_LOG_URL +"api/getMovingPath"; //查询某天轨迹
    public static final String GET_WORK_LOG_PATH = BASE_WORK_LOG_URL +"api/getWorkReportList"; //查询某天日志
    /**
     * Last of the BASE_WORK_LOG_URL group in this block; GET_VERSION_CONTROL further down is the
     * only other entry built on that host.
     */
    public static final String WORK_LOG_OFF_DUTY = BASE_WORK_LOG_URL +"api/beOffDuty";//工作点到下班

    public static final String NTALK_LOG =BASE_URL + "appntalker/appendNtalkerLog";  // 保存客服数据
    public static final String GET_NTALK_MESSAGE =BASE_URL + "appntalker/getNtalkerLogin";  // 获取客服数据
    public static final String GET_REPORT_LIST = BASE_URL +"appinterface/appreportcontroller/getPlatFormReport";//获取某种类型的的平台报告
    public static final String ADD_PHOTO_REPORT = BASE_URL +"appinteface/appHealthReport/addPhotoReport";//添加检验检查项目
    public static final String ADVICE_NEW_ORDER = BASE_URL +"appinteface/appHealthReport/healthRemind";//提醒批复
    public static final String ALL_COMPANY = BASE_URL +"user/center/v0/getAllCompany/app";
    public static final String SEARCH_HOSPITAL_DOCTOR = BASE_URL +"appinteface/appHospitalDoctor/hospitalindex";//搜索医院医生


    /**
     * Nearby-store entries share appinterface/appsuppliercontroller/. KEFU_INFO and
     * NEARBY_STORE_KEFU are different actions, getNearByStoreKefuInfo and getKefuInfo.
     */
    public static final String KEFU_INFO = BASE_URL +"appinterface/appsuppliercontroller/getNearByStoreKefuInfo";
    public static final String NEARBY_STORE = BASE_URL +"appinterface/appsuppliercontroller/toSupplierShopIndex";
    public static final String NEARBY_LIST = BASE_URL +"appinterface/appsuppliercontroller/searchSupplierStore";
    public static final String NEARBY_STORE_SEARCH = BASE_URL +"appinterface/appsuppliercontroller/searchSupplierProductList";
    public static final String NEARBY_STORE_KEFU = BASE_URL +"appinterface/appsuppliercontroller/getKefuInfo";
    /**
     * Ends in "?" for an appended query string, like the other third-login entries built on a
     * query.
     */
    public static final String ACCOUNT_MANAGERLIST = BASE_URL +"appinterface/appqqwenxinlandcontroller/queryThirdLoginList?";
    public static final String REPORT_BUY_HISTORY = BASE_URL +"appinterface/appreportcontroller/getReportPurchaseHistory";
    /*验证码相关接口*/
    public static final String SEND_CODE = BASE_URL +"appinterface/thirdLoginRegApi/sendMobileCode";
    /**
     * The code check sits under appqqwenxinlandcontroller, while SEND_CODE and THIRD_LOGIN_BIND
     * sit under thirdLoginRegApi, so this flow spans two controller prefixes.
     */
    public static final String CHECK_SEND_CODE = BASE_URL +"appinterface/appqqwenxinlandcontroller/checkCode";
    public static final String THIRD_LOGIN_BIND = BASE_URL +"appinterface/thirdLoginRegApi/bindAccountByMobile";//验证码绑定三方账号
    public static final String PICTURERESULT_NEW = BASE_URL +"/appCustomerRegisterApi/getPictureCode";//新获取图形验证码
    public static final String SENDCODE_NEW = BASE_URL +"appCustomerRegisterApi/sendMobileCode";//新获取短信验证码
    /**
     * The newer registration entries share appCustomerRegisterApi/. They are distinct from the
     * older appCustomerRegist/ paths near the top, which end in "?".
     */
    public static final String REGISTER_NEW = BASE_URL +"appCustomerRegisterApi/toRegister";//新注册页下一步接口
    public static final String ZHUCE_NEW = BASE_URL +"appCustomerRegisterApi/register";//注册接口
    public static final String WANSHAN_NEW = BASE_URL +"appCustomerRegisterApi/registerAuth";//注册完善身份详情接口
    /**
     * Account activation entries share appCustomerActiveApi/ and, like the registration group,
     * have their own picture-code and SMS-code actions.
     */
    public static final String INIT_ACTIVATE = BASE_URL +"appCustomerActiveApi/toCustomerActive";
    public static final String ACTIVATE_ACCOUNT = BASE_URL +"appCustomerActiveApi/customerActive";
    public static final String GET_ACTIVATE_CODE = BASE_URL +"appCustomerActiveApi/sendMobileCode";
    public static final String GET_ACTIVATE_PICTURE_CODE = BASE_URL +"appCustomerActiveApi/getPictureCode";
    /**
     * A relative path that starts with a slash and already holds a name query, with no host prefix
     * here. USER_PROTOCO differs only in the name value; both read naturally after
     * BASE_PROTOCO_URL.
     */
    public static final String PRIVATE_PROTOCO = "/frontback/platConfig/showConfig?name=storeReg";
    public static final String USER_PROTOCO = "/frontback/platConfig/showConfig?name=customerReg";


    public static final String PRELOAD_HOME_BANNER = BASE_URL +"appinteface/apphomePage/getCompContentApp"; //预加载二级页首页banner
    /**
     * Ends in "categoryUuid=" for a category id concatenated by the caller.
     */
    public static final String H5_DNA_TEST = BASE_URL+"front/productList/toProductList?categoryUuid="; //预加载二级页健康筛查
    /* 更新报告属性信息接口*/
    public static final String EDIT_REPORT_TYPE = BASE_URL +"appinteface/apphomePage/toIndexThree?";
    /**
     * HOME_CONTENT, HOME_MALL and EDIT_REPORT_TYPE above end in "?", so each takes its query
     * string by direct concatenation.
     */
    public static final String HOME_CONTENT = BASE_URL +"appinteface/apphomePage/toIndexTwo1?";//首页内容
    public static final String HOME_MALL = BASE_URL +"appinteface/appshopmall/tomedicinemall?";//首页二级页内容

    /**
     * Proxy registration entries share appinteface/appHealthBindNew/. The similar entries from
     * REPORT_CODE_CHILD on use appHealthBind without the New suffix.
     */
    public static final String HELP_OTHERS_REGISTER = BASE_URL +"appinteface/appHealthBindNew/insteadRegister";//代人注册独立的接口
    public static final String TO_INSTEAD_REGISTER = BASE_URL +"appinteface/appHealthBindNew/toInsteadRegister";
    public static final String INSTEAD_PICTURE_CODE = BASE_URL +"appinteface/appHealthBindNew/getPictureCode";//绑定孩子或者老婆获取验证码
    public static final String REPORT_SMARTMESSAGE_LIST = BASE_URL +"appinteface/innerMessageNew/getNoticeCount";//消息计数
    public static final String REPORT_SEND_CODE = BASE_URL +"appinteface/appHealthBindNew/sendMobileCode";//获取验证码
    public static final String CLEAR_REGISTER_CACHE = BASE_URL +"appCustomerRegist/clearRegisterCache";//身份证解锁

    public static final String DOCTOR_ADVICE_LIST = BASE_URL +"appinteface/appHealthReport/findDoctorAdviceList";//按时间查询母一天提醒
    /**
     * GET_TRAIN_LIST and GET_VIDEO_DETAIL use appinterface/appvideocontroller/, while TRAIN_URL
     * sits under interface/front/health/.
     */
    public static final String GET_TRAIN_LIST = BASE_URL +"appinterface/appvideocontroller/getNewZhiBoListByPaging";//获取培训直播列表
    public static final String GET_VIDEO_DETAIL = BASE_URL +"appinterface/appvideocontroller/videoIntruduction";
    public static final String TRAIN_URL = BASE_URL +"/interface/front/health/getTrain";
    /**
     * Built on BASE_WORK_LOG_URL, not BASE_URL. The api=getSwitchs parameter is already in the
     * query, so further parameters must begin with '&'.
     */
    public static final String GET_VERSION_CONTROL = BASE_WORK_LOG_URL +"ucenter/rest.do?api=getSwitchs";//获取来源区审

    public static final String REPORT_CODE_CHILD = BASE_URL +"appinteface/appHealthBind/getInsteadPictureCode";
    public static final String REPORT_CODE_WIFE = BASE_URL +"appinteface/appHealthBind/getPictureCode";//绑定孩子或者老婆获取验证码
    /**
     * The apply, list, unbind, handle and nickname entries here share appinteface/appHealthBind/,
     * except REPORT_BIND_LISTS, which uses appHealthReport/.
     */
    public static final String REPORT_APPLY_BIND = BASE_URL +"appinteface/appHealthBind/applyBind";//绑定孩子或者老婆点击按钮
    public static final String REPORT_BIND_LISTS = BASE_URL +"appinteface/appHealthReport/getBindList";//获取老婆或者孩子列表数据(需要被确定绑定的老婆孩子数据)
    public static final String REPORT_UNBIND = BASE_URL +"appinteface/appHealthBind/unbind";
    public static final String HANDLE_BIND_APPLY = BASE_URL +"appinteface/appHealthBind/handleBindApply";//老婆和孩子点击同意或者拒绝按钮(更新处理状态)；;
    public static final String EDIT_BINDS_NAME = BASE_URL +"appinteface/appHealthBind/editBindNickName";
    public static final String INQUIRE_BINDS_INFO = BASE_URL +"appinteface/appHealthBind/findBindPeopleInfo";
    /**
     * Ends in "?", so parameters are concatenated directly after it.
     */
    public static final String INSURANCE_PRODUCT = BASE_URL +"appinteface/appinsurance/getProductList?";//保险栏目-选择服务类型接口;;
    /**
     * The last path segment is a fixed identifier held in the string itself, so any other value
     * needs a different constant or string building.
     */
    public static final String INSURANCE_LIST = BASE_URL +"appinteface/appinsurance/healthPolicyIndex/f2201be9ab5947e084206386f69132a5";//已购保险列表接口;;

    public static final String FIRST_CATES_RECOMMEND = BASE_URL +"appinteface/appHealthReport/getFirstHealthCates";
    public static final String REPORT_SECOND_CATES = BASE_URL +"appinteface/appHealthReport/getSecondHealthCates";
    public static final String HEALTH_REPORT_CATEGORY_LIST = BASE_URL +"appinteface/appHealthReport/getAllReportCategoryList";
    public static final String REPORT_TYPE_LIST = BASE_URL +"appinteface/appHealthReport/toAddPhotoReport";
    /**
     * The only entry in this group under appuploadfile/ rather than appinteface/.
     */
    public static final String REPORT_UPLOAD = BASE_URL +"appuploadfile/appHealthReport/uploadFilePhone";
    /**
     * Holds exactly the same value as REPORT_TYPE_LIST. The two names reach one address but are
     * edited separately.
     */
    public static final String REPORT_UPLOAD_ADD = BASE_URL +"appinteface/appHealthReport/toAddPhotoReport";
    public static final String REPORT_YEARTYPE_LIST = BASE_URL +"appinteface/appHealthReport/getOneTypeReport";
    public static final String REPORT_YEAR_LIST = BASE_URL +"appinteface/appHealthReport/getAllYearsAllReportbyList";
    public static final String YEAR_REPORT_LIST = BASE_URL +"appinteface/appHealthReport/getHealthReportList";

    public static final String CATE_SAVE = BASE_URL +"appinteface/appHospitalManage/saveHospitalRelCateInfo";//分类合作提交
    public static final String CATE_ADD = BASE_URL +"appinteface/appHospitalManage/addHospitalCate";
    public static final String CATE_HOPITAL_QUERY = BASE_URL +"appinteface/appHospitalManage/seeHospitalCate";
    /**
     * Sits directly under BASE_URL with no controller segment, unlike the appHospitalManage
     * entries around it.
     */
    public static final String CATE_LIST = BASE_URL +"queryHospitalRelCateInfo";
    public static final String CATE_QUERY = BASE_URL +"appinteface/appHospitalManage/findHospitalRelCategory";
    public static final String HOME_REMOVE = BASE_URL +"appinteface/appHospitalManage/removeRelByParent";

    public static final String AUTHOR_V_0_AUTHOR_DETAILS = BASE_URL +"author/v0/authorDetails/app"; // 专家详情
    public static final String HOME_BANNER = BASE_URL +"/index/v0/toIndex/app"; // 首页tab下方json获取
    /**
     * A String, not a number, so a code has to be compared as text with equals("200"); an Integer
     * 200 is never equal to this String.
     */
    public static final String CODE_200 = "200";
    /**
     * Fixed at 20; as a constant expression it is read as the literal 20 wherever it appears.
     */
    public static final int PAGE_SIZE = 20;

    public static final String HOME_ZHANHUI_MALL = BASE_URL +"appinteface/apphomePage/toIndexTwoForPc"; // 展会商城首页
    public static final String MINE_COLLECTION_LIST = BASE_URL +"/user/center/v0/jgcollectionData/app"; // 我的收藏
    public static final String MINE_WATCH_HISTORY = BASE_URL +"/user/center/v0/jghistoryData/app"; // 浏览历史
    public static final String MINE_DELETE_HISTORY = BASE_URL +"/user/center/v0/jgDelHistoryData/app"; // 删除历史
    public static final String SEARCH_DATA = BASE_URL +"/homePage/v0/searchListData/app"; // 搜索页获取问题+先关评论
    public static final String SEARCH_HISTORY_LIST = BASE_URL +"/homePage/v0/searchHistory/app"; // 搜索页获取历史
    public static final String SEARCH_HISTORY_DELETE = BASE_URL +"/homePage/v0/delSearchHistory/app";
    public static final String SEARCH_HOT = BASE_URL +"/homePage/v0/searchListOfHot/app"; // 搜索页热门话题
    public static final String NEWS_DETAIL_SHARE_INFO = BASE_URL +"/homePage/v0/toArticleShare/app"; // 分享主题信息
    public static final String NEWS_DETAIL_SHARE_POSTER = BASE_URL +"/homePage/v0/doAppArticleShare/app"; // 分享主题信息
    /**
     * HOME_NEWS_LIST and HOME_NEWS_LIST1 differ only in the version segment, v0 and v1.
     */
    public static final String HOME_NEWS_LIST = BASE_URL +"homePage/v0/newsList/app"; // 首页详情
    public static final String HOME_NEWS_LIST1 = BASE_URL +"homePage/v1/newsList/app";
    public static final String HOME_NEWSFLASH_LIST = BASE_URL +"/homePage/v0/alertsList/app"; // 首页列表
    public static final String HOME_TERMINAL_LIST = BASE_URL +"/homePage/v0/alerts/app";
    public static final String HOME_SHOW_MODELE = BASE_URL +"/homePage/v0/showMoudle/app"; // 首页展示模块
    public static final String HOME_DEPTH_LIST = BASE_URL +"/homePage/v0/reportsList/app"; // 首页深度列表
    public static final String HOME_DEPTH_BANNER = BASE_URL +"/homePage/v0/reportsShufflingFigure/app"; // 首页深度列表banner
    public static final String HOME_COMMENTS_LIST = BASE_URL +"/homePage/v0/commentsForSelf/app"; // 首页评论列表
    public static final String AUTHOR_LIST = BASE_URL +"/author/v0/authorList/app"; // 首页关注专家列表
    public static final String CHARACTER_LIST = BASE_URL +"/homePage/v0/thisFigure/app";
    public static final String HOME_NEWS_LIKE = BASE_URL +"/homePage/v0/identityOperation/app"; // 首页点赞
    public static final String HOME_PAGE_V_0_IDENTITY_OPERATION_APP = BASE_URL +"homePage/v0/identityOperation/app";
    public static final String HOME_NEWS_COLLECTION = BASE_URL +"/homePage/v0/collectionOperation/app";
    public static final String HOME_NEWS_COMMENT = BASE_URL +"/homePage/v0/commentSubmit/app"; // 首页评论提交
    public static final String AUTHOR_V_0_IS_FOCUS_OPERATION_APP = BASE_URL +"author/v0/isfocusOperation/app"; // 专家关注操作
    public static final String HOME_DETAILS_RECOMMENDED = BASE_URL +"/homePage/v0/newsRecommend/app"; // 首页推荐
    public static final String HOME_DETAILS_DATA = BASE_URL +"/homePage/v0/newsDetails/app"; // 首页详情
    public static final String HOME_CHANNEL_BANNER = BASE_URL +"/homePage/v0/ShufflingFigure/app"; // 首页频道轮播banner
    public static final String HOME_CHANNEL_TITLE = BASE_URL +"/homePage/v0/channelSubscription/app"; // 首页频道title
    public static final String HOME_CHANNEL_EDIT = BASE_URL +"/homePage/v0/channelOperation/app"; // 首页频道编辑
    public static final String HOME_CHANNEL_COMMENTS = BASE_URL +"/homePage/v0/comments/app"; // 首页频道评论
    public static final String HOME_NEWS_RECOMMEDMNDED = BASE_URL +"/homePage/v0/goodsRecommend/app"; // 详情好物推荐
    public static final String NEWSLETTER_INFO = BASE_URL +"/newsletter/v0/newsletterDetails/app"; // 电子报详情
    public static final String NEWSLETTER_AUDIO = BASE_URL +"/newsletter/v0/newsletterAudio/app"; // 电子报音频
    /**
     * An alias that is given the value of AUTHOR_V_0_AUTHOR_DETAILS. Changing that constant
     * changes this one too; AUTHOR_FOUCS_OPERATION below works the same way with
     * AUTHOR_V_0_IS_FOCUS_OPERATION_APP.
     */
    public static final String AUTHOR_DETAILS = AUTHOR_V_0_AUTHOR_DETAILS;
    public static final String AUTHOR_FOUCS_OPERATION = AUTHOR_V_0_IS_FOCUS_OPERATION_APP;
    public static final String AUTHOR_RELATED = BASE_URL +"/author/v0/authorRelated/app"; // 作者相关作品
    public static final String IDOITYPE = "1"; // 关注对象类型: 作者
    /**
     * H5_CART_CLEAR and CART_CLEARING differ only in toBalance and toBalance1, two separate
     * routes.
     */
    public static final String H5_CART_CLEAR = BASE_URL +"order/toBalance";
    public static final String CART_ADD = BASE_URL +"appinteface/appcart/addProductToCart"; // 添加购物车
    public static final String CART_LIST = BASE_URL +"appinteface/appcart/cartshow2";
    public static final String CART_CLEARING = BASE_URL +"order/toBalance1"; // 点击结算 生成订单
    public static final String CART_SAVE_ORDER = BASE_URL +"cart/saveOrder1"; // 保存订单
    /**
     * Address list, save, remove and default entries use user/center/v0/. The check, info and edit
     * entries in between use appinteface/appuseraddressmodify/.
     */
    public static final String ADDRESS_LIST = BASE_URL +"user/center/v0/getDeliveryAddressList/app";
    public static final String ADD_ADDRESS = BASE_URL +"user/center/v0/saveDeliveryAddress/app"; // 添加地址
    public static final String ADDRESS_CHECK = BASE_URL +"appinteface/appuseraddressmodify/check";
    public static final String ADDRESS_INFO = BASE_URL +"appinteface/appuseraddressmodify/toHomeAddress";
    public static final String EDIT_ADDRESS = BASE_URL +"appinteface/appuseraddressmodify/editHomeAddress";
    public static final String REMOVE_ADDRESS = BASE_URL +"user/center/v0/removeDeliveryAddress/app";
    public static final String DETAULT_ADDRESS = BASE_URL +"user/center/v0/getDeliveryAddress/app";//默认地址    接口
    public static final String ALL_CITY = BASE_URL +"user/center/v0/getAllCityList/app";
    public static final String HOT_CITY = BASE_URL +"user/center/v0/getHotCityList/app";
    public static final String GET_PRO = BASE_URL +"appinteface/apptopmanagercontroller/getArea";

    /**
     * Family-doctor entries share appinteface/appFamilyDoctor/. They run through the order,
     * signing and recommendation entries below; action names mix lower and camel case and must be
     * kept as written.
     */
    public static final String FDOCTOR_RECOMMEND_BOOKS = BASE_URL +"appinteface/appFamilyDoctor/bookList";
    public static final String FDOCTOR_RECOMMEND_ZB = BASE_URL +"appinteface/appFamilyDoctor/allZbService";//专科zb    接口
    public static final String FDOCTOR_NEARBYS = BASE_URL +"appinteface/appFamilyDoctor/getFamilyDoctors";//附近保健    接口
    public static final String FDOCTOR_DETAIL = BASE_URL +"appinteface/appFamilyDoctor/toFamilyDoctorProduct";//保养详情    接口
    public static final String FDOCTOR_GOODS_DETAIL = BASE_URL +"appinteface/appFamilyDoctor/toProduct";//保养商品详情    接口
    public static final String FDOCTOR_ZB_DETAIL = BASE_URL +"appinteface/appFamilyDoctor/toDetails";//专科直播详情    接口
    public static final String FDOCTOR_SERVICE_TIME = BASE_URL +"appinteface/appFamilyDoctor/toBuyServiceTime";//选择服务时长    接口
    public static final String FDOCTOR_SAVE_ORDER = BASE_URL +"appinteface/appFamilyDoctor/saveFamilyServiceOrder";//创建订单    接口
    public static final String FDOCTOR_SIGN= BASE_URL +"appinteface/appFamilyDoctor/signFamilyDoctor";//签约    接口
    public static final String FDOCTOR_FIVE_BUTTON= BASE_URL +"appinteface/appFamilyDoctor/doctorBasicServiceList";//五个小按钮    接口

    public static final String FDOCTOR_RESERVATY_SERVICE= BASE_URL +"appinteface/appFamilyDoctor/saveserviceproductorder";//保养服务预约    接口
    public static final String FDOCTOR_SERVICE_DETAIL= BASE_URL +"appinteface/appFamilyDoctor/getservicebyuuid";//服务列表    接口
    public static final String FDOCTOR_ORDER= BASE_URL +"appinteface/appFamilyDoctor/toshoworderdetail";//家庭医生订单详情    接口
    public static final String FDOCTOR_CANCLE_ORDER= BASE_URL +"appinteface/appFamilyDoctor/cancel";//取消家庭医生订单    接口
    public static final String FDOCTOR_CANCLE_SIGN= BASE_URL +"appinteface/appFamilyDoctor/removeContractFamilyDoctor";//解除签约    接口
    public static final String FDOCTOR_FREEZE= BASE_URL +"appinteface/appFamilyDoctor/toContractFamilyDoctor";//冻结接口    接口
    /**
     * FRECOMMEND_SERVICE_1 and FRECOMMEND_SERVICE_2 differ only in the trailing digit of the
     * action.
     */
    public static final String FRECOMMEND_SERVICE_1= BASE_URL +"appinteface/appFamilyDoctor/doctorProductServiceList1";//推荐套餐列表
    public static final String FRECOMMEND_SERVICE_2= BASE_URL +"appinteface/appFamilyDoctor/doctorProductServiceList2";
    public static final String FRECOMMEND_SERVICE_OTHER= BASE_URL +"appinteface/appFamilyDoctor/recommendationService";

    public static final String OBTAIN_ADDRESS_CODE = BASE_URL +"user/center/v0/transToLocalAddressInfo/app"; // 获取userCode
    public static final String AUTO_ANALYZE_ADDRESS = BASE_URL +"user/center/v0/parseDeliveryInfo/app"; // 地址转换
    public static final String AFTER_ORDER_DETAILS = BASE_URL +"user/center/v0/queryAfterOrderDetails/app"; // 后买服务
    public static final String MALL_ORDER_DETAILS = BASE_URL +"user/center/v0/queryMallOrderDetails/app"; // 商城订单详情
    public static final String MALL_ORDER_LIST = BASE_URL +"user/center/v0/queryMallOrderList/app"; // 商城订单
    public static final String MODULE_ORDER_TITLE = BASE_URL +"user/center/v0/moduleOrderTitle/app";
    /**
     * Holds exactly the same value as AFTER_ORDER_DETAILS above; the two names reach one address.
     */
    public static final String AFTER_SALE_DETAIL = BASE_URL +"user/center/v0/queryAfterOrderDetails/app";
    public static final String CANCEL_DATA_SUBMIT = BASE_URL +"user/center/v0/cancelDataSubmit/app"; // 取消退货想
    public static final String DELIVERY_DATA_SUBMIT = BASE_URL +"user/center/v0/deliveryDataSubmit/app"; // 退货申请
    public static final String ADDRESS_SUBMIT = BASE_URL +"user/center/v0/addressSubmit/app"; // 我要换货
    public static final String SHOW_LOGIS_COMPANY = BASE_URL +"user/center/v0/showLogisCompanies/app"; // 获取快递就按
    public static final String SAVE_INVOICE_HEAD = BASE_URL +"user/order/v0/saveInvoiceInfo/app";

    public static final String LIST_CHECK_AFTER_SALE = BASE_URL +"user/center/v0/listCheckAfterSale/app"; // 申请后买服务
    public static final String LIST_REFUND = BASE_URL +"user/center/v0/listRefund/app"; // 申请退货列表
    public static final String LIST_RETURN_URL = BASE_URL +"user/center/v0/listReturn/app"; // 我要退货页面数据接口
    public static final String LIST_RETURN_SUBMIT_URL = BASE_URL +"user/center/v0/listReturnSubmit/app"; // 商品退货口
    public static final String LIST_REFUND_SUBMIT = BASE_URL +"user/center/v0/listRefundSubmit/app"; // 商品退款接口
    public static final String EXCHANGE_DETAIL_URL = BASE_URL +"user/center/v0/change/app"; // 我要换货页面
    public static final String EXCHANGE_SUBMIT_URL = BASE_URL +"user/center/v0/changeSubmit/app"; // 我要换货提交
    public static final String RECEIVED_LIST_URL = BASE_URL +"user/center/v0/received/app"; // 保修
    public static final String RECEIVED_DETAILS_URL = BASE_URL +"user/center/v0/receivedDetails/app"; // 保修详情
    public static final String RECEIVED_SUBMIT_URL = BASE_URL +"user/center/v0/receivedSubmit/app"; // 保修提交
    public static final String PCRS_URL = BASE_URL +"user/center/v0/getPCRSList/app"; // 省市列表接口
    /**
     * Holds exactly the same value as PCRS_URL above; the two names reach one address.
     */
    public static final String PCD_LIST = BASE_URL +"user/center/v0/getPCRSList/app"; // 省市列表接口
    public static final String VISITOR_URL = BASE_URL +"user/account/v0/tourists/submit/app";
    public static final String BLUE_BOOTH_QUERY_BINDS = BASE_URL +"appinteface/appAutoDevice/queryBindedDevices";
    public static final String BLUE_BOOTH_CHECK = BASE_URL +"appinteface/appAutoDevice/recordClickTime";
    public static final String BLUE_BOOTH_BIND = BASE_URL +"appinteface/appAutoDevice/bindDeviceInfo";
    public static final String BLUE_BOOTH_REMOVE = BASE_URL +"appinteface/appAutoDevice/removeDeviceInfo";
    public static final String BLUE_BOOTH_UP = BASE_URL +"appinteface/appAutoDevice/addUserCheckReport";
    public static final String BIND_FAMILY_DOCTOR = BASE_URL +"appinteface/appAutoDevice/getFamilyBindUser";
    /**
     * Ends in "type=", so the type value is concatenated straight after it.
     */
    public static final String H5_ANDROID_ADVICE = BASE_URL +"autoDevice/toBindListPage?type=";
    public static final String CUSTOMER_ORDER = BASE_URL +"user/center/v0/customerOrder/app";
    public static final String DELIVERY_DATA_RETURN = BASE_URL +"user/center/v0/deliveryDataReturn/app";
    public static final String COLLECTION_LIST_URL = BASE_URL +"user/center/v0/collectionList/app"; // 我的收藏
    public static final String HISTORY_LIST_URL = BASE_URL +"user/center/v0/historyList/app";
    public static final String HISTORY_LIST_DETAIL_URL = BASE_URL +"user/center/v0/deleteProduct/app"; // 删除
    public static final String CANCEL_COLLECTION_URL = BASE_URL +"user/center/v0/cancelCollection/app"; // 取消收藏


    public static final String URL_ADDADDRESS_UM = BASE_URL+"addressMatch/match"; // 友盟地址  添加

    /**
     * Order notice uses notice/v0/, the same prefix as URL_UCENTER_MESSAGE_COUNT. The order,
     * invoice and delivery entries below mix user/order/v0/ and user/center/v0/.
     */
    public static final String ORDER_NOTICE_URL = BASE_URL + "notice/v0/getOrderNotice/app";
    public static final String ORDER_CONFIRM_DATA = BASE_URL + "user/order/v0/confirmOrderList/app";
    public static final String VAT_DATA_SHOW = BASE_URL + "user/center/v0/vatDataShow/app"; // 增票资质状态
    public static final String APPLY_INVOICE = BASE_URL + "user/center/v0/applyInvoice/app"; // 申请发票
    public static final String INVOICE_LIST = BASE_URL + "user/order/v0/getInvoiceHistory/app";
    public static final String GET_INVOICE_MODE_APP = BASE_URL + "user/order/v0/getInvoiceMode/app"; // 获取发票类型
    public static final String GET_DELIVER_MODE = BASE_URL + "user/order/v0/getDeliveryMode/app"; // 获取配送方式
    public static final String GET_ORDER_PAY_MODE = BASE_URL + "user/order/v0/getOrderPayMode/app"; // 获取支付方式
    /**
     * The order confirm, invoice mode, delivery mode, pay mode and self-pickup lookups share
     * user/order/v0/ with this submit entry.
     */
    public static final String DO_SUBMIT_ORDER = BASE_URL + "user/order/v0/doSubmitOrder/app"; // 订单提交
    public static final String GET_SELFS_APP = BASE_URL + "user/order/v0/getSelfs/app"; // 自提选择
    public static final String CANCEL_ORDER = BASE_URL + "user/center/v0/cancelOrder/app";
    public static final String CHECK_LOGISTIC_DETAILS = BASE_URL + "user/center/v0/checkLogisticDetails/app"; // 物流信息
    public static final String OUT_BOUND = BASE_URL + "user/center/v0/outbound/app"; // 出库信息
    public static final String CANCEL_RETURN_DATA = BASE_URL + "user/center/v0/cancelReturnData/app"; // 取消退货
    public static final String ADDRESS_RETURN_DATA = BASE_URL + "user/center/v0/addressReturnData/app";
    public static final String CHECK_LOGISTICS = BASE_URL + "user/center/v0/checkLogistics/app"; // 我要退货物流信息
    public static final String INQUIRE_ADVICE_INFO = BASE_URL +"appinteface/appHealthReport/findDoctorAdviceDetail"; // 查询批复详情
    /**
     * Holds exactly the same value as FDOCTOR_CANCLE_SIGN in the family-doctor group; the two
     * names reach one address.
     */
    public static final String EDIT_TERMINATE = BASE_URL +"appinteface/appFamilyDoctor/removeContractFamilyDoctor";

    // 评价
    public static final String COMMENT_CENTER = BASE_URL + "evaluation/v0/evaluationsWithOrder/app";
    /**
     * The evaluation entries share evaluation/v0/ and end in /app.
     */
    public static final String COMMENT_DETAIL = BASE_URL + "evaluation/v0/evaluationDetail/app";
    public static final String COMMENT_IN_PRODUCT = BASE_URL + "evaluation/v0/evaluationsForProduct/app";
    public static final String SEND_COMMENT = BASE_URL + "evaluation/v0/evaluationSubmit/app";

    // 分享
    public static final String CREATE_POSTER_URL = BASE_URL + "appinteface/appshare/doAppShare";
    /**
     * The activity share and poster entries use topicAndActive/v0/, while CREATE_POSTER_URL above
     * uses appinteface/appshare/.
     */
    public static final String ACTIVITY_SHARE_INFO = BASE_URL + "topicAndActive/v0/activityShare/app";
    public static final String ACTIVITY_SHARE_POSTER = BASE_URL + "topicAndActive/v0/activityPoster/app";

    // 现金券
    public static final String BIND_CASH_COUPON = BASE_URL + "appcustomer/bangdingCashCoupon";
    /**
     * The only cash-coupon entry under appinterface/cashCouponLog/; the others sit under
     * appcustomer/.
     */
    public static final String CASH_COUPON_LOG = BASE_URL + "appinterface/cashCouponLog/save";
    public static final String GET_HOME_COUPON_INFO = BASE_URL + "appcustomer/isCashCoupon";
    public static final String UPDATE_CASH_COUPON = BASE_URL + "appcustomer/updateCashCoupon";

    // H5页面
    public static final String H5_GOODS_DETAILS = BASE_URL + "front/product/toProduct/";
    /**
     * Holds exactly the same value as H5_GOODS_DETAILS. Both end with a slash, so an id appended
     * after them becomes the final path segment.
     */
    public static final String H5_HOME_GOODS = BASE_URL + "front/product/toProduct/";
    public static final String H5_HOME_MAIN_FIRST = BASE_URL + "ydcustomer/ydBottom2/";
    public static final String H5_HOME_MAIN_SECOND = BASE_URL + "ydcustomer/ydBottom/4";
    public static final String H5_HOME_SEARCH = BASE_URL + "toSearch/tosearchindex";
    public static final String H5_MALL = BASE_URL + "front/medicinemall/medicinecategory?parentUuid=";
    public static final String H5_ME = BASE_URL + "ydcustomer/ydBottom1/";
    /**
     * A format pattern, not a finished address: String.format(H5_SUPPLIERS_SEARCH, "a1", "2")
     * gives ...toSearchSupplierProudct?orgUuid=a1&orgType=2. The two %s markers are filled in
     * order, first orgUuid and then orgType.
     */
    public static final String H5_SUPPLIERS_SEARCH = BASE_URL + "front/searchProductMain/toSearchSupplierProudct?orgUuid=%s&orgType=%s";
    /**
     * Already carries a path and a customerType query, so any extra parameter needs '&'.
     */
    public static final String HTML_MINE = BASE_URL + "ydcustomer/ydBottom1/5?customerType=1";
    public static final String HTML_URL_CATEGORY = BASE_URL + "/front/medicinemall/medicinecategory?parentUuid=392a1a292cc3408d95edde2d56c06966&categoryUuid=5c86efa8f55e402eace6d005663f251c&jChannel=sy";
    public static final String GET_SHOP_CATE = BASE_URL + "/healthExaminationIndex2/7e308075ec8b476cba0115ec0b6ff7dc/b9f98e701f1c445580b6965915fc078c";
    public static final String NO_SERVICE_URL = BASE_URL + "noService/toNoServicePage";


    /**
     * The path already holds a fixed identifier segment and ends in "?", so only the query string
     * is appended. HOME_TEST_DETAILS also ends in "?", with no identifier.
     */
    public static final String HOME_TEST_LIST = BASE_URL +"appinteface/apphealthexamination/healthExaminationIndex/7e308075ec8b476cba0115ec0b6ff7dc?";
    public static final String HOME_TEST_DETAILS = BASE_URL +"appinteface/apphealthexamination/getExaminationList?";

    /**
     * Media API root with a trailing slash; VIDEO_BASE is the same root without one. REGION,
     * SEARCH, CATEGORY, DETAIL and the VIP entries write the full address out instead of building
     * on either root, so changing them has to be done one literal at a time.
     */
    public static final String BASE_VVEDIO_URL = "http://media.app.example/tmop-api/";
    // 会员频道区域
    public static final String REGION = "http://media.app.example/tmop-api/v1/region";
    // 会员频道搜索，视频剧库搜索
    public static final String SEARCH = "http://media.app.example/tmop-api/v1/search";
    // 视频剧库二级浏览分类标签查询
    public static final String CATEGORY = "http://media.app.example/tmop-api/v1/category";
    // 视频剧库详情
    public static final String DETAIL  = "http://media.app.example/tmop-api/v1/detail";

    /**
     * Has no trailing slash, which matches paths that start with one, such as SELECTION and
     * CAROUSEL: VIDEO_BASE + SELECTION ends in tmop-api/v1/selection.
     */
    public static final String VIDEO_BASE = "http://media.app.example/tmop-api";



    /**
     * Live streaming and moderation entries share media/v0/ under BASE_URL. Their action names mix
     * camel case and underscores, black_list_check beside createLiveStream, and must be kept
     * exactly as written.
     */
    public static final String MEDIA_V_0_TIM_SIGN_APP = BASE_URL + "media/v0/timsign/app";
    public static final String MEDIA_V_0_BLACK_LIST_CHECK_APP = BASE_URL + "media/v0/black_list_check/app";
    public static final String MEDIA_V_0_BLACK_LIST_ADD_APP = BASE_URL + "media/v0/black_list_add/app";
    public static final String MEDIA_V_0_CREATE_LIVE_STREAM_APP = BASE_URL + "media/v0/createLiveStream/app";
    public static final String MEDIA_V_0_END_LIVE_STREAM_APP = BASE_URL + "media/v0/endLiveStream/app";
    public static final String MEDIA_V_0_LIVE_STATUS_APP = BASE_URL + "media/v0/liveStatus/app";
    public static final String MEDIA_V_0_DELETE_REPLAY_APP = BASE_URL + "media/v0/deleteReplay/app";
    public static final String MEDIA_V_0_FORBID_SEND_MSG_APP = BASE_URL + "media/v0/forbid_send_msg/app";

    // 初始化
    public static final String URL_TCL_TOKEN = "https://media.app.example/tmop-api/v1/token";
    /**
     * The one field without final, so its value can be replaced while the app runs, and every
     * reader sees the single shared value. URL_TCL_TOKEN just above and VIP_TOKEN further down
     * hold the same address.
     */
    public static String TCL_TOKEN = "";
    //      User Account V0
    public static final String USER_ACCOUNT_V_0_POSITION_APP = BASE_URL + "user/account/v0/position/app";

    // 公共接口
    public static final String PUBLIC_MEDIA_LIKE_LIKE = "/public/mediaLike/like";
    /**
     * Like PUBLIC_MEDIA_LIKE_LIKE, a path with a leading slash and no host, usable only after
     * being joined to a base without a trailing slash.
     */
    public static final String PUBLIC_MEDIA_LIKE_LIKE_COUNT = "/public/mediaLike/likeCount";

    /*            C端购物乐园                */
    //                                                   CTerminalStudio/V0
    public static final String C_TERMINAL_STUDIO_V_0_AMOUNT_OPERATION_APP = BASE_URL +"CTerminalStudio/v0/amountOperation/app";
    public static final String C_TERMINAL_STUDIO_V_0_COUPON_LIST = BASE_URL +"CTerminalStudio/v0/couponList/app";
    public static final String C_TERMINAL_STUDIO_V_0_COUPON_REDEMPTION_APP = BASE_URL +"CTerminalStudio/v0/couponRedemption/app";
    public static final String C_TERMINAL_STUDIO_V_0_INIT_SETTING_APP = BASE_URL +"CTerminalStudio/v0/initSetting/app";
    public static final String C_TERMINAL_STUDIO_V_0_LIVE_APP = BASE_URL +"CTerminalStudio/v0/liveRelatedEntrance/app";
    /**
     * Holds exactly the same value as C_TERMINAL_STUDIO_V_0_LIVE_APP just above; both names reach
     * liveRelatedEntrance.
     */
    public static final String C_TERMINAL_STUDIO_V_0_LIVE_RELATED_ENTRANCE_APP = BASE_URL +"CTerminalStudio/v0/liveRelatedEntrance/app";
    public static final String C_TERMINAL_STUDIO_V_0_POPUP_WINDOW_APP = BASE_URL +"CTerminalStudio/v0/popupWindow/app";
    public static final String C_TERMINAL_STUDIO_V_0_POPUP_WINDOW_DETAILS_APP = BASE_URL +"CTerminalStudio/v0/popupWindowDetails/app";
    public static final String C_TERMINAL_STUDIO_V_0_UPLOAD_LOCATION_APP = BASE_URL +"CTerminalStudio/v0/uploadLocation/app";
    /**
     * The share entries come in pairs for video, live and appointment: one uses a to...Share
     * action and the other a doApp...Share action.
     */
    public static final String C_TERMINAL_STUDIO_V_0_TO_APP_VIDEO_SHARE = BASE_URL +"CTerminalStudio/v0/doAppVideoShare/app";
    public static final String C_TERMINAL_STUDIO_V_0_TO_APP_LIVE_SHARE = BASE_URL +"CTerminalStudio/v0/doAppLiveShare/app";
    public static final String C_TERMINAL_STUDIO_V_0_TO_LIVE_SHARE = BASE_URL +"CTerminalStudio/v0/toLiveShare/app";
    public static final String C_TERMINAL_STUDIO_V_0_TO_VIDEO_SHARE = BASE_URL +"CTerminalStudio/v0/toVideoShare/app";
    public static final String C_TERMINAL_STUDIO_V_0_TO_APPOINTMENT_SHARE = BASE_URL +"CTerminalStudio/v0/toAppointmentShare/app";
    public static final String C_TERMINAL_STUDIO_V_0_DO_APP_APPOINTMENT_SHARE_APP = BASE_URL +"CTerminalStudio/v0/doAppAppointmentShare/app";
    public static final String C_TERMINAL_STUDIO_V_0_GET_VIDEO_DATA_BY_ID_APP = BASE_URL +"CTerminalStudio/v0/getVideoDataById/app";
    public static final String C_TERMINAL_STUDIO_V_0_GET_LIVE_DATA_BY_ID_APP = BASE_URL +"CTerminalStudio/v0/getLiveDataById/app";
    public static final String C_TERMINAL_STUDIO_V_0_VIDEOS_APP = BASE_URL +"CTerminalStudio/v0/videos/app";

    // video_recommend_product/V0
    public static final String VIDEO_RECOMMEND_PRODUCT_V_0_GET_ALREADY_RECOMMEND_PRODUCTS_APP = BASE_URL +"video/recommendProduct/v0/getAlreadyRecommendProducts/app";
    /**
     * Both recommend-product entries share video/recommendProduct/v0/;
     * MARKETING_V_0_BIND_ACCOUNT_APP after them uses marketing/v0/.
     */
    public static final String VIDEO_RECOMMEND_PRODUCT_V_0_GET_LIVE_VIDEO_EXPLAIN_PRODUCT_APP = BASE_URL +"video/recommendProduct/v0/getLiveVideoExplainProduct/app";
    public static final String MARKETING_V_0_BIND_ACCOUNT_APP = BASE_URL +"marketing/v0/bindAccount/app";

    // Visit V0
    public static final String VISIT_V_0_CREATE_LIVE_VISIT_HISTORY_APP = BASE_URL +"visit/v0/createLiveVisitHistory/app";
    /**
     * Visit history entries come in pairs, a create and a heartbeat update for live visits and
     * another pair for other visits, all under visit/v0/.
     */
    public static final String VISIT_V_0_CREATE_VISIT_HISTORY_APP = BASE_URL +"visit/v0/createVisitHistory/app";
    public static final String VISIT_V_0_UPD_LIVE_VISIT_HISTORY_HEARTBEAT_APP = BASE_URL +"visit/v0/updLiveVisitHistoryHeartbeat/app";
    public static final String VISIT_V_0_UPD_VISIT_HISTORY_HEARTBEAT_APP = BASE_URL +"visit/v0/updVisitHistoryHeartbeat/app";

    /**
     * Holds the same address as URL_TCL_TOKEN; the two literals are written separately, so each
     * one has to be edited on its own.
     */
    public static final String VIP_TOKEN = "https://media.app.example/tmop-api/v1/token";
    // 会员频道
    public static final String VIP_CHANNEL = "http://media.app.example/tmop-api/v1/channelcfg";
    // 会员频道轮播视频
    public static final String VIP_CHANNEL_BANNER = "http://media.app.example/tmop-api/v1/selection";
    // 会员频道 选择 省份
    public static final String VIP_CHANNEL_AREA = "http://media.app.example/tmop-api/v1/region";
    // 会员频道 搜索 搜索会员视频百强
    public static final String VIP_CHANNEL_SEARCH = "http://media.app.example/tmop-api/v1/search";
    // 会员频道  搜索 左侧分类数据
    public static final String VIP_CHANNEL_CATEGORY = "http://media.app.example/tmop-api/v1/category";


    /**
     * Holds the same address as VIP_CHANNEL. It is written as a separate literal, not as a
     * reference to that constant.
     */
    public static final String CHANNELCFG = "http://media.app.example/tmop-api/v1/channelcfg";


    /**
     * Absolute media address written out in full, like RECOMMEND, FAMOUS and YEARRANGE below, none
     * of them built from BASE_VVEDIO_URL or VIDEO_BASE.
     */
    public static final String SUGGEST = "http://media.app.example/tmop-api/v1/suggest";

    //  推荐数据
    public static final String RECOMMEND = "http://media.app.example/tmop-api/v1/recommend";

    public static final String FAMOUS = "http://media.app.example/tmop-api/v1/getFamous";

    //选择年份查询剧目
    public static final String YEARRANGE = "http://media.app.example/tmop-api/v1/yearrange";


    /*********************************** V1/    品质商城首页  *************************************/
    public static final String SELECTION = "/v1/selection"; // 品质商城首页-banner数据源
    /**
     * Like SELECTION, a path with a leading slash and no host, so it fits a base without a
     * trailing slash such as VIDEO_BASE.
     */
    public static final String CAROUSEL = "/v1/carousel"; // 品质商城首页-carousel数据源


    /**
     * Paired log entries under youmengBindLog/, appendLog for adding and youmengLogout for
     * removal, both on BASE_URL.
     */
    public static final String URL_ADD_UM = BASE_URL+"youmengBindLog/appendLog"; //友盟添加
    public static final String URL_DELETE_UM = BASE_URL+"youmengBindLog/youmengLogout"; //友盟删除

    /**
     * With the only constructor private, no code outside the class can create an instance, and
     * nothing inside creates one.
     */
    private CommonNet() {}
}
