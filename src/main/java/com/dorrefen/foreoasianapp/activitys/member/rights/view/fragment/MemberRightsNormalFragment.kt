/*
 * Renders the detail page for one membership right from a serialized MemberFeeRightsInterests in
 * the fragment arguments, together with the member's level name and an optional black-card record.
 * initView drives the setup: it fills the header, then the coupon block, then the bottom action
 * button, and finally the black-card takeover tip. The tip depends on the isReceived flag, which
 * the coupon and renewal steps may clear, so that order must be kept. Claiming a coupon goes
 * through getCoupons, which subscribes to MemberBiz and, on success, asks the hosting
 * MemberRightsActivity to reload the rights detail. The pending subscription is kept so that
 * onDestroy can cancel it.
 */
package com.dorrefen.foreoasianapp.activitys.member.rights.view.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterDataManager
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.CommonGetCouponsReturnData
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MallUserCouponDto
import com.dorrefen.foreoasianapp.activitys.member.renewal.view.act.RenewalActivity
import com.dorrefen.foreoasianapp.activitys.member.rights.view.act.MemberRightsActivity
import com.dorrefen.foreoasianapp.bean.BlackCard
import com.dorrefen.foreoasianapp.bean.MemberFeeRightsInterests
import com.dorrefen.foreoasianapp.bean.MemberRightsType
import com.dorrefen.foreoasianapp.bean.RqUserDrawGift
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.member.MemberBiz
import com.dorrefen.foreoasianapp.helper.CouponClickHelper
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.DateUtils
import com.dorrefen.foreoasianapp.utils.GlideUtils
import com.dorrefen.foreoasianapp.utils.GsonUtil
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils
import com.dorrefen.kotlin.base.KBaseFragment
import com.dorrefen.kotlin.setVisible
import com.dorrefen.kotlin.ui.pointexchange.IntegralUserPointActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Date

import rx.Observer
import rx.Subscription

/**
 * Created through newInstance; all content is built in initView from the arguments, and initData
 * is left empty.
 */
class MemberRightsNormalFragment : KBaseFragment() {

    /**
     * Subscription of the latest claim request. Each getCoupons call replaces it, and onDestroy
     * cancels it.
     */
    var subscribe: Subscription? = null
    /**
     * Business layer, used only by getCoupons to send a coupon claim.
     */
    private val memberBiz: MemberBiz = MemberBiz(activity)
    /**
     * Starts true. It is set to false when the coupon list is empty, meaning nothing has been
     * claimed, or when a Renewed right has no gift drawn. initNextBlackCardRightTips shows its tip
     * only while the flag is still true.
     */
    var isReceived = true
    override fun getContentLayout(): Int {
        return R.layout.fragment_member_rights_normal
    }

    override fun initView() {

        // Without a "data" argument the method does nothing and the layout keeps its defaults;
        // newInstance always supplies this argument.
        val data = this.arguments?.getSerializable("data")
        if (data != null) {
            val interests = data as MemberFeeRightsInterests
            // Read as a plain Serializable. It is cast with as? only when passed to
            // initNextBlackCardRightTips, so a null or other type just hides the tip; the Renewed
            // click handler forwards it unchanged.
            val blackCard = this.arguments?.getSerializable("blackCard")

            // initCouponView must run before initNextBlackCardRightTips at the end, because it may
            // clear isReceived.
            initTopView(interests)
            initCouponView(interests)
            // Only the first brief-detail image is used as the rules picture; an empty list leaves
            // that image view untouched.
            if (interests.rightsInterestsBriefDetail.isNotEmpty()) {
                GlideUtils.loadImage(
                    activity as Context,
                    interests.rightsInterestsBriefDetail[0],
                    requireView().findViewById(R.id.iv_equity_rules_img)
                )
            }

            // Each branch sets the bottom button's text, style and click target according to the
            // right code. Codes other than MaskProtect and Renewed hide the button.
            if (interests.rightsInterestsCode == MemberRightsType.MaskProtect.value) {//口罩权益
                requireView().findViewById<TextView>(R.id.tv_bottom_btn).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_bottom_btn).text = "兑换入口"
                // setCompoundDrawables, unlike its intrinsic-bounds variant, draws the drawable
                // with whatever bounds it already has, so the arrow is given its minimum size
                // first; without this it would not show.
                val drawable_r = resources.getDrawable(R.drawable.ic_member_right_arrow)
                drawable_r.setBounds(
                    0,
                    0,
                    drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight()
                )

                requireView().findViewById<TextView>(R.id.tv_bottom_btn).setTextColor(getcolor(R.color.app_color_font_golden_price_font_deep_color))
                requireView().findViewById<TextView>(R.id.tv_bottom_btn).setCompoundDrawables(
                    null,
                    null,
                    drawable_r,
                    null
                );

                // Opens the points page.
                requireView().findViewById<TextView>(R.id.tv_bottom_btn).setOnClickListener {
                    startActivity(
                        Intent(
                            activity as Context,
                            IntegralUserPointActivity::class.java
                        )
                    )

                }

            } else if (
                interests.rightsInterestsCode == MemberRightsType.Renewed.value
            ) {//续订权益
                requireView().findViewById<TextView>(R.id.tv_bottom_btn).visibility = View.VISIBLE
                // The arrow is prepared the same way, but only the "use" state and the calendar
                // state attach it.
                val drawable_r = resources.getDrawable(R.drawable.ic_member_right_arrow)
                drawable_r.setBounds(
                    0,
                    0,
                    drawable_r.getMinimumWidth(),
                    drawable_r.getMinimumHeight()
                )
                // A drawn gift is expected as exactly one coupon. Its state is decided by
                // isDeleted first and by expiry second, so a used coupon still reads as used after
                // it has expired.
                if (interests.hasExchangeGiftDrawed) {
                    if (interests.exchangeGiftCouponList.isNotEmpty() && interests.exchangeGiftCouponList.size == 1) {
                        // Here isDeleted == 0 is shown as used. This matches initCouponView, where
                        // only isDeleted == 1 keeps a coupon usable.
                        if (interests.exchangeGiftCouponList[0].isDeleted == 0) {
                            requireView().findViewById<TextView>(R.id.tv_bottom_btn).text =
                                "- 已使用该权益，请至“我的订单”查看 -"
                            // Clearing the paint flags removes any underline, so the status line
                            // reads as plain grey text.
                            requireView().findViewById<TextView>(R.id.tv_bottom_btn).paint.flags = 0
                            requireView().findViewById<TextView>(R.id.tv_bottom_btn).textSize = 12f
                            requireView().findViewById<TextView>(R.id.tv_bottom_btn)
                                .setTextColor(getcolor(R.color.color999999))
                            requireView().findViewById<TextView>(R.id.tv_bottom_btn).setCompoundDrawables(
                                null,
                                null,
                                null,
                                null
                            );
                            // The empty listener leaves the button clickable with no effect.
                            requireView().findViewById<TextView>(R.id.tv_bottom_btn).setOnClickListener {
                            }
                        } else {
                            // couponExpiredDate is compared in epoch milliseconds. A coupon whose
                            // expiry equals the current millisecond still counts as valid.
                            if (Date().time > interests.exchangeGiftCouponList[0].couponExpiredDate) {
                                requireView().findViewById<TextView>(R.id.tv_bottom_btn).text =
                                    "- 领取的权益已过期 -"
                                requireView().findViewById<TextView>(R.id.tv_bottom_btn).paint.flags = 0
                                requireView().findViewById<TextView>(R.id.tv_bottom_btn).textSize = 12f
                                requireView().findViewById<TextView>(R.id.tv_bottom_btn)
                                    .setTextColor(getcolor(R.color.color999999))
                                requireView().findViewById<TextView>(R.id.tv_bottom_btn).setCompoundDrawables(
                                    null,
                                    null,
                                    null,
                                    null
                                );
                                requireView().findViewById<TextView>(R.id.tv_bottom_btn).setOnClickListener {
                                }

                            } else {
                                //已领取，未过期，点击跳转至使用页
                                requireView().findViewById<TextView>(R.id.tv_bottom_btn).text =
                                    "去使用"
                                requireView().findViewById<TextView>(R.id.tv_bottom_btn).textSize = 15f
                                requireView().findViewById<TextView>(R.id.tv_bottom_btn).paint.flags =
                                    Paint.UNDERLINE_TEXT_FLAG
                                requireView().findViewById<TextView>(R.id.tv_bottom_btn).paint.isAntiAlias =
                                    true
                                requireView().findViewById<TextView>(R.id.tv_bottom_btn)
                                    .setTextColor(getcolor(R.color.app_color_font_golden_price_font_deep_color))

                                requireView().findViewById<TextView>(R.id.tv_bottom_btn).setCompoundDrawables(
                                    null,
                                    null,
                                    drawable_r,
                                    null
                                );
                                requireView().findViewById<TextView>(R.id.tv_bottom_btn)
                                    .setOnClickListener {
                                        // Hands use of the drawn coupon to the shared coupon click
                                        // helper.
                                        CouponClickHelper.getInstance()
                                            .onClick(context, interests.exchangeGiftCouponList[0])
                                    }

                            }
                        }
                    } else {
                        // Zero coupons, or more than one, leave a blank button that does nothing.
                        requireView().findViewById<TextView>(R.id.tv_bottom_btn).text = ""
                        requireView().findViewById<TextView>(R.id.tv_bottom_btn).paint.flags = 0
                        requireView().findViewById<TextView>(R.id.tv_bottom_btn).setCompoundDrawables(
                            null,
                            null,
                            null,
                            null
                        );
                        requireView().findViewById<TextView>(R.id.tv_bottom_btn).setOnClickListener {
                        }
                    }
                } else {
                    // No gift has been drawn yet, so the black-card tip stays hidden for this
                    // right.
                    isReceived = false
                    requireView().findViewById<TextView>(R.id.tv_bottom_btn).text = "焕新礼日历"
                    requireView().findViewById<TextView>(R.id.tv_bottom_btn).textSize = 15f
                    requireView().findViewById<TextView>(R.id.tv_bottom_btn).paint.flags =
                        Paint.UNDERLINE_TEXT_FLAG
                    requireView().findViewById<TextView>(R.id.tv_bottom_btn).paint.isAntiAlias = true

                    requireView().findViewById<TextView>(R.id.tv_bottom_btn)
                        .setTextColor(getcolor(R.color.app_color_font_golden_price_font_deep_color))
                    requireView().findViewById<TextView>(R.id.tv_bottom_btn).setCompoundDrawables(
                        null,
                        null,
                        drawable_r,
                        null
                    );
                    // Opens the renewal calendar.
                    requireView().findViewById<TextView>(R.id.tv_bottom_btn).setOnClickListener {
                        //跳转我的续订礼历
                        startActivity(
                            Intent(
                                activity as Context,
                                RenewalActivity::class.java
                            ).apply {
                                // The calendar receives the same level name and black-card object
                                // that this fragment was created with.
                                putExtra("locName", this@MemberRightsNormalFragment.arguments?.getString("locName"))//当前等级
                                putExtra(
                                    "blackCard",
                                    blackCard
                                )//黑卡信息
                            })
                    }
                }
            } else {
                requireView().findViewById<TextView>(R.id.tv_bottom_btn).visibility = View.GONE
            }

            //开卡/配件/续订权益显示黑卡权益提示
            initNextBlackCardRightTips(interests, blackCard as? BlackCard)
        }
    }

    /**
     * Shows the date on which black-card rights take over, only for card-opening, accessory and
     * renewal rights. Renewal uses its own date text and container; the other two types share a
     * second pair. The tip appears only if the member has renewed, isReceived is still true, the
     * current time is before blackEndDate, and expiredDate lies after blackEndDate. Otherwise, or
     * when there is no black card, the chosen container is hidden.
     */
    private fun initNextBlackCardRightTips(
        data: MemberFeeRightsInterests,
        blackCard: BlackCard?
    ) {
        when (MemberRightsType.fromValue(data.rightsInterestsCode)) {
            MemberRightsType.CardOpening, MemberRightsType.Accessories, MemberRightsType.Renewed -> {
                // fromValue is evaluated again here rather than reusing the when subject; the
                // result only decides which text and container pair r holds.
                val r = if (MemberRightsType.fromValue(data.rightsInterestsCode) is MemberRightsType.Renewed) {
                    Pair(
                        requireView().findViewById<TextView>(R.id.tv_join_right_end_date_renewal) as TextView,
                        requireView().findViewById<RelativeLayout>(R.id.rl_tips_black_card_date) as View
                    )
                } else {
                    Pair(
                        requireView().findViewById<TextView>(R.id.tv_join_right_end_date) as TextView,
                        requireView().findViewById<LinearLayout>(R.id.ll_black_card_next_right_tip) as View
                    )
                }
                // The start and end of the current day bound the "today" case below.
                val startDay = DateUtils.getDayBegin().time
                val endDay = DateUtils.getDayEnd().time
                // A null hasRenew counts as not renewed.
                val hasRenew = UserManager
                    .getInstance()
                    .userMemberInfo.hasRenew ?: false
                blackCard?.let {
                    // Despite its name, this holds blackEndDate converted to epoch milliseconds.
                    val blackStartDay = it.blackEndDate.toLong()
                    if (hasRenew && isReceived && System.currentTimeMillis() < blackStartDay && it.expiredDate.toLong() - blackStartDay > 0) {
                        //有黑卡接管权益，结束日期大于现在
                        val finalTime =
                            if (startDay <= blackStartDay && blackStartDay <= endDay) getString(
                                R.string.member_today,
                                DateUtils.ms2DateChineseSecond(blackStartDay)
                            ) else DateUtils.ms2DateChineseDay(blackStartDay)
                        // finalTime uses member_today with ms2DateChineseSecond when blackStartDay
                        // falls between startDay and endDay, for example a value at 15:00 today.
                        // Any other day, such as tomorrow, uses ms2DateChineseDay.
                        r.first.text =
                            getString(R.string.member_center_join_right_black_card_date, finalTime)
                        r.second.setVisible(true)
                    } else {
                        r.second.setVisible(false)
                    }
                } ?: kotlin.run {
                    // With no black card there is no takeover date to show.
                    r.second.setVisible(false)
                }
            }
            else -> {}
        }
    }


    /**
     * Claims the coupon for a right. The loading indicator is closed by onCompleted or onError;
     * onNext alone does not close it. The user sees the result only as a toast. On success the
     * host activity reloads the detail, which requires the fragment to sit inside
     * MemberRightsActivity.
     */
    private fun getCoupons(skuId: String, memberRightsType: MemberRightsType) {
        showLoading()
        subscribe = memberBiz.getCoupons(skuId, memberRightsType)?.subscribe(object :
            Observer<CommonGetCouponsReturnData> {
            override fun onCompleted() {
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                dismissLoading()
                DToast.showShort("领取失败")
            }

            override fun onNext(result: CommonGetCouponsReturnData?) {
                // Logs the whole response as JSON for debugging.
                Log.d("getCoupons", GsonUtil.GsonString(result))
                result?.let {
                    // On success the reload from the host rebuilds the page state.
                    if (result.success) {
                        DToast.showShort("领取成功")
                        (activity as MemberRightsActivity).getIntegralMemberRightsInterestsDetail()
                        return@let
                    } else {
                        // A refused claim shows only the first server error message; when errors
                        // is missing, null is passed to the toast.
                        DToast.showShort(it.errors?.get(0)?.message)
                    }
                } ?: kotlin.run {
                    // A null result is treated as a failed claim.
                    DToast.showShort("领取失败")
                }
            }
        })
        // memberBiz.getCoupons may return null. In that case nothing was subscribed, so the loader
        // shown above must be closed here.
        if (subscribe == null) dismissLoading()
    }

    /**
     * Fills the title, subtitle, top background and gift background image, then the lock-state
     * badge.
     */
    private fun initTopView(data: MemberFeeRightsInterests) {
        requireView().findViewById<TextView>(R.id.tv_title)
            .setText(data.rightsInterestsBriefTitle)
        requireView().findViewById<TextView>(R.id.tv_subtitle)
            .setText(data.rightsInterestsBriefSubTitle)
        GlideUtils.loadImage(
            activity as Context,
            data.rightsInterestsBriefImg,
            requireView().findViewById(R.id.iv_top_bg)
        )
        GlideUtils.loadImage(
            activity as Context,
            data.rightsInterestsDetailUpImg,
            requireView().findViewById(R.id.iv_chosen_gift_coupon_bg)
        )

        val userMemberInfo = UserManager.getInstance().userMemberInfo

        // MemberCenterDataManager picks the badge URL from the right's lock flag, the level name
        // in the arguments, and the member's paid and free grades; either grade DTO may be null.
        GlideUtils.loadImage(
            activity as Context,
            MemberCenterDataManager.getMemberDetailsGradeImgUrl(
                data.isLocked,
                arguments?.getString("locName"),
                MemberCenterDataManager.getMemberShipGrade(userMemberInfo.memberFeeGradeDto?.locName),
                MemberCenterDataManager.getMemberShipGrade(userMemberInfo.memberFreeGradeDto?.locName)
            ), requireView().findViewById(R.id.iv_unlocked_state)
        )

    }

    /**
     * Builds the coupon block. Only CardOpening, Join and Accessories have a coupon list, and
     * other rights or a null list hide the block. A non-empty list shows its first coupon as
     * expired, usable or used. An empty list means nothing has been claimed, so the block is
     * styled for claiming and isReceived is cleared.
     */
    private fun initCouponView(data: MemberFeeRightsInterests) {
        val rightsType = MemberRightsType.fromValue(data.rightsInterestsCode)
        val list: List<MallUserCouponDto>? = when (rightsType) {
            MemberRightsType.CardOpening -> data.openCardCouponList
            MemberRightsType.Join -> data.joinGiftCouponList
            MemberRightsType.Accessories -> data.fittingGiftCouponList
            else -> null
        }
        list?.let {
            if (it.isNotEmpty()) {
                val mallUserCouponDto = it[0]
                requireView().findViewById<ConstraintLayout>(R.id.rl_right_birthday_chosen_gift).visibility =
                    View.VISIBLE
                // Expiry is checked first. An expired coupon shows as invalid and gets no click
                // action, whatever its isDeleted value.
                if (Date().time > mallUserCouponDto.couponExpiredDate) {
                    requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content)
                        .setText("已失效")
                    requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content)
                        .setTextColor(getcolor(R.color.color_9F9F9F))
                    requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately)
                        .setBackground(activity?.getDrawable(R.drawable.shape_birthday_rights_conpon_bg_round_corner_expired))
                } else {
                    requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content)
                        .setText("立即\n使用")
                    requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content)
                        .setTextColor(getcolor(R.color.black))
                    requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately)
                        .setBackground(activity?.getDrawable(R.drawable.shape_birthday_rights_conpon_bg_round_corner_use))
                    // isDeleted == 1 marks the coupon as still usable; any other value falls
                    // through to the used style.
                    if (mallUserCouponDto.isDeleted == 1) {
                        requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately)
                            .setOnClickListener {
                                //使用优惠券
                                CouponClickHelper.getInstance().onClick(context, mallUserCouponDto) {
                                    "权益详情页"
                                }

                                // couponEffectDetail is parsed as a JSON array of SKU ids only to
                                // enrich the analytics event; Gson returns null for a null string.
                                Gson().fromJson<List<String>>(
                                    mallUserCouponDto.couponEffectDetail,
                                    object : TypeToken<List<String>>() {}.type
                                )?.let { listSkuId ->
                                    if (listSkuId.isNotEmpty() && listSkuId.size == 1) {
                                        // With exactly one SKU the event carries skuId, and the
                                        // listener returns early so the generic event below is not
                                        // logged as well.
                                        UmAnalyzeUtils.logEvent(
                                            activity as Context,
                                            "priviledge.use",
                                            UmAnalyzeUtils.generateUmParams(
                                                Pair("priviledgeName", data.rightsInterestsName),
                                                Pair(
                                                    "couponType",
                                                    mallUserCouponDto.couponEffectScope
                                                ),
                                                Pair("skuId", listSkuId[0])

                                            )
                                        )
                                        return@setOnClickListener
                                    }
                                }

                                // With no SKU list, or one that is empty or holds several ids, the
                                // event is logged without skuId.
                                UmAnalyzeUtils.logEvent(
                                    activity as Context,
                                    "priviledge.use",
                                    UmAnalyzeUtils.generateUmParams(
                                        Pair("priviledgeName", data.rightsInterestsName),
                                        Pair("couponType", mallUserCouponDto.couponEffectScope)
                                    )
                                )
                            }
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content)
                            .setTextColor(getcolor(R.color.app_color_font_golden_price_font))
                        requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content)
                            .setText("已使用")
                        requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately)
                            .setBackground(activity?.getDrawable(R.drawable.shape_birthday_rights_conpon_bg_round_corner_used))
                    }
                }
            } else {
                // Nothing has been claimed yet, which also keeps the black-card tip hidden.
                isReceived = false
                //领取优惠券
                requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content)
                    .setText("立即\n领取")
                requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content)
                    .setTextColor(getcolor(R.color.black))
                requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately)
                    .setBackground(activity?.getDrawable(R.drawable.shape_birthday_rights_conpon_bg_round_corner_use))

                requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately)
                    .setOnClickListener {
                        // Claiming needs the right's own locName. Without it a toast asks the user
                        // to check the level and no request is sent, but the apply event below is
                        // still logged.
                        data.locName?.let { locName ->
                            val skuId = if (rightsType == MemberRightsType.CardOpening) {
                                // For CardOpening the request key is a JSON RqUserDrawGift built
                                // from locName and configValue.first() of the first open-card
                                // item. It becomes "" when any part is null or empty, so an empty
                                // openCardList sends "".
                                if (data.openCardList.isNullOrEmpty()) {
                                    ""
                                } else {
                                    data.openCardList?.get(0)?.configValue?.let {
                                        if (it.isNullOrEmpty()) {
                                            ""
                                        } else {
                                            GsonUtil.GsonString(
                                                RqUserDrawGift(
                                                    locName,
                                                    it.first()
                                                )
                                            )
                                        }
                                    } ?: ""
                                }
                            } else {
                                // Rights other than CardOpening send locName itself as the key.
                                locName
                            }
                            // The claim is sent even when the key is "".
                            this.getCoupons(skuId, rightsType)
                        } ?: kotlin.run {
                            DToast.showShort("未获取到当前等级，请检查")
                        }

                        //领取优惠券log
                        UmAnalyzeUtils.logEvent(
                            activity as Context,
                            "priviledge.apply",
                            UmAnalyzeUtils.generateUmParams(Pair("priviledgeName", data.rightsInterestsName))
                        )
                    }

            }
        } ?: kotlin.run {
            // Rights without a coupon list hide the coupon block entirely.
            requireView().findViewById<ConstraintLayout>(R.id.rl_right_birthday_chosen_gift).visibility =
                View.GONE
        }
    }

    /**
     * Nothing is loaded here; all content comes from the arguments in initView.
     */
    override fun initData() {
    }

    override fun onDestroy() {
        // Cancels an in-flight claim, so its callbacks, which cast the activity and show toasts,
        // do not run after the fragment is destroyed.
        subscribe?.unsubscribe()
        super.onDestroy()
    }

    companion object {
        /**
         * Builds the fragment with the arguments that initView and initTopView read: "locName",
         * "data", and "blackCard", which may be null.
         */
        fun newInstance(locName: String, memberFeeRightsInterests: MemberFeeRightsInterests, blackCard: BlackCard?): MemberRightsNormalFragment {
            val args = Bundle()
            args.putString("locName", locName)//当前等级
            args.putSerializable("data", memberFeeRightsInterests)
            args.putSerializable("blackCard", blackCard)//黑卡信息
            val fragment = MemberRightsNormalFragment()
            fragment.arguments = args
            return fragment
        }

    }


}
