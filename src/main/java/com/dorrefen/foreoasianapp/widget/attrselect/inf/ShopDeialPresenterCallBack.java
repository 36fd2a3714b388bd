package com.dorrefen.foreoasianapp.widget.attrselect.inf;

import android.view.View;

import java.util.List;

/**
 * 商品规格选择(CommodityPresenter_RxJava)回调给页面的数据
 */
public interface ShopDeialPresenterCallBack {

    /**
     * 价格文案与商品全名
     */
    void refreshSuccess(String price, String name);

    /**
     * 商品(系列)名称
     */
    void parentName(String parentName);

    /**
     * 各规格去重后的小图列表与价格文案
     */
    void changeData(List<String> imgList, String price);

    /**
     * 数据准备完成
     */
    void complete(String msg);

    /**
     * 点了下一步：选中的商品与数量
     */
    void inputOrderMessage(Object data, int count);

    /**
     * 点了弹窗里的商品图片：被点的图片与其序号
     */
    void onImgClick(View imageView, int position);

}
