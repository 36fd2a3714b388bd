/*
 * Empty View and Presenter contract for the warranty card form.
 */
package com.dorrefen.foreoasianapp.shop.warranty.contract;

import com.vallator.base.sdk.framework.app.mvp.BaseView;

/**
 * 填写保修卡
 */

public interface IWriteElbeTro {

    interface View extends BaseView {

    }

    interface Presenter {

    }
}
