/*
 * Holds one cart item's display values as data-binding observables. bindProduct copies the name,
 * small text and count from the product's items bean into the fields, while getPrice reads the
 * stored product each time the binding asks for it.
 */
package com.dorrefen.foreoasianapp.shop.shopcar;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.view.View;

import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.utils.LogUtils2;

public class ShopcarProductViewModel extends BaseObservable {
    private Context context;
    public ObservableField<Integer> visibility = new ObservableField<Integer>();
    public ObservableField<String> skuName = new ObservableField<String>();
    public ObservableField<String> smallText = new ObservableField<String>();
    public ObservableField<String> skuCountText = new ObservableField<String>();

    private ShopcarProductBean product;


    /**
     * Must run before the price is bound, because getPrice dereferences product. notifyChange at
     * the end makes the binding re-read every property, including getPrice, which has no
     * observable field of its own.
     */
    public void bindProduct(ShopcarProductBean product) {
        this.product = product;
        LogUtils2.log("this.data数据：" + this.product.toString());

        setSkuName(product.getItemsBean().getMallSkuFullName());
        setSmallText(product.getItemsBean().getMallSkuSmallText());
        setSkuCount(Integer.valueOf(product.getItemsBean().getShoppingCartSkuCount()));

        notifyChange();
    }

    /**
     * Maps the flag to View.VISIBLE or View.GONE, so a hidden row takes no layout space.
     */
    public void setVisible(boolean isVisible) {
        if (isVisible) {
            visibility.set(View.VISIBLE);
        } else {
            visibility.set(View.GONE);
        }
    }

    /**
     * Prefixes the sell price with the yuan sign; for example, 12.5 becomes ¥12.5.
     */
    @Bindable
    public String getPrice() {
        return "¥" + product.getItemsBean().getMallSkuSellPrice();
    }

    public void setSkuName(String name) {
        skuName.set(name);
    }

    public void setSmallText(String text) {
        // A null small text is shown as empty text.
        smallText.set(text == null ? "" : text);
    }

    /**
     * Stores the count as decimal text; for example, 3 becomes "3".
     */
    public void setSkuCount(int countI) {
        String count = countI + "";
        skuCountText.set("" + count);
    }
}
