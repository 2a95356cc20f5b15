/*
 * Implements the H5 presenter contract by posting requests through BasePostRequest and handing
 * results to the H5Contract.view it was built with. onCreate must run before any request method,
 * since it creates the request helper, and onDestroy drops it again. Several requests forward a
 * successful result to one view callback and ignore failures, while others only post and ignore
 * both outcomes; the account-switch and login paths call view.fail with "qiefail". A successful
 * login stores the customer's details in several preference stores, signs in through NIMClient,
 * registers a push alias and a city tag, and reports each push result to the server through addUm.
 */
package com.netease.nim.yunduo.utils.html5;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.author.bean.UserInfoBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.login.LoginModel;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nim.yunduo.utils.ToolUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.HashMap;
import java.util.Map;

public class H5Presenter implements H5Contract.presenter {
    /**
     * View that receives every result; it is kept for the presenter's whole life and is not
     * cleared by onDestroy.
     */
    private H5Contract.view mView;
    /**
     * Created in onCreate and set to null in onDestroy; the request methods need it non-null, so
     * they may only be called between those two calls.
     */
    private BasePostRequest basePostRequest;
    /**
     * Parses the login response so yxLogin can take the user UUID from it.
     */
    private LoginModel loginModel;

    public H5Presenter(H5Contract.view mView) {
        this.mView = mView;
        loginModel = new LoginModel();
    }

    @Override
    public void onCreate() {
        // The null check keeps a repeated onCreate from replacing the existing helper.
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (basePostRequest != null) {
            basePostRequest = null;
        }

    }

    @Override
    public void requestProductCardInfo(Map<String, String> params) {
        // The product-card request goes through noEncodeRequestString. Only a success reaches the
        // view; a failure leaves it without any callback.
        basePostRequest.noEncodeRequestString("https://api.app.example/api/xiaoNengApi/getProductInfo", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                mView.productCardInfoData(result);
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    @Override
    public void requestKefuInfo(Map<String, String> params) {
        // Customer-service settings are requested with the caller's params unchanged, and the raw
        // result goes to onKefuInfoData on success.
        basePostRequest.requestString("https://api.app.example/api/yunxin/kefu/v0/getkefuSetting/app", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                mView.onKefuInfoData(result);
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    @Override
    public void requestOrderInfo(String orderNo) {
        Map<String, String> params = new HashMap<>();
        // The order number is sent under the key orderUuid.
        params.put("orderUuid", orderNo);

        basePostRequest.requestString("https://api.app.example/api/yunxin/kefu/v0/getOrderInfo/app", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                mView.orderInfoData(result);
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }

    @Override
    public void addUm(Context context, String customerRealName, String idCard, String youmengToken, String youmengTag, String bindType,
                      String result, String resultCode, String resultMsg) {
        // Logs one push-binding attempt to the server. The log carries the caller's identity, push
        // token, tag, bind type ("1" for alias and "2" for tag within this class) and outcome,
        // plus the device model from ToolUtils; both responses are ignored.
        Map<String, String> params = new HashMap<>();
        params.put("customerRealName", customerRealName);
        params.put("idCard", idCard);
        params.put("youmengToken", youmengToken);
        params.put("youmengTag", youmengTag);
        params.put("bindType", bindType);
        params.put("result", result);
        params.put("resultCode", resultCode);
        params.put("resultMsg", resultMsg);
        params.put("mobileModel", ToolUtils.getSystemModel());

        basePostRequest.requestString("https://api.app.example/api/youmengBindLog/appendLog",
                params, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String code) {
                    }

                    @Override
                    public void requestFail(String msg, String code) {
                    }
                });
    }

    @Override
    public void requestCheckH5Login() {

        final HashMap<String, String> params = new HashMap<>();
        basePostRequest.requestString("https://api.app.example/api/appcustomer/loginCheck?", params,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String code) {

                        // The identity preference is set to "personage" before the code is
                        // checked, so it is written even when the check fails.
                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "identity", "personage");

                        // Code "0" means logged in; any other code shows the server's message and
                        // reports false.
                        if (!"0".equals(code)) {
                            ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                            mView.H5LoginResult(false);
                        } else {
                            mView.H5LoginResult(true);
                        }
                    }

                    @Override
                    public void requestFail(String msg, String code) {
                        // A network failure shows a generic retry toast and also reports false, so
                        // each response produces exactly one H5LoginResult call.
                        ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                        mView.H5LoginResult(false);
                    }
                });
    }

    @Override
    public void loginCheck() {
        final HashMap<String, String> params = new HashMap<>();
        // Posts with an empty parameter map and ignores both outcomes.
        basePostRequest.requestString("https://api.app.example/api/appcustomer/loginCheckForApp?", params,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String code) {

                    }

                    @Override
                    public void requestFail(String msg, String code) {

                    }
                });
    }

    /**
     * h5切换账号
     */
    @Override
    public void toChangeAccounts(String QueryCustomerUuid) {
        Map<String, Object> params = new HashMap<>();
        // The key is sent with a capital Q as given, through requestObjectString with an
        // Object-valued map.
        params.put("QueryCustomerUuid", QueryCustomerUuid);

        basePostRequest.requestObjectString("https://api.app.example/api/appinteface/appPersonalAccount/appchangeaccount",
                params, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String code) {
                        // This endpoint signals success with "0000", unlike appToChangeAccounts
                        // and login, which check for "0". A success code with an empty result is
                        // treated as a failure.
                        if ("0000".equals(code)) {
                            if (StringUtil.isNotNull(result)) {
                                mView.resultChangeAccount(result);
                            } else {
                                ToastUtils.showLong(AppGlobals.getsApplication(), "切换失败");
                                mView.fail("qiefail");
                            }
                        } else {
                            ToastUtils.showLong(AppGlobals.getsApplication(), "切换失败");
                            mView.fail("qiefail");
                        }

                    }

                    @Override
                    public void requestFail(String msg, String code) {
                        // A transport failure reports "qiefail" without a toast, unlike the two
                        // failure paths above.
                        mView.fail("qiefail");
                    }
                });
    }

    @Override
    public void appToChangeAccounts(String changeCustomerUuid) {
        Map<String, String> params = new HashMap<>();
        params.put("changeCustomerUuid", changeCustomerUuid);

        // Uses requestChangeAccountObjectString and treats code "0" with a non-empty result as
        // success; anything else shows a toast and reports "qiefail".
        basePostRequest.requestChangeAccountObjectString("https://api.app.example/api/appinteface/appPersonalAccount/appChangeAccountNew", params,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String code) {
                        System.out.println("-----------------------------切换账号1:" + result);
                        if ("0".equals(code)) {
                            if (StringUtil.isNotNull(result)) {
                                mView.resultAppToChangeAccounts(result);
                            } else {
                                ToastUtils.showLong(AppGlobals.getsApplication(), "切换失败");
                                mView.fail("qiefail");
                            }
                        } else {
                            ToastUtils.showLong(AppGlobals.getsApplication(), "切换失败");
                            mView.fail("qiefail");
                        }
                    }

                    @Override
                    public void requestFail(String msg, String code) {
                        mView.fail("qiefail");
                    }
                });
    }


    @Override
    public void login(final Context con, String loginName, String pwd, String isChange, String isOK) {
        Map<String, String> params = new HashMap<>();
        // isChangeAccount is always sent as "true", and the current app version and
        // App.deviceToken go along with the credentials.
        params.put("loginName", loginName);
        params.put("pwd", pwd);
        params.put("isChangeAccount", "true");
        params.put("currVersion", AppUtils.getAppVersionName());
        params.put("deviceToken", App.deviceToken);

        basePostRequest.requestFamilyString("https://api.app.example/api/appcustomer/login?", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String msg, String code) {
                // Code "0" with a non-empty result that parses to a bean runs the full sign-in.
                // "501" fails with "qiefail" and no toast, and any other code also shows the
                // server message.
                if ("0".equals(code)) {
                    if (StringUtil.isNotNull(result)) {
                        UserInfoBean bean = GsonUtil.changeGsonToBean(result, UserInfoBean.class);
                        if (bean != null) {
                            // The customer info is cached as "userbean", its ID card and real name
                            // are stored, and loginState "1" marks the app as signed in.
                            new ASimpleCacheUtils(con).addObjectACache("userbean", bean.getCustomerInfo());
                            SharedPreferencesUtil.put(AppGlobals.getsApplication(), "account", bean.getCustomerInfo().getIdCard());
                            SharedPreferencesUtil.put(AppGlobals.getsApplication(), "realname", bean.getCustomerInfo().getRealName());
                            SharedPreferencesUtil.put(AppGlobals.getsApplication(), "loginState", "1");//判断是否为登陆状态
                            SharedPreferencesUtil.put(con, "identity", "personage");
                            SharedPreferencesUtil.put(con, "logintype", "login");

                            SPUtils spUtils = SPUtils.getInstance("sp_user");
                            spUtils.put("sp_login_name", loginName.toString());
                            // The login name is kept in "sp_user", and any saved password under
                            // sp_pwd is removed.
                            spUtils.remove("sp_pwd");

                            SharedPreferencesUtil.put(con, "ischange", "true");
                            SharedPreferencesUtil.put(con, "appversion", bean.getVersion());

                            // setUserInfo must run before yxLogin, because getUserUuid reads from
                            // the result parsed here. The NIM token comes from the "sp_yxtokenId"
                            // preference and is empty if absent.
                            loginModel.setUserInfo(result);
                            yxLogin(loginModel.getUserUuid(), spUtils.getString("sp_yxtokenId", ""));

                            // The push tag is built from the customer's city; setUMTag takes
                            // idCard first and skips the tag when the city is empty.
                            setUMTag(
                                    bean.getCustomerInfo().getIdCard(),
                                    bean.getCustomerInfo().getRealName(),
                                    bean.getCustomerInfo().getCity());

                            // setUmAlias takes realName first, the reverse of setUMTag's argument
                            // order.
                            setUmAlias(bean.getCustomerInfo().getRealName(), bean.getCustomerInfo().getIdCard());

                            // loginResult fires before logOutByUser is reset and
                            // refreshCurrentPage is called, so the view sees the result first.
                            mView.loginResult(code);

                            spUtils.put("logOutByUser", "0");//用户登录之后，将登出状态取反
                            mView.refreshCurrentPage();
                        } else {
                            ToastUtils.showLong(AppGlobals.getsApplication(), "切换失败");
                            mView.fail("qiefail");
                        }
                    } else {
                        ToastUtils.showLong(AppGlobals.getsApplication(), "切换失败");
                        mView.fail("qiefail");
                    }
                } else if ("501".equals(code)) {
                    mView.fail("qiefail");
                } else {
                    mView.fail("qiefail");
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                // A transport failure reports "qiefail" first, then shows a generic switch-failed
                // toast.
                mView.fail("qiefail");
                ToastUtils.showLong(AppGlobals.getsApplication(), "切换失败");

            }
        });
    }

    private void setUmAlias(final String realName, final String idCard) {
        // Registers the ID card as the push alias with alias type "1". The callback runs later,
        // which is why realName and idCard are final and captured.
        PushAgent.getInstance(Utils.getApp()).setAlias(idCard, "1", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String msg) {
                LogUtil.i("---setAlias---" + b);
                // The boolean result becomes "1" or "0" for the server log; on failure,
                // alias_issuccess is also stored as "0".
                int success;
                if (b) {
                    success = 1;
                } else {
                    SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                    success = 0;
                }
                // Reports the alias attempt with bind type "1", an empty tag, the push
                // registration ID and the callback message; a null context is passed.
                addUm(null, realName, idCard,
                        PushAgent.getInstance(Utils.getApp()).getRegistrationId(), "", "1",
                        String.valueOf(success), "", msg);
            }
        });
    }

    private void setUMTag(final String idCard, final String realName, String tag) {
        // A null or empty city adds no tag and sends no log. For example, city "Hangzhou" gives
        // the tag "city_Hangzhou".
        if (!TextUtils.isEmpty(tag)) {
            final String youmentTag = "city_" + tag;
            PushAgent.getInstance(Utils.getApp()).getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(boolean b, ITagManager.Result result) {
                    int success;
                    if (b) {
                        success = 1;
                    } else {
                        // A tag failure writes the same alias_issuccess flag that an alias failure
                        // writes.
                        SharedPreferencesUtil.put(AppGlobals.getsApplication(), "alias_issuccess", "0");
                        success = 0;
                    }
                    // Reports with bind type "2", the tag that was added, and the message read
                    // from the callback's result object.
                    addUm(null, realName, idCard,
                            PushAgent.getInstance(Utils.getApp()).getRegistrationId(), youmentTag, "2",
                            String.valueOf(success), "", result.msg);
                }
            }, youmentTag);
        }
    }

    @Override
    public void deleteUm(String idCard) {
        Map<String, String> params = new HashMap<>();
        // The push logout log is keyed only by ID card and sent through requestFamilyString; both
        // outcomes are ignored.
        params.put("idCard", idCard);

        basePostRequest.requestFamilyString("https://api.app.example/api/youmengBindLog/youmengLogout",
                params, new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String code) {
                    }

                    @Override
                    public void requestFail(String msg, String code) {
                    }
                });
    }

    public void yxLogin(String account, String token) {

        // Signs in to the NIM AuthService with the given account and token. Only success is
        // logged; failure and exception are dropped.
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtil.i("-----------云信--" + param.getAccount());
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                };


        // The login outcome arrives through the callback attached here rather than as a return
        // value.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);


    }

    public void appLogout() {
        final HashMap<String, String> item = new HashMap<>();
        // A single placeholder entry is sent instead of an empty map, and both outcomes are
        // ignored.
        item.put("temp", "temp");

        basePostRequest.requestString("https://api.app.example/api/appcustomer/logout?", item,
                new BasePostRequest.CallBackString() {
                    @Override
                    public void requestSuccess(String result, String msg, String code) {
                    }

                    @Override
                    public void requestFail(String msg, String code) {
                    }
                });
    }



}
