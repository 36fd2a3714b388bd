/*
 * Exposes one cart line's name, spec text, price and quantity to data binding; setData stores the
 * bean and calls notifyChange so that every bindable getter is read again. Each getter
 * dereferences data, so none should be evaluated before setData has supplied a bean.
 */
package com.dorrefen.foreoasianapp.shop.orderpay.newfragment;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.orderpay.PayOrderItemContract;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;

public class NewPayOrderItemVModel extends BaseObservable {

    private PayOrderItemContract.Presenter mPresenter;
    private Context mContext;
    private MallV1ShoppingCartListBean data;

    public NewPayOrderItemVModel(Context context, PayOrderItemContract.Presenter presenter) {
        this.mPresenter = presenter;
        this.mContext = context;
    }

    public NewPayOrderItemVModel() {
    }

    public void setData(MallV1ShoppingCartListBean data) {
        this.data = data;
        notifyChange();
    }

    @Bindable
    public String getGoodsName() {
        return this.data.getMallSkuFullName();
    }

    @Bindable
    public String getGoodSize() {
        Logger.d("颜色：" + this.data.getMallSkuSmallText());
        // Concatenating with an empty string makes a null spec text show as "null" instead of
        // throwing.
        return "" + this.data.getMallSkuSmallText();
    }

    @Bindable
    public String getGoodsPrice() {
        // Starts at "0.0" so that an empty activity price lands in the zero branch. For example,
        // activity "" with sell "99" shows ¥ plus the formatted 99, while activity "79" shows ¥
        // plus the formatted 79.
        String ret = "0.0";
        if (StrUtil.isNotEmpty(data.getActivityPrice()))
            ret = data.getActivityPrice();
        String originPrice = data.getMallSkuSellPrice();
        // activity price of zero means no activity, so the sell price is shown
        String priceCfm = Double.parseDouble(ret) == 0 ? originPrice : ret;
        return "¥" + DataFormatUtils.formatShopPrice(priceCfm);
    }

    @Bindable
    public String getGoodsNum() {
        return "x" + this.data.getShoppingCartSkuCount();
    }
}
