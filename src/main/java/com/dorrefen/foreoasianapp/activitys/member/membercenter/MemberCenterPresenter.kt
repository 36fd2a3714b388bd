/*
 * Drives the member center screen: it loads the member center data and the member order list, then
 * publishes the results into fields of mModel and into the MemberCenterDataManager singleton.
 * Purchasing runs as a chain: buyBlackCardMemberShip creates an order, createPay asks for payment
 * parameters, and aliPay or wxPay hands them to the payment SDK. A successful payment ends in
 * startMemberSuccessfullyJoinedActivityForeResult. The remaining public methods are synchronous
 * helpers for the view, such as savings, grade images, tip text, benefit rows, the selected page
 * and coupon state. They only read what the requests have already stored in mModel, so they return
 * empty or default values until getMemberCenterData (and, for savings,
 * getBlackCardMemberSavingList) has delivered data. Every asynchronous callback checks mView
 * before touching the UI, because a response can arrive after the view has gone.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.MemberSuccessfullyJoinedActivity
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.BlackCardBenefitsType
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.BlackCardSaveMoneyItem
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.CommonGetCouponsReturnData
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.DynamicBenefitMultipleItemEntity
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberFeeGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberFreeGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberSavingListReturnData
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.GetJoinGiftOrOpenCardCouponsReturnData
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberCenterReturnData
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberShipGrade
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MallUserCouponDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.MemberCenterGiftCouponsView.Companion.CouponsStatus
import com.dorrefen.foreoasianapp.bean.IntegralMemberOrderListEntity
import com.dorrefen.foreoasianapp.bean.MemberRightsType
import com.dorrefen.foreoasianapp.bean.RqUserDrawGift
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.bean.V2CreateIntegralMemberOrderEntity
import com.dorrefen.foreoasianapp.biz.V2ResultSubscriber
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.biz.member.MemberBiz
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil
import com.dorrefen.foreoasianapp.shop.bean.CreatePayEntity
import com.dorrefen.foreoasianapp.utils.Alipay
import com.dorrefen.foreoasianapp.utils.DataFormatUtils
import com.dorrefen.foreoasianapp.utils.GsonUtil
import com.dorrefen.foreoasianapp.utils.WXPay
import com.dorrefen.kotlin.bean.response.UserMemberInfo
import com.vallator.base.sdk.framework.app.mvp.BasePresenter
import org.json.JSONException
import org.json.JSONObject
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

/**
 * The generic parameters bind the view callback and model types; mView, mModel and mContext are
 * inherited from BasePresenter rather than declared here.
 */
class MemberCenterPresenter : BasePresenter<MemberCenterViewCallBack, MemberCenterViewModel>() {
    /**
     * Created once per presenter and shared by every member request here; createPay alone builds
     * its own HomeAboutBiz on each call.
     */
    private val memberBiz = MemberBiz(mContext)

    companion object {
        // getMemberOrderList sends these as strings and requests only page 0 with size 10, because
        // it only needs to know whether any order exists.
        const val PAGE_INDEX = 0
        const val PAGE_SIZE = 10
    }

    /**
     * While null, getBenefitsVpNeedSelectItemIndex derives a default from the user's own grades;
     * once set, it is matched against each grade's locName.
     */
    var currentSelectMemberShipGradeCode: String? = null

    /**
     * The two requests run independently and write different model fields, so the order in which
     * their results arrive does not matter.
     */
    override fun loadData(context: Context) {
        getMemberCenterData()
        getMemberOrderList()
    }

    fun getMemberCenterData() {
        mView.showLoading()
        // Each request subscribes with a V2ResultSubscriber built on mContext cast to Activity, so
        // this presenter expects an Activity context.
        memberBiz.memberCenterData?.subscribe(object : V2ResultSubscriber<MemberCenterReturnData>(mContext as Activity?) {
            override fun onCompleted() {

            }

            // A missing exception message falls back to the "request_error" key.
            override fun onError(e: Throwable?) {
                if (mView != null) {
                    mView.dismissLoading()
                    mModel.errorMessage.value = e?.message ?: "request_error"
                }
            }

            override fun onNext(t: MemberCenterReturnData?) {
                super.onNext(t)
                if (mView != null) {
                    mView.dismissLoading()
                    if (t != null) {
                        if (t.success) {
                            val back = t.data
                            if (back != null) {
                                mModel.memberCenterBean.value = t.data

                                // The singleton copy is what
                                // startMemberSuccessfullyJoinedActivityForeResult later reads the
                                // expiry date from, so both copies are updated from the same
                                // response.
                                MemberCenterDataManager.getInstance().memberCenterBean = t.data

                                val memberFeeGradeList = back.memberFeeGradeList
                                val memberFreeGradelist = back.memberFreeGradeList
                                // The combined list puts all free grades first and all fee grades
                                // after, each group sorted ascending by sort; free sorts [2, 1]
                                // and fee sorts [1] give free(1), free(2), fee(1).
                                // getBenefitsVpNeedSelectItemIndex returns positions in this
                                // order.
                                val memberCenterMemberGradeList = arrayListOf<IntegralMemberGradeDto>()
                                if (memberFreeGradelist?.isNotEmpty() == true) {
                                    memberCenterMemberGradeList.addAll(memberFreeGradelist.sortedBy { it.sort })
                                }

                                if (memberFeeGradeList?.isNotEmpty() == true) {
                                    memberCenterMemberGradeList.addAll(memberFeeGradeList.sortedBy { it.sort })
                                }

                                mModel.userFeeGradeBean.value = t.data.userFeeGradeDto
                                mModel.userFreeGradeBean.value = t.data.userFreeGradeDto
                                // The user's grade ids are looked up in the combined list and cast
                                // to the specific subtype, so the fee id is expected to match an
                                // entry from memberFeeGradeList and the free id one from
                                // memberFreeGradeList.
                                mModel.userMemberFeeGradeDto.value = getMemberGradeDtoByGradeId(t.data.userFeeGradeDto?.memberFeeGradeId
                                        ?: "", memberCenterMemberGradeList) as IntegralMemberFeeGradeDto?
                                mModel.userMemberFreeGradeDto.value = getMemberGradeDtoByGradeId(t.data.userFreeGradeDto?.memberFreeGradeId
                                        ?: "", memberCenterMemberGradeList) as IntegralMemberFreeGradeDto?
                                mModel.memberCenterMemberGradeList.value = memberCenterMemberGradeList
                            } else {
                                mModel.errorMessage.value = "data_is_empty"
                            }
                        } else {
                            // With success false, the first server error's message is shown, or
                            // the "request_failed" key when no errors are listed.
                            val errors = t.errors
                            if (errors?.isNotEmpty() == true) {
                                val bean = errors[0]
                                mModel.errorMessage.value = bean?.message
                            } else {
                                mModel.errorMessage.value = "request_failed"
                            }
                        }
                    } else {
                        mModel.errorMessage.value = "server_error"
                    }
                }
            }
        })
    }

    fun getMemberOrderList() {
        // Without a logged-in user, no request is made and hasBlackCardPurchaseRecord keeps its
        // previous value.
        val userBean = UserManager.getInstance().userBean ?: return
        val observable = memberBiz.integralMemberOrderList(
                userBean.id.toString(), PAGE_INDEX.toString(), PAGE_SIZE.toString())

        observable.subscribe(object : V2ResultSubscriber<IntegralMemberOrderListEntity>(mContext as Activity?) {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {
                if (mView != null) {
                    mModel.errorMessage.value = e?.message ?: "request_error"
                }
            }

            override fun onNext(t: IntegralMemberOrderListEntity?) {
                super.onNext(t)
                if (mView != null) {
                    if (t != null) {
                        if (t.success) {
                            // True as soon as the first page holds at least one order.
                            mModel.hasBlackCardPurchaseRecord.value = !t.data.data.isNullOrEmpty()
                        } else {
                            mModel.errorMessage.value = t.errors?.firstOrNull()?.message
                        }
                    } else {
                        mModel.errorMessage.value = "server_error"
                    }
                }
            }
        })

    }

    /**
     * loadData does not call this; it must run before getSavedMoney and getSavedMoneyItemList,
     * which read the list it stores.
     */
    fun getBlackCardMemberSavingList() {
        mView.showLoading()
        memberBiz.blackCardMemberSavingList?.subscribe(object : V2ResultSubscriber<IntegralMemberSavingListReturnData>(mContext as Activity?) {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {
                if (mView != null) {
                    mView.dismissLoading()
                    mModel.errorMessage.value = e?.message ?: "request_error"
                }
            }

            override fun onNext(t: IntegralMemberSavingListReturnData?) {
                super.onNext(t)
                if (mView != null) {
                    mView.dismissLoading()
                    // Any non-null data, including an empty list, is stored; only a missing
                    // response or missing data is reported as "server_error".
                    val appListReturnData = t?.data
                    if (appListReturnData != null) {
                        mModel.blackCardMemberSavingList.value = appListReturnData
                    } else {
                        mModel.errorMessage.value = "server_error"
                    }
                }
            }
        })
    }

    /**
     * 购买用户等级
     * @param payChannel 支付渠道 [aliAppPay wxAppPay]
     */
    fun buyBlackCardMemberShip(payChannel: String) {
        // The loading indicator shown here stays up through the order request; on success it is
        // dismissed later by createPay or by the payment SDK callbacks.
        mView.showLoading()
        memberBiz.v2CreateIntegralMemberOrder().subscribe(object : V2ResultSubscriber<V2CreateIntegralMemberOrderEntity>(mContext as Activity?) {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {
                if (mView != null) {
                    mView.dismissLoading()
                    mModel.errorMessage.value = e?.message
                }
            }

            override fun onNext(result: V2CreateIntegralMemberOrderEntity?) {
                super.onNext(result)
                if (mView != null) {
                    if (result != null) {
                        if (result.success) {
                            // The new order id is handed straight to createPay without dismissing
                            // loading, so the user sees one continuous loading state.
                            createPay(result.data.orderId, payChannel)
                        } else {
                            mView.dismissLoading()
                            mModel.errorMessage.value = result.errors?.firstOrNull()?.message
                        }
                    } else {
                        mView.dismissLoading()
                        mModel.errorMessage.value = "返回数据为空"
                    }
                }
            }
        })
    }

    fun createPay(orderId: String?, payChannel: String) {
        // Seconds since the epoch, truncated; for example 12_345_678 ms becomes 12345, which is
        // sent as a string.
        val timestamp = (System.currentTimeMillis() / 1000).toInt()
        // Results are delivered on the Android main thread, where the callbacks update the model
        // and the view.
        val observable = HomeAboutBiz(mContext).createPay(UserManager.getInstance().token, orderId, payChannel, timestamp.toString() + "").observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object : V2ResultSubscriber<CreatePayEntity>(mContext as Activity?) {
            // onNext has already started the payment SDK by the time this runs, so loading may
            // vanish while the payment app is open; the SDK callbacks call dismissLoading again.
            override fun onCompleted() {
                if (mView != null) {
                    mView.dismissLoading()
                }
            }

            override fun onError(e: Throwable) {
                if (mView != null) {
                    mView.dismissLoading()
                }
                // Unlike the other requests, this error path uses a string resource rather than a
                // key, and it sets the message even when mView is null.
                mModel.errorMessage.value = mContext.getString(R.string.request_error)
            }

            override fun onNext(aliPayInfo: CreatePayEntity?) {
                super.onNext(aliPayInfo)
                if (mView != null) {
                    if (aliPayInfo == null || !aliPayInfo.success) {
                        mView.dismissLoading()
                        val message = aliPayInfo?.errors?.firstOrNull()?.message
                        mModel.errorMessage.value = message
                        return
                    }

                    // aliAppPay and aliPcreditInstallmentPay both go to aliPay, and wxAppPay goes
                    // to wxPay; for any other channel the payment data is dropped and only
                    // onCompleted dismisses loading.
                    if (payChannel == "aliAppPay" || payChannel == "aliPcreditInstallmentPay") {
                        aliPay(aliPayInfo)
                    } else if (payChannel == "wxAppPay") {
                        wxPay(aliPayInfo)
                    }
                }
            }

        })
    }

    /**
     * Copies the server's WeChat prepay fields into the JSON key names that WXPay.doPay receives;
     * note that mchId is sent as "partnerid" and pack as "package".
     */
    fun wxPay(aliPayInfo: CreatePayEntity) {
        val data = aliPayInfo.data
        val wxTradeAppPayRes = data.wxTradeAppPayRes
        val appId = wxTradeAppPayRes.appId
        val mchId = wxTradeAppPayRes.mchId
        val prepayId = wxTradeAppPayRes.prepayId
        val nonceStr = wxTradeAppPayRes.nonceStr
        val pack = wxTradeAppPayRes.pack
        val sign = wxTradeAppPayRes.sign
        val timestamp = wxTradeAppPayRes.timestamp

        try {
            val jsonObject = JSONObject()
            jsonObject.put("appid", appId)
            jsonObject.put("partnerid", mchId)
            jsonObject.put("prepayid", prepayId)
            jsonObject.put("package", pack)
            jsonObject.put("noncestr", nonceStr)
            jsonObject.put("timestamp", timestamp)
            jsonObject.put("sign", sign)

            WXPay.init(mContext, appId)//要在支付前调用
            WXPay.getInstance().doPay(jsonObject.toString(), object : WXPay.WXPayResultCallBack {
                override fun onSuccess() {
                    if (mView != null) {
                        mView.dismissLoading()
                        mView.buyBlackCardMemberSuccessCallBack()
                        startMemberSuccessfullyJoinedActivityForeResult()
                        // Successful payment bookkeeping: the OrderType_KEY_Type2 counter drops by
                        // one but never below zero (1 becomes 0, 0 stays 0), and
                        // OrderType_KEY_Type3 rises by one (0 becomes 1). aliPay's onSuccess
                        // repeats exactly this.
                        var type = SPrefUtil.getInt("OrderType_KEY_Type2", 0)
                        if (type > 0) {
                            type = type - 1
                            SPrefUtil.putInt("OrderType_KEY_Type2", type)
                        }
                        val sPrefUtil = SPrefUtil.getInt("OrderType_KEY_Type3", 0)
                        SPrefUtil.putInt("OrderType_KEY_Type3", sPrefUtil + 1)
                    }
                }

                override fun onError(error_code: Int) {
                    if (mView != null) {
                        mView.dismissLoading()
                        // Codes 1, 2 and 3 each map to a message; any other code only dismisses
                        // loading and shows nothing.
                        when (error_code) {
                            1 -> mModel.errorMessage.value = "未安装微信或微信版本过低"
                            2 -> mModel.errorMessage.value = "参数错误"
                            3 -> mModel.errorMessage.value = "会员购买失败"
                            else -> {
                            }
                        }
                    }
                }

                // A cancelled payment is not treated as an error; the view shows its cancel tip
                // dialog instead.
                override fun onCancel() {
                    if (mView != null) {
                        mView.dismissLoading()
                        mView.showCancelBuyBlackCardTipDialog()
                    }
                }
            })
        } catch (e: JSONException) {
            // A JSONException is only logged; no message reaches mModel.
            e.printStackTrace()
        }

    }

    fun aliPay(aliPayInfo: CreatePayEntity?) {
        var orgInfo: String? = null
        // The order string is taken from aliTradePayRes first and from aliPcreditInstallmentPayRes
        // only when the former is missing; with neither present, the purchase stops with a
        // message.
        if (aliPayInfo != null && aliPayInfo.data?.aliTradePayRes != null) {
            orgInfo = aliPayInfo.data?.aliTradePayRes?.aliOrgRes!!
        } else {
            if (aliPayInfo != null && aliPayInfo.data?.aliPcreditInstallmentPayRes != null) {
                orgInfo = aliPayInfo.data?.aliPcreditInstallmentPayRes?.aliOrgRes!!
            } else {
                mView.dismissLoading()
                mModel.errorMessage.value = "未获取到支付信息"
                return
            }
        }
        // Alipay needs an Activity, so mContext is cast directly here.
        val activity = mContext as Activity
        val alipay = Alipay(activity, orgInfo, object : Alipay.AlipayResultCallBack {
            override fun onSuccess() {
                if (mView != null) {
                    mView.dismissLoading()
                    mView.buyBlackCardMemberSuccessCallBack()
                    startMemberSuccessfullyJoinedActivityForeResult()
                    var type = SPrefUtil.getInt("OrderType_KEY_Type2", 0)
                    if (type > 0) {
                        type = type - 1
                        SPrefUtil.putInt("OrderType_KEY_Type2", type)
                    }
                    val sPrefUtil = SPrefUtil.getInt("OrderType_KEY_Type3", 0)
                    SPrefUtil.putInt("OrderType_KEY_Type3", sPrefUtil + 1)
                }
            }

            // A payment still being processed is shown to the user as a success, but the
            // SharedPreferences counters touched in onSuccess are left unchanged.
            override fun onDealing() {
                if (mView != null) {
                    mView.dismissLoading()
                    mView.buyBlackCardMemberSuccessCallBack()
                    startMemberSuccessfullyJoinedActivityForeResult()
                }
            }

            override fun onError(error_code: Int) {
                if (mView != null) {
                    mView.dismissLoading()
                    mModel.errorMessage.value = "会员购买失败"
                }
            }

            override fun onCancel() {
                if (mView != null) {
                    mView.dismissLoading()
                    mView.showCancelBuyBlackCardTipDialog()
                }
            }
        })
        // Starts the payment; the result arrives only through the callback object above.
        alipay.doPay()
    }

    fun getCoupons(locName: String, configValue: List<String>, memberRightsType: MemberRightsType) {
        mView.showLoading()
        // Only locName and the first configValue entry go into the request and later entries are
        // ignored; an empty configValue sends an empty body.
        val body = if (configValue.isNotEmpty()) {
            val rqUserDrawGift = RqUserDrawGift(locName, configValue[0])
            GsonUtil.GsonString(rqUserDrawGift)
        } else {
            ""
        }
        memberBiz.getCoupons(body, memberRightsType)?.subscribe(object : V2ResultSubscriber<CommonGetCouponsReturnData>(mContext as Activity?) {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {
                if (mView != null) {
                    mView.dismissLoading()
                    mModel.errorMessage.value = e?.message ?: "request_error"
                }
            }

            override fun onNext(t: CommonGetCouponsReturnData?) {
                super.onNext(t)
                if (mView != null) {
                    mView.dismissLoading()
                    if (t != null) {
                        if (t.success) {
                            // A successful response is cast to the join-gift/open-card type
                            // whatever memberRightsType was. A drawResult of true shows success
                            // and refreshes the page; false or null shows the failure message.
                            val data = (t as GetJoinGiftOrOpenCardCouponsReturnData).data
                            if (data?.drawResult == true) {
                                mModel.errorMessage.value = "领取成功"
                                mView.refreshPage()
                            } else {
                                mModel.errorMessage.value = "领取失败"
                            }
                        } else {
                            val errors = t.errors
                            if (errors?.isNotEmpty() == true) {
                                val bean = errors[0]
                                mModel.errorMessage.value = bean?.message
                            } else {
                                mModel.errorMessage.value = "request_failed"
                            }
                        }
                    } else {
                        mModel.errorMessage.value = "server_error"
                    }
                }
            }
        })
    }

    fun getMemberFeeShipGrade(): MemberShipGrade? {
        // Reads the fee grade stored by getMemberCenterData; the free-grade twin below does the
        // same for the free grade.
        return MemberCenterDataManager.getMemberShipGradeByMemberGradeDto(mModel.userMemberFeeGradeDto.value as IntegralMemberGradeDto?)
    }

    fun getMemberFreeShipGrade(): MemberShipGrade? {
        return MemberCenterDataManager.getMemberShipGradeByMemberGradeDto(mModel.userMemberFreeGradeDto.value as IntegralMemberGradeDto?)
    }

    /**
     * Linear search by id. The first match wins when ids repeat, and an empty list or an id with
     * no match gives null.
     */
    fun getMemberGradeDtoByGradeId(gradeId: String, integralMemberGradeDtoList: List<IntegralMemberGradeDto>): IntegralMemberGradeDto? {
        if (integralMemberGradeDtoList.isNotEmpty()) {
            for (integralMemberGradeDto in integralMemberGradeDtoList) {
                if (integralMemberGradeDto.id == gradeId) {
                    return integralMemberGradeDto
                }
            }

            return null
        } else {
            return null
        }
    }

    fun getPredictSaveMoney(): String {
        // Returns the singleton's stored string as is; nothing here computes it.
        return MemberCenterDataManager.getInstance().predictSaveMoney
    }

    /**
     * 获取会员预估可以省多少钱的详细信息
     * @return [List]
     */
    fun getPredictSaveMoneyItemList(): List<BlackCardSaveMoneyItem> {
        val arrayList = arrayListOf<BlackCardSaveMoneyItem>()
        val itemList = mModel.memberCenterMemberGradeList.value
        if (itemList?.isNotEmpty() == true) {
            // Takes the first grade whose locName equals the BLACK_CARD code and treats it as a
            // fee grade to reach its rights list.
            val blackCard = itemList.firstOrNull { it.locName == MemberShipGrade.BLACK_CARD.code }
            val feeGrade = blackCard as IntegralMemberFeeGradeDto?
            val list = feeGrade?.memberFeeRightsInterestsList
            if (list.isNullOrEmpty()) {
                return arrayList
            }

            list.forEach {
                val rightsSaving = it.rightsSaving
                // Keeps only rights whose saving parses to a positive number; savings "30", "0"
                // and null give a single item for "30".
                if (!rightsSaving.isNullOrEmpty() && rightsSaving.toFloat() > 0) {
                    val blackCardSaveMoneyItem = BlackCardSaveMoneyItem(
                            it.rightsInterestsName,
                            rightsSaving,
                            it.rightsSavingShortDesc)
                    arrayList.add(blackCardSaveMoneyItem)
                }
            }
        }

        return arrayList
    }

    /**
     * Sums sumSaving as floats and formats the total with two decimals: "12.5" and "3.25" give
     * "15.75", and a null or empty list gives "0.00".
     */
    fun getSavedMoney(): String {
        val blackCardMemberSavingList = mModel.blackCardMemberSavingList.value
        var totalMoney = 0f
        if (blackCardMemberSavingList?.isNotEmpty() == true) {
            blackCardMemberSavingList.forEach {
                totalMoney += it.sumSaving.toFloat()
            }
        }

        return String.format("%.2f", totalMoney)
    }

    /**
     * 获取会员已经省了多少钱的详细信息
     * @return [List]
     */
    fun getSavedMoneyItemList(): List<BlackCardSaveMoneyItem> {
        val savedMoneyItemList = mModel.blackCardMemberSavingList.value
        if (savedMoneyItemList.isNullOrEmpty()) {
            return arrayListOf()
        }

        // One item per saving entry carrying name and amount; unlike the predicted list, no short
        // description is passed.
        return savedMoneyItemList.map {
            BlackCardSaveMoneyItem(
                    it.rightsInterestsName,
                    it.sumSaving)
        }
    }

    /**
     * Picks the image for one grade page. It returns an empty string unless both the user's free
     * grade and the page's grade resolve. The black card page depends only on owning the black fee
     * grade. Other pages compare enum ordinals, so the result follows MemberShipGrade's
     * declaration order.
     */
    fun getMemberGradeImgUrl(currentSelectIntegralMemberGradeDto: IntegralMemberGradeDto, memberFreeShipGrade: MemberShipGrade?, memberFeeShipGrade: MemberShipGrade?): String {
        val itemMemberShipGrade = MemberCenterDataManager.getMemberShipGradeByMemberGradeDto(currentSelectIntegralMemberGradeDto)
        val hasBlackCard = memberFeeShipGrade != null && memberFeeShipGrade == MemberShipGrade.BLACK_CARD
        if (memberFreeShipGrade != null && itemMemberShipGrade != null) {
            if (itemMemberShipGrade == MemberShipGrade.BLACK_CARD) {
                //黑卡的之间的转变[当前图片选择]
                return if (hasBlackCard) {
                    //已购买黑卡，已获得权益
                    currentSelectIntegralMemberGradeDto.currentImg
                } else {
                    //未购买黑卡
                    currentSelectIntegralMemberGradeDto.lockedImg
                }
            } else {
                return when {
                    // Example: with the user's free grade at ordinal 1, a page at ordinal 2 is
                    // locked, ordinal 1 is current (or unlocked for black card owners), and
                    // ordinal 0 is unlocked.
                    memberFreeShipGrade.ordinal < itemMemberShipGrade.ordinal -> {
                        //锁定状态（非当前会员级别）
                        currentSelectIntegralMemberGradeDto.lockedImg
                    }
                    memberFreeShipGrade.ordinal == itemMemberShipGrade.ordinal -> {
                        if (hasBlackCard) {
                            //当前解锁后的背景图（具备购买权限的会员）
                            currentSelectIntegralMemberGradeDto.unlockImg
                        } else {
                            //当前的会员级别（会员信息显示）[当前图片选择]
                            currentSelectIntegralMemberGradeDto.currentImg
                        }
                    }
                    else -> {
                        //解锁状态（低于当前会员级别）
                        currentSelectIntegralMemberGradeDto.unlockImg
                    }
                }
            }
        } else {
            return ""
        }
    }

    fun getMemberGradeTip(currentSelectIntegralMemberGradeDto: IntegralMemberGradeDto): CharSequence {
        val itemMemberShipGrade = MemberCenterDataManager.getMemberShipGradeByMemberGradeDto(currentSelectIntegralMemberGradeDto)

        val memberCenterBean = mModel.memberCenterBean.value
        // Returns empty text until center data is stored or when the grade does not resolve. The
        // when is an exhaustive expression, so a new MemberShipGrade constant will not compile
        // until it gets a branch here.
        return if (memberCenterBean == null || itemMemberShipGrade == null) "" else {
            when (itemMemberShipGrade) {
                MemberShipGrade.PINK_CARD -> {
                    memberCenterBean.pinkTxt
                }
                MemberShipGrade.GOLD_CARD -> {
                    memberCenterBean.goldTxt
                }
                MemberShipGrade.DIAMOND_CARD -> {
                    memberCenterBean.drillTxt
                }
                MemberShipGrade.BLACK_CARD -> {
                    memberCenterBean.blackTxt
                }
            }
        }
    }

    fun getMemberGradeTipSpanned(currentSelectIntegralMemberGradeDto: IntegralMemberGradeDto): CharSequence {
        val memberGradeTip = getMemberGradeTip(currentSelectIntegralMemberGradeDto)
        if (memberGradeTip.isNotEmpty()) {
            // Finds the first occurrence of the substring returned by
            // DataFormatUtils.stringTruncatesNumber and colours it. If no such substring is found,
            // the plain tip is returned.
            val stringTruncatesNumber = DataFormatUtils.stringTruncatesNumber(memberGradeTip.toString())!!
            if (stringTruncatesNumber.isNotEmpty()) {
                var indexOf = memberGradeTip.indexOf(stringTruncatesNumber)
                if (indexOf != -1) {
                    val lastIndexOf = indexOf + stringTruncatesNumber.length
                    val truncationStringIndex = memberGradeTip.indexOf("¥")
                    // Only the first "¥" is considered. If the helper returns "99" for "save ¥99",
                    // the amount starts at 6 and "¥" sits at 5, so colouring spans 5 to 8 and the
                    // symbol alone (5 to 6) is shrunk.
                    if (truncationStringIndex == indexOf - 1) {
                        //紧挨金额的人民币符号一并着色
                        indexOf--
                    }
                    val spannableString = SpannableString(memberGradeTip)
                    // The first "¥" is shrunk even when it is not next to the coloured amount.
                    if (truncationStringIndex != -1) {
                        //人民币符号缩小显示
                        spannableString.setSpan(RelativeSizeSpan(0.7f), truncationStringIndex, truncationStringIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    spannableString.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.yellow_EAD7B6)), indexOf, lastIndexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    return spannableString
                } else {
                    return memberGradeTip
                }
            } else {
                return memberGradeTip
            }
        } else {
            return memberGradeTip
        }
    }

    /**
     * Rows are built in a fixed order: year gifts, special discount, extended warranty. The
     * year-gift row is skipped for users whose fee grade is already BLACK_CARD, and the discount
     * row needs a non-empty list.
     */
    fun getBlackCardDynamicBenefitsItemList(integralMemberGradeDto: IntegralMemberFeeGradeDto): MutableList<DynamicBenefitMultipleItemEntity> {
        val dynamicBenefitMultipleItemEntityList = arrayListOf<DynamicBenefitMultipleItemEntity>()

        if (getMemberFeeShipGrade() != MemberShipGrade.BLACK_CARD) {
            val feeYearGiftList = integralMemberGradeDto.feeYearGiftList
            if (feeYearGiftList?.isNotEmpty() == true) {
                dynamicBenefitMultipleItemEntityList.add(DynamicBenefitMultipleItemEntity(BlackCardBenefitsType.THE_WHOLE_YEAR_GIFTS, null, integralMemberGradeDto.feeYearGiftList))
            }
        }

        val vipDiscountList = integralMemberGradeDto.feeVipDiscountList
        if (vipDiscountList?.isNotEmpty() == true) {
            dynamicBenefitMultipleItemEntityList.add(DynamicBenefitMultipleItemEntity(BlackCardBenefitsType.THE_SPECIAL_DISCOUNT, integralMemberGradeDto.feeVipDiscountList))
        }

        // The warranty row is always added, even when the rights list is null.
        dynamicBenefitMultipleItemEntityList.add(DynamicBenefitMultipleItemEntity(BlackCardBenefitsType.EXTENDED_WARRANTY, null, null, integralMemberGradeDto.memberFeeRightsInterestsList))
        return dynamicBenefitMultipleItemEntityList
    }

    fun getBenefitsVpNeedSelectItemIndex(it: List<IntegralMemberGradeDto>): Int {
        //未指定选中的会员级别code时，按当前会员等级确定默认选中项
        var memberShipGradeCode = currentSelectMemberShipGradeCode
        // Default selection: a BLACK_CARD fee grade selects the black card, any other fee grade
        // selects pink, and with no fee grade the free grade is used, falling back to pink.
        if (memberShipGradeCode == null) {
            var defaultMemberShipGradeCode = MemberShipGrade.PINK_CARD.code
            val memberFeeShipGrade = getMemberFeeShipGrade()
            if (memberFeeShipGrade != null) {
                defaultMemberShipGradeCode = if (memberFeeShipGrade == MemberShipGrade.BLACK_CARD) {
                    MemberShipGrade.BLACK_CARD.code
                } else {
                    MemberShipGrade.PINK_CARD.code
                }
            } else {
                val memberFreeShipGrade = getMemberFreeShipGrade()
                //当前购买的会员信息可能为免费的其他会员
                if (memberFreeShipGrade != null) {
                    defaultMemberShipGradeCode = memberFreeShipGrade.code
                }
            }

            memberShipGradeCode = defaultMemberShipGradeCode
        }

        // Returns the position of the first grade whose locName matches the code; if nothing
        // matches, page 0 is selected.
        for ((index, itemMemberShipGrade) in it.withIndex()) {
            if (itemMemberShipGrade.locName == memberShipGradeCode) {
                return index
            }
        }
        return 0
    }

    fun getCouponsStatus(mallUserCouponDtoList: MutableList<MallUserCouponDto>?): CouponsStatus {
        val couponsStatus: CouponsStatus
        if (mallUserCouponDtoList.isNullOrEmpty()) {
            //未领取
            couponsStatus = CouponsStatus.NOT_ACQUIRE
        } else {
            // With more than one coupon the status is ACQUIRED, whatever the expiry dates.
            if (mallUserCouponDtoList.size == 1) {
                //只有1张代表用户只领取了一次该优惠券，超过1张代表可以领取多张
                val mallUserCouponDto = mallUserCouponDtoList[0]
                val isDeleted = mallUserCouponDto.isDeleted
                val couponExpiredDate = mallUserCouponDto.couponExpiredDate
                val memberCenterBean = mModel.memberCenterBean.value
                // The reference time is the server's currentDate from center data, or 0 before
                // that data arrives. Expiry 200 against 100 gives ACQUIRED, while 100 against 100
                // gives EXPIRED, because equal times count as expired.
                val currentDate = memberCenterBean?.currentDate ?: 0L
                couponsStatus = if (isDeleted == 1) {
                    //被领取了，判断优惠券是否过期
                    if (couponExpiredDate > currentDate) {
                        //未过期
                        CouponsStatus.ACQUIRED
                    } else {
                        //已过期
                        CouponsStatus.EXPIRED
                    }
                } else {
                    //已使用
                    CouponsStatus.USED
                }
            } else {
                //未过期（因可以多次领取，所以该优惠券可以继续使用，优惠券未过期 相当于未领取该入会礼品）
                couponsStatus = CouponsStatus.ACQUIRED
            }
        }
        return couponsStatus
    }

    /**
     * Builds the success screen's extras. A current black card holder gets the renewal title only
     * when userMemberInfo.canRenew is true, otherwise an empty title; anyone else gets the
     * purchase title.
     */
    private fun startMemberSuccessfullyJoinedActivityForeResult() {
        val mBlackCardTitle: String
        if (MemberCenterDataManager.isBlackCard()) {
            mBlackCardTitle = if (UserManager.getInstance().userMemberInfo.canRenew == true) {
                mContext.getString(R.string.member_center_successful_renewal)
            } else {
                ""
            }
        } else {
            mBlackCardTitle = mContext.getString(R.string.member_center_successful_purchase)
        }
        val memberSuccessfullyJoinedActivity = Intent(mContext,
                MemberSuccessfullyJoinedActivity::class.java)
        memberSuccessfullyJoinedActivity.putExtra("successful_title", mBlackCardTitle)
        // The expiry date comes from the center data last stored by getMemberCenterData; nothing
        // in this method reloads it.
        val memberCenterBean = MemberCenterDataManager.getInstance().memberCenterBean
        val blackCardExpiredDate = memberCenterBean?.userFeeGradeDto?.expiredDate
        memberSuccessfullyJoinedActivity.putExtra("expired_date", blackCardExpiredDate)
        //请求码：购买黑卡会员成功
        (mContext as Activity).startActivityForResult(memberSuccessfullyJoinedActivity, 272)
    }

    fun getMemberInfo() {
        // Uses a plain Subscriber, so errors are swallowed without any message or loading change.
        memberBiz.memberUserInfo.subscribe(object : Subscriber<UserMemberInfo>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(t: UserMemberInfo) {
                if (t.success) {
                    // The fresh user info is stored before getMemberCenterData runs, and the
                    // center data is reloaded even when success is false.
                    UserManager.getInstance().userMemberInfo = t.data
                }
                getMemberCenterData()
            }

        })
    }

}
