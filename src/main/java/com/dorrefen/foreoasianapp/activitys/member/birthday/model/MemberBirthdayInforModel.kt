/*
 * Implements the birthday model. It hands the gift-fill request to MemberBiz and returns a fixed
 * list from TestDataFactory as the initial data.
 */
package com.dorrefen.foreoasianapp.activitys.member.birthday.model

import android.content.Context

import com.dorrefen.foreoasianapp.TestDataFactory
import com.dorrefen.foreoasianapp.activitys.member.birthday.contract.MemberBirthdayInforContract
import com.dorrefen.foreoasianapp.bean.MemberRightsType
import com.dorrefen.foreoasianapp.bean.RqUserBirthGiftFillBean
import com.dorrefen.foreoasianapp.biz.member.MemberBiz

import kotlin.Triple

import rx.Observable

/**
 * ***********************
 * 功能描述:生日 填写  Model
 * ***********************
 **/
class MemberBirthdayInforModel : MemberBirthdayInforContract.IModel() {

    /**
     *  生日礼金金额
     */
    override fun userBirthGiftFill(context: Context,rqUserBirthGiftFillBean: RqUserBirthGiftFillBean) : Observable<Any> {
        // A new MemberBiz is built from the given context on every call, and its Observable goes
        // straight back to the caller.
        return MemberBiz(context).userBirthGiftFill(rqUserBirthGiftFillBean)
    }


    /**
     *  暂时用展示数据填充
     */
    override fun getInitData(context: Context): List<Triple<MemberRightsType, Boolean, String>> {
        // The context parameter is not used here.
        return TestDataFactory.getMemberRightsKindList()
    }

}
