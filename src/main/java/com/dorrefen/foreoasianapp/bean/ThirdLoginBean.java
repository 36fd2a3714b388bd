package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of wechatLogin and weiboLogin. Code "87" means no account is bound to the platform user
 * yet; "00" means logged in, with the user under returnData.user.
 */
public class ThirdLoginBean extends ResultData {

    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        @SerializedName("user")
        private UserBean user;

        public UserBean getUser() {
            return user;
        }
    }
}
