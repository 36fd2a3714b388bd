/*
 * Shows one cart product in a pay-order row through data binding: setData stores the product and a
 * price-mode flag, then notifies the binding, and each bindable getter formats the name, spec
 * text, price or quantity from that product.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;

public class PayOrderItemVModel extends BaseObservable {

private Context mContext;
private PayOrderItemContract.Presenter mPresenter;
private ShopcarProductBean data;
private  int flag;

    public PayOrderItemVModel(Context context, PayOrderItemContract.Presenter presenter) {
      mPresenter=presenter;
      mContext=context;

    }

    public PayOrderItemVModel() {

    }
    /**
     * Must run before the binding first reads a getter, because every getter dereferences data;
     * notifyChange makes the row re-read all of them.
     */
    public void setData(ShopcarProductBean info,int flag){
        data=info;
        this.flag=flag;
        notifyChange();
    }
    @Bindable
    public String getGoodsName(){
        return data.getItemsBean().getMallSkuFullName();
    }
    @Bindable
    public String getGoodSize(){
        Logger.d("颜色："+data.getItemsBean().getMallSkuSmallText());
            return data.getItemsBean().getMallSkuSmallText()+"";
    }
    @Bindable
    public String getGoodsPrice(){

        // Flag 3 shows the original price. Otherwise the activity price is used unless it is blank
        // or parses to zero: activity "0" with sell price "199" gives "¥199".
        if (flag==3){
            return "¥"+data.getItemsBean().getMallSkuOriginPrice();
        }else{
            String actPrice = "0.0";
            if (StrUtil.isNotEmpty(data.getItemsBean().getActivityPrice())) {
                actPrice = data.getItemsBean().getActivityPrice();
            }
            String currPrice = data.getItemsBean().getMallSkuSellPrice();

            String price=Double.parseDouble(actPrice)==0.0?currPrice:actPrice;

            return "¥"+price;
        } }
    @Bindable
    public String getGoodsNum(){
        return "X"+data.getItemsBean().getShoppingCartSkuCount();
    }


}
