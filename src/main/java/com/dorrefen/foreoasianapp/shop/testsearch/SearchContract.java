package com.dorrefen.foreoasianapp.shop.testsearch;

import mvp.BaseView;

@kotlin.Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 1, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004"}, d2 = {"Lcom/dorrefen/foreoasianapp/shop/testsearch/SearchContract;", "", "Presenter", "View", "app_DorrefenReleaseRelease"})
public abstract interface SearchContract {

    @kotlin.Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 1, d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0000\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u0010\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u0006H&\u00a8\u0006\u0007"}, d2 = {"Lcom/dorrefen/foreoasianapp/shop/testsearch/SearchContract$Presenter;", "", "loadMoreData", "", "requestHomeData", "num", "", "app_DorrefenReleaseRelease"})
    public static abstract interface Presenter {

        public abstract void requestHomeData(int num);

        public abstract void loadMoreData();
    }

    @kotlin.Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 1, d1 = {"\u0000\n\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002"}, d2 = {"Lcom/dorrefen/foreoasianapp/shop/testsearch/SearchContract$View;", "Lcom/vallator/base/sdk/framework/app/mvp/BaseView;", "app_DorrefenReleaseRelease"})
    public static abstract interface View2 extends BaseView {
    }
}
