/*
 * Contract for whatever shows and hides the bottom selection dialog.
 */
package com.dorrefen.foreoasianapp.widget.attrselect.inf;

/**
 * 底部选择弹窗的显示与关闭
 */
public interface CommodityPresenterInf {

    void showDialog();

    void dismissDialog();
}
