/*
 * Presenter for this screen. It stores the view through AbsPresenter and keeps a Context, and
 * getView narrows the view to the contract's view type. Its loadData and getCouponList bodies are
 * empty.
 */
package com.dorrefen.foreoasianapp.shop.seckillallshop;

import android.content.Context;

import com.vallator.base.sdk.framework.app.mvp.AbsPresenter;
import com.vallator.base.sdk.framework.app.mvp.BaseView;

/**
 * <p>
 * description：秒杀全场
 */
public class SeckillAllShopPresenter extends AbsPresenter implements SeckillAllShopContract.Presenter {

    private Context mContext;

    public SeckillAllShopPresenter(BaseView view, Context context) {
        super(view);
        mContext = context;
    }

    @Override
    protected SeckillAllShopContract.View getView() {
        // The constructor accepts any BaseView, but this cast only works for a
        // SeckillAllShopContract.View; the fragment passes itself.
        return (SeckillAllShopContract.View) super.getView();
    }

    @Override
    public void loadData(Context context) {

    }

    @Override
    public void getCouponList() {
    }

}
