/*
 * Backs a news details screen by sending the screen's requests through one BaseHttpRequest and
 * publishing each answer into a LiveData as a one-entry map keyed "success" or "fail". The ids
 * come from setIntent or the setters and must be set before any request, since most request bodies
 * carry newsId. Observers read whichever key is present; a "fail" entry holds a null value, except
 * for posted comments, where it carries the server's data or failure text. Loading replies does
 * not publish a new list: it changes one comment inside the list already held by
 * commentListResult, then posts that row's position to index. The audio request keeps the returned
 * URL in playUrl and starts the shared player.
 */
package com.galsalor.lib_details.view_model;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.AudioPlayerInstance;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_details.bean.DetailsCommentBean;
import com.galsalor.lib_details.bean.DetailsCommentResult;
import com.galsalor.lib_details.bean.DetailsGoodRecommendedBean;
import com.galsalor.lib_details.bean.DetailsRecommendedBean;
import com.galsalor.lib_details.bean.DetailsReferCommentResult;
import com.galsalor.lib_details.bean.DetailsSharedInfo;
import com.galsalor.lib_details.bean.PostCommentBean;
import com.galsalor.lib_details.bean.detail.DetailsBean;
import com.galsalor.lib_details.bean.detail.DetailsNewsletterBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailsMainActivityViewModel extends BaseViewModel {

    /**
     * Created once in the constructor and reused by every request method, so all calls share one
     * request helper.
     */
    private BaseHttpRequest baseHttpRequest;
    private MutableLiveData<PostCommentBean> commentBean = new MutableLiveData<>();
    /**
     * Carries the adapter position of the comment whose replies were just loaded, so the screen
     * can refresh that one row.
     */
    private MutableLiveData<Integer> index = new MutableLiveData<>();
    private MutableLiveData<Map<String,List<DetailsGoodRecommendedBean>>> goodRecommended = new MutableLiveData<>();

    /**
     * Each result LiveData below receives a fresh HashMap with a single entry, so a repeated
     * request still posts a new value even when the result is the same.
     */
    private MutableLiveData<Map<String, String>> commentResult = new MutableLiveData<>();
    private MutableLiveData<Map<String, DetailsBean>> detailsResult = new MutableLiveData<>();
    private MutableLiveData<Map<String, DetailsNewsletterBean>> newsletterResult = new MutableLiveData<>();
    private MutableLiveData<Map<String,DetailsCommentResult>> commentListResult = new MutableLiveData<>();
    private MutableLiveData<Map<String,List<DetailsRecommendedBean>>> recommendedResult = new MutableLiveData<>();
    private MutableLiveData<Map<String, DetailsSharedInfo>> shared = new MutableLiveData<>();

    private String newsId;
    private String channelId;
    /**
     * Only stored and read back through its setter and getter; requestDateilsCommentsData takes
     * its own page number and does not read this field.
     */
    private int pageNum = 0;

    private String newsType;

    private String dataType;

    private String playUrl;

    /**
     * Exposed both as a public field and through the accessors; the view model only keeps it and
     * never launches it.
     */
    public ActivityResultLauncher<Intent> intentActivityResultLauncher;

    public void setIntentActivityResultLauncher(ActivityResultLauncher<Intent> intentActivityResultLauncher) {
        this.intentActivityResultLauncher = intentActivityResultLauncher;
    }

    public ActivityResultLauncher<Intent> getIntentActivityResultLauncher() {
        return intentActivityResultLauncher;
    }

    public String getDataType() {
        return dataType;
    }

    public DetailsMainActivityViewModel(){
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    public MutableLiveData<Map<String, DetailsSharedInfo>> getShared() {
        return shared;
    }

    public MutableLiveData<PostCommentBean> getCommentBean() {
        return commentBean;
    }

    public MutableLiveData<Map<String, DetailsCommentResult>> getCommentListResult() {
        return commentListResult;
    }

    public MutableLiveData<Map<String, List<DetailsGoodRecommendedBean>>> getGoodRecommended() {
        return goodRecommended;
    }

    public MutableLiveData<Map<String, List<DetailsRecommendedBean>>> getRecommendedResult() {
        return recommendedResult;
    }

    public MutableLiveData<Integer> getIndex() {
        return index;
    }

    public MutableLiveData<Map<String, DetailsBean>> getDetailsResult() {
        return detailsResult;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public MutableLiveData<Map<String, String>> getCommentResult() {
        return commentResult;
    }

    public void setIntent(Intent intent) {
        // getStringExtra returns null for any missing extra, so each of these fields may be null;
        // getType maps a null newsType to "0", while dataType is sent as is.
        newsId = intent.getStringExtra(AppConstants.COMMON_NEWS_ID);
        channelId = intent.getStringExtra(AppConstants.COMMON_CHANNEL_ID);
        newsType = intent.getStringExtra(AppConstants.COMMON_NEWS_TYPE);
        dataType = intent.getStringExtra("dataType");
    }

    /**
     * 评论
     *
     * @param content
     * @param commentId
     */
    public void requestComment(String content, String commentId) {
        Map<String, Object> args = new HashMap<>();
        args.put("id", newsId);
        args.put("content", content);
        args.put("commentsId", commentId);
        // setValue must be called on the main thread, so the callbacks of sendPostData have to be
        // delivered there.
        baseHttpRequest.sendPostData(CommonNet.HOME_NEWS_COMMENT, args, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                Map<String, String> map = new HashMap<>();
                // Code "0" means success. In both branches the raw data string is passed on, so
                // the observer can show the server's text either way.
                if (code.equals("0")) {
                    map.put("success", responseData.getData());
                } else {
                    map.put("fail", responseData.getData());
                }
                commentResult.setValue(map);
            }

            @Override
            public void requestFail(String failBean, String code) {
                Map<String, String> map = new HashMap<>();
                // A transport failure also posts under "fail", but with the failure text instead
                // of response data.
                map.put("fail", failBean);
                commentResult.setValue(map);
            }
        });
    }

    /**
     * 该条新闻相关推荐
     */
    public void requestRelevantRecommended(){
        Map<String, Object> args = new HashMap<>();
        args.put("article", newsId);
        // The article id is sent under the key "article"; the reply is expected to be a JSON array
        // of items.
        baseHttpRequest.sendPostData(CommonNet.HOME_NEWS_RECOMMEDMNDED, args, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                Map<String,List<DetailsGoodRecommendedBean>> map = new HashMap<>();
                if (code.equals("0")){
                    map.put("success", GsonUtil.changeGsonToList(responseData.getData(),DetailsGoodRecommendedBean.class));
                }else{
                    // A non-zero code posts "fail" with a null list, so observers must check the
                    // key before reading the value.
                    map.put("fail",null);
                }
                goodRecommended.setValue(map);
            }

            @Override
            public void requestFail(String failBean, String code) {
                Map<String,List<DetailsGoodRecommendedBean>> map = new HashMap<>();
                map.put("fail",null);
                goodRecommended.setValue(map);
            }
        });
    }
    /**
     * 详情数据
     */
    public void requestNewsDetailsData(){
        Map<String, Object> args = new HashMap<>();
        args.put("id", newsId);
        args.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        // dataType comes from the intent extra and may be null if the caller did not provide it.
        args.put("dataType",dataType);
        baseHttpRequest.sendPostData(CommonNet.HOME_DETAILS_DATA, args, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                Map<String,DetailsBean> map = new HashMap<>();
                if (code.equals("0")){
                  // The null check comes first so isEmpty and equals are never called on null; a
                  // null, empty or "[]" payload is reported as "fail" so that "success" always
                  // carries a parsed DetailsBean.
                  if (responseData.getData() == null || responseData.getData().isEmpty() || responseData.getData().equals("[]")){
                      map.put("fail",null);
                      detailsResult.setValue(map);
                      return;
                  }
                    map.put("success", GsonUtil.changeGsonToBean(responseData.getData(),DetailsBean.class));
                }else{
                    map.put("fail",null);
                }
                detailsResult.setValue(map);
            }

            @Override
            public void requestFail(String failBean, String code) {
                Map<String,DetailsBean> map = new HashMap<>();
                map.put("fail",null);
                detailsResult.setValue(map);
            }
        });
    }

    /**
     * 评论列表
     * @param pageNum
     * @param pageSize
     */
    public void requestDateilsCommentsData(int pageNum,int pageSize){

        Map<String, Object> args = new HashMap<>();
        args.put("id", newsId);
        args.put("pageNum", pageNum);
        // Page number and size are sent as ints here, while requestCommentsListData sends them as
        // strings.
        args.put("pageSize", pageSize);
        baseHttpRequest.sendPostData(CommonNet.HOME_CHANNEL_COMMENTS, args, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                Map<String,DetailsCommentResult> map = new HashMap<>();
                if (code.equals("0")){
                    // The parsed DetailsCommentResult is later read back by
                    // requestCommentsListData, which takes the "success" entry and changes its
                    // comments in place.
                    map.put("success", GsonUtil.changeGsonToBean(responseData.getData(),DetailsCommentResult.class));
                }else{
                    map.put("fail",null);
                }
                commentListResult.setValue(map);

            }

            @Override
            public void requestFail(String failBean, String code) {
                Log.e("fail",failBean);
                Map<String,DetailsCommentResult> map = new HashMap<>();
                map.put("fail",null);
                commentListResult.setValue(map);
            }
        });
    }

    /**
     * 列表底下推荐
     */
    public void requestNewsDetailsRecommended(){
        Map<String, Object> args = new HashMap<>();
        args.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        args.put("id", newsId);
        baseHttpRequest.sendPostData(CommonNet.HOME_DETAILS_RECOMMENDED, args, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                Map<String,List<DetailsRecommendedBean>> map = new HashMap<>();
                if (code.equals("0")){
                    // An empty JSON array is reported as "fail", not as an empty "success" list,
                    // so the screen can hide the section.
                    if (responseData.getData().equals("[]")){
                        map.put("fail",null);
                        recommendedResult.setValue(map);
                        return;
                    }
                    map.put("success", GsonUtil.changeGsonToList(responseData.getData(),DetailsRecommendedBean.class));
                }else{
                    map.put("fail",null);
                }
                recommendedResult.setValue(map);
            }

            @Override
            public void requestFail(String failBean, String code) {
                Map<String,List<DetailsRecommendedBean>> map = new HashMap<>();
                map.put("fail",null);
                recommendedResult.setValue(map);
            }
        });
    }

    /**
     * 点赞
     * @param id
     * @param type
     */
    public void requestLike(String id,String commendsId,int type){
        Map<String, Object> args = new HashMap<>();
        args.put("id", id);
        args.put("type", type);
        args.put("commendsId", commendsId);
        baseHttpRequest.sendPostData(CommonNet.HOME_NEWS_LIKE, args, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (code.equals("0")) {

                } else {

                }
            }

            @Override
            public void requestFail(String failBean, String code) {

            }
        });
    }

    /**
     * 收藏
     * @param id
     * @param type
     */
    public void requestCollection(String id,int type){
        Map<String, Object> args = new HashMap<>();
        args.put("id", id);
        args.put("type", type);
        baseHttpRequest.sendPostData(CommonNet.HOME_NEWS_COLLECTION, args, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {

            }

            @Override
            public void requestFail(String failBean, String code) {

            }
        });
    }

    /**
     * 获取分享内容
     * @param id
     * @param uuid
     */
    public void sharedInfo(String id,String uuid){
        Map<String, Object> args = new HashMap<>();
        args.put("id", id);
        args.put("action", "2");
        args.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        // The channel uuid comes from the caller rather than from channelId, so the share target
        // can differ from the channel this screen was opened with.
        args.put("channelUuid", uuid);
        baseHttpRequest.sendPostData(CommonNet.NEWS_DETAIL_SHARE_INFO, args, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                Map<String,DetailsSharedInfo> map = new HashMap<>();
                if (code.equals("0")){
                    // The parsed share info is posted under "success"; other codes post "fail"
                    // with a null value.
                    map.put("success", GsonUtil.changeGsonToBean(responseData.getData(),DetailsSharedInfo.class));
                }else{
                    map.put("fail",null);
                }
                shared.setValue(map);
            }

            @Override
            public void requestFail(String failBean, String code) {
                Map<String,DetailsSharedInfo> map = new HashMap<>();
                map.put("fail",null);
                shared.setValue(map);
            }
        });
    }

    /**
     * 评论的评论列表
     * @param commentId 评论id
     * @param pageNum
     */
    public void requestCommentsListData(String commentId, String pageNum, int itemOfHeader, int position){
        // Needs commentListResult to already hold a "success" entry, because the success branch
        // reads the comment to update from it.
        Map<String, Object> args = new HashMap<>();
        args.put("id", newsId);
        args.put("commentsId", commentId);
        args.put("pageNum", pageNum);
        // The page size is fixed at "10" and sent as a string, like pageNum.
        args.put("pageSize", "10");
        baseHttpRequest.sendPostData(CommonNet.HOME_COMMENTS_LIST, args, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                if (code.equals("0")){
                    // Maps the adapter position to an index in the comment array by removing the
                    // header rows and one more row; for example position 5 with itemOfHeader 2
                    // gives comments index 2.
                    DetailsCommentBean detailsCommentBean = getCommentListResult().getValue().get("success").getCommentsArray().get(position-itemOfHeader-1);
                    DetailsReferCommentResult referCommentResult = GsonUtil.changeGsonToBean(responseData.getData(), DetailsReferCommentResult.class);
                    // Page "0" replaces the comment's replies and later pages append to them; with
                    // 10 per page, loading "0" and then "1" leaves 20 replies. Appending needs the
                    // list set by an earlier page-"0" load.
                    if (pageNum.equals("0")) {
                        detailsCommentBean.setSonComments(referCommentResult.getReplyArray());
                    } else {
                        detailsCommentBean.getSonComments().addAll(referCommentResult.getReplyArray());
                    }
                    // Only the changed row's position is posted; commentListResult keeps the same
                    // map, with the comment object changed in place.
                    getIndex().setValue(position);
                }
            }

            @Override
            public void requestFail(String failBean, String code) {
                Log.e("fail",failBean);
            }
        });
    }

    public String getType() {
        // A missing news type extra is treated as type "0".
        if (newsType == null){
            return "0";
        }
        return newsType;
    }


    /**
     * 信息接口
     * */
    public void requestNewsletterInfo(){
        Map<String, Object> args = new HashMap<>();
        // The same newsId is sent as the newsletter uuid, so for a newsletter screen the intent's
        // news id must hold that uuid.
        args.put("articleElectronicUuid", newsId);
        baseHttpRequest.sendPostData(CommonNet.NEWSLETTER_INFO, args, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                Map<String,DetailsNewsletterBean> map = new HashMap<>();
                if (code.equals("0")){
                    // Like the details request, a null, empty or "[]" payload becomes "fail", so
                    // "success" always holds a parsed DetailsNewsletterBean.
                    if (responseData.getData() == null || responseData.getData().isEmpty() || responseData.getData().equals("[]")){
                        map.put("fail",null);
                        newsletterResult.setValue(map);
                        return;
                    }
                    map.put("success", GsonUtil.changeGsonToBean(responseData.getData(),DetailsNewsletterBean.class));
                }else{
                    map.put("fail",null);
                }
                newsletterResult.setValue(map);
            }

            @Override
            public void requestFail(String failBean, String code) {
                Log.e("fail",failBean);
            }
        });
    }

    public MutableLiveData<Map<String, DetailsNewsletterBean>> getNewsletterResult() {
        return newsletterResult;
    }
    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    /**
     * 电子报音频
     *
     * @param articleId
     */
    public void requestAudioUrl(String articleId) {
        // This is the only GET request here; its arguments are a String map and go to
        // requestStringGet.
        Map<String, String> args = new HashMap<>();
        args.put("articleUuid", articleId);
        baseHttpRequest.requestStringGet(CommonNet.NEWSLETTER_AUDIO, args, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                // This endpoint signals success with code "200", not "0" as the POST requests do.
                if (code.equals("200")) {
                    // The URL is saved before playback so getPlayUrl can return it later;
                    // initAudio runs before startPlayer so the player has a source when it starts.
                    playUrl = responseData.getData();
                    AudioPlayerInstance.getInstance().initAudio(playUrl);
                    AudioPlayerInstance.getInstance().startPlayer();
                }
            }

            @Override
            public void requestFail(String failBean, String code) {
                Log.e("fail", failBean);
            }
        });
    }

    /**
     * Reads the latest details value once rather than observing it, so it returns "" if called
     * before the details response arrives.
     */
    public String getAudioCover(){
        // A newsletter fills no detailsResult: its cover is "" too. With no "success" entry the cover is "".
        Map<String,DetailsBean> map = getDetailsResult().getValue();
        // getValue returns null until the first details result is posted.
        if (map == null) return "";
        DetailsBean success = map.get("success");
        if (success!=null){
            return success.getImage();
        }
        return "";
    }
}
