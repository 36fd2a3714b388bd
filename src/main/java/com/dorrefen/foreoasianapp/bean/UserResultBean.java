/*
 * Models a response that inherits its common result fields from ResultData and carries its payload
 * in returnData. The payload pairs one UserBean with the list of ProductDeviceListBean entries, a
 * type from the fastble library. Callers reach the list through
 * getReturnData().getUserRegisterProduct(), and each level is null until it is set.
 */
package com.dorrefen.foreoasianapp.bean;

import com.clj.fastble.data.ProductDeviceListBean;

import java.util.List;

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
         * The getter returns this same List reference, so changes made through it are seen by
         * every holder of this bean.
         */
        private List<ProductDeviceListBean> userRegisterProduct;


        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<ProductDeviceListBean> getUserRegisterProduct() {
            return userRegisterProduct;
        }

        public void setUserRegisterProduct(List<ProductDeviceListBean> userRegisterProduct) {
            this.userRegisterProduct = userRegisterProduct;
        }
    }
}
