/*
 * Holds the member-center screen state as LiveData fields: an error message, the center data and
 * its grade list, and the user's paid and free grade records with their matching grade
 * definitions. It also holds the black card saving records and whether a black card purchase
 * exists. It defines no functions of its own, so any values come from code that posts to these
 * holders.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter

import androidx.lifecycle.MutableLiveData
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberFeeGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberFreeGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralUserFeeGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralUserFreeGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralUserRightsInterestsUseRecordSavingDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberCenterBean
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel

/**
 * Each field is a separate MutableLiveData with no initial value, so observers receive nothing
 * until a value is set, and the fields are updated independently with no ordering between them.
 */
class MemberCenterViewModel : BaseViewModel() {

    /**用户错误消息*/
    val errorMessage = MutableLiveData<String>()

    /**
     * 会员中心
     */
    val memberCenterBean = MutableLiveData<MemberCenterBean>()

    /**
     * 会员中心会员等级列表
     */
    val memberCenterMemberGradeList = MutableLiveData<List<IntegralMemberGradeDto>>()

    /**
     * 用户收费会员信息等级信息
     */
    val userFeeGradeBean = MutableLiveData<IntegralUserFeeGradeDto>()

    /**
     * 用户免费会员信息等级信息
     */
    val userFreeGradeBean = MutableLiveData<IntegralUserFreeGradeDto>()

    /**
     * 用户对应的收费会员权益
     */
    val userMemberFeeGradeDto = MutableLiveData<IntegralMemberFeeGradeDto>()

    /**
     * 用户对应的免费会员权益
     */
    val userMemberFreeGradeDto = MutableLiveData<IntegralMemberFreeGradeDto>()

    /**
     * 黑卡会员节约记录
     */
    val blackCardMemberSavingList = MutableLiveData<List<IntegralUserRightsInterestsUseRecordSavingDto>>()

    /**
     * 是否有黑卡购买记录
     */
    val hasBlackCardPurchaseRecord = MutableLiveData<Boolean>()


}
