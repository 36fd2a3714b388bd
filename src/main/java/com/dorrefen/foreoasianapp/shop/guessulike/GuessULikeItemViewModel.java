/*
 * Observable model for a product grid item. Its bound getters return fixed text for the name,
 * description, sold label and price, and only setTitle notifies data-binding observers.
 */
package com.dorrefen.foreoasianapp.shop.guessulike;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class GuessULikeItemViewModel extends BaseObservable {

    public boolean selected;
    private String title;
    private Context context;

    private GuessULikeListeners.ItemListener listener;

    public GuessULikeItemViewModel(Context context, com.dorrefen.foreoasianapp.shop.guessulike.GuessULikeListeners.ItemListener itemListener) {

        this.listener = itemListener;
        this.context = context;

    }

    public GuessULikeItemViewModel() {

    }

    public void setTitle(String text) {
        title = text;
        notifyChange();
    }

    public void setSelected(boolean select) {
        // Changes selected without notifying observers, so bound views pick it up only at a later
        // notification.
        selected = select;
    }

    @Bindable public String getProductName() {
        return "商品名称";
    }

    @Bindable public String getDescription() {
        return "商品信息描述。。。";
    }


    @Bindable public String getSoldText() {
        return "已售:";
    }

    @Bindable public String getPrice() {
        return "¥：1988";
    }
}
