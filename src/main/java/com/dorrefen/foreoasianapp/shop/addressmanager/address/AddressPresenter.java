/*
 * Presenter that keeps a Context; getView creates a new AddressFragment on first call and caches
 * it, apart from any fragment already shown.
 */
package com.dorrefen.foreoasianapp.shop.addressmanager.address;

import android.content.Context;

public class AddressPresenter implements AddressContract.Presenter {
    private Context mContext;
    private AddressFragment fragment;

    public AddressPresenter(Context context) {
        mContext = context;
    }

    public AddressContract.View getView() {
        if (fragment == null){
            fragment = new AddressFragment();
        }
        return fragment;
    }


}
