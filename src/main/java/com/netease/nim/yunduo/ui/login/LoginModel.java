package com.netease.nim.yunduo.ui.login;

import com.netease.nim.yunduo.author.bean.UserInfoBean;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.SPUtils;

/**
 * The logged-in user. setUserInfo keeps a login answer's ids in the "sp_user" preferences, where
 * the H5 cookies, the IM login and the screens read them.
 */
public class LoginModel {

    public void setUserInfo(String json) {
        UserInfoBean.CustomerInfo info = GsonUtil.changeGsonToBean(json, UserInfoBean.class).getCustomerInfo();
        SPUtils user = SPUtils.getInstance("sp_user");
        user.put("sp_customerUuid", info.getCustomerUuid());
        user.put("sp_tokenId", info.getTokenId());
        user.put("sp_sessionId", info.getSessionId());
        user.put("sp_yxtokenId", info.getYxToken());
    }

    public String getUserUuid() {
        return SPUtils.getInstance("sp_user").getString("sp_customerUuid");
    }
}
