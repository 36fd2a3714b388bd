package com.dorrefen.foreoasianapp.bean;

import java.util.List;

/**
 * User response carrying the user and the list of registered products under returnData.
 */
public class UserResultBean extends ResultData {

    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean {

        private UserBean user;
        /**
         * Null when the response omits it. Pass an empty list to
         * UserManager.setUserRegisterProduct in that case.
         */
        private List<UserRegisterProductBean> userRegisterProduct;


        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<UserRegisterProductBean> getUserRegisterProduct() {
            return userRegisterProduct;
        }

        public void setUserRegisterProduct(List<UserRegisterProductBean> userRegisterProduct) {
            this.userRegisterProduct = userRegisterProduct;
        }
    }
}
