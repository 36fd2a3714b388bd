/*
 * Describes one row of a sectioned list for the adapter library's SectionEntity. A row is either a
 * header carrying a title and a more flag, or an item carrying a MallSeriesListBean. getItemType
 * turns isHeader into the view type that the adapter uses.
 */
package com.dorrefen.foreoasianapp.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.dorrefen.foreoasianapp.shop.bean.MallSeriesListBean;

import java.io.Serializable;

/**
 * Java serialization of a MySection also serializes mMallSeriesListBean, which throws
 * NotSerializableException unless that bean's class is Serializable.
 */
public class MySection  implements SectionEntity,Serializable {
    private String header;
    /**
     * Defaults to false, so rows built from a bean count as items.
     */
    private boolean isHeader = false;
    private MallSeriesListBean mMallSeriesListBean;

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean mroe) {
        isMore = mroe;
    }

    /**
     * Set only through the header constructor or setMore; item rows keep false.
     */
    private boolean isMore ;
    public MySection(boolean isHeader, String header,boolean isMroe) {
        this.isHeader = isHeader;
        this.header = header;
        this.isMore = isMroe;

    }

    /**
     * Item constructor: header stays null and isHeader stays false.
     */
    public MySection(MallSeriesListBean t) {
        this.mMallSeriesListBean = t;
    }
    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public MallSeriesListBean getMallSeriesListBean() {
        return mMallSeriesListBean;
    }

    public void setMallSeriesListBean(MallSeriesListBean mallSeriesListBean) {
        mMallSeriesListBean = mallSeriesListBean;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    /**
     * Returns -99 for header rows and -100 for item rows. A row with isHeader false gets the item
     * type even if it has a header string.
     */
    @Override
    public int getItemType() {
        return  isHeader?-99:-100;
    }
}
