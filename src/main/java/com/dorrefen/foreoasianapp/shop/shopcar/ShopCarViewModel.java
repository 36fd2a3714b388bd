/*
 * Holds the cart bottom bar's texts as ObservableFields for the layout to bind, and forwards the
 * select-all click to the presenter. The constructor sets zero defaults. setTotalText and
 * setDiscountText add a label and a ¥ sign in front of the number they receive. The setters for
 * the checkout text, the amount and the selected count also call notifyChange.
 */
package com.dorrefen.foreoasianapp.shop.shopcar;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.view.View;

public class ShopCarViewModel extends BaseObservable {
    private Context context;
    private ShopCarContract.ShopCarPresenter presenter;
    public ObservableField<String> selectAllText = new ObservableField<>();

    //结算
    public ObservableField<String> checkoutText = new ObservableField<>();
    public ObservableField<String> amountText = new ObservableField<>();
    public ObservableField<String> totalText = new ObservableField<>();
    public ObservableField<String> discountText = new ObservableField<>();

    public ObservableField<Integer> selectedCount = new ObservableField<>();

    public ShopCarViewModel(Context context,
                            ShopCarContract.ShopCarPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        setSelectAllText("全选");
        setCheckoutText("去结算(0)");
        setAmountText("0.00");
        setTotalText("0.00");
        setDiscountText("0.00");
        setSelectedCount(0);
    }

    public void setSelectAllText(String text) {
        selectAllText.set(text);
    }

    public void setCheckoutText(String text) {
        checkoutText.set(text);
        // notifyChange tells the bindings that every property of this object changed, not only
        // checkoutText.
        notifyChange();// 通知UI刷新
    }

    public void setSelectedCount(int count) {
        selectedCount.set(count);
        notifyChange();
    }

    public void setAmountText(String text) {
        amountText.set(text);
        notifyChange();
    }

    public void setTotalText(String text) {
        // Callers pass only the formatted number, e.g. showTotal passes the total from
        // formatTwoDecimals, stored as 总价:¥ followed by that number.
        totalText.set("总价:¥" + text);
    }

    public void setDiscountText(String text) {
        discountText.set("优惠:¥" + text);
    }

    public void onSelectAllClick(View view) {
        presenter.toggleSelectAll();
    }

}
