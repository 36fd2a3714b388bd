/*
 * Declares the view callbacks and the presenter request for the address list; isLoadMore decides
 * whether a loaded page is appended or replaces the list.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager;

import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;

import java.util.List;

public class AddressManagerContract {
    interface View {
        void onShowMsgRoom(String MsgCode);

        void onShowRefresh(boolean show); //存储空数据的

        void onShowUserInfo(String UserName);

        void getAddAddressList(List<ListAddressBean> listAddressBeans, boolean isLoadMore);

        void showErrorView();
    }

    interface Presenter {
        void addAddressList(boolean isLoadMore);
    }

}
