/*
 * Empty Presenter and View interfaces; AddressPresenter is returned as the Presenter type.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager.address;

/**
 * 描述：地址列表contract
 */
public class AddressContract {

    interface Presenter {
    }

    interface View {
    }
}
