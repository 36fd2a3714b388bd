/*
 * Shows the birthday benefit of the member rights screen, built from a MemberFeeRightsInterests
 * passed in the arguments. It fills the title and header images, then shows either the coupon
 * already claimed or a chooser of gifts, plus an optional tip about when the next black-card
 * benefit starts. initViewByData runs these steps in a fixed order. initCouponView must run before
 * the tip because it clears isReceived when nothing has been claimed. Tapping a gift opens a
 * confirmation dialog whose confirm button sends the claim through memberBiz, and on success the
 * host MemberRightsActivity reloads its detail; the claim's subscription is kept in subscribe and
 * cancelled in onDestroy.
 */
package com.dorrefen.foreoasianapp.activitys.member.rights.view.fragment

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.animation.BounceEnter.BounceTopEnter
import com.flyco.dialog.widget.NormalDialog
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterDataManager
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.CommonGetCouponsReturnData
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HorizontalRecyclerView
import com.dorrefen.foreoasianapp.activitys.member.rights.view.act.MemberRightsActivity
import com.dorrefen.foreoasianapp.bean.BirthGift
import com.dorrefen.foreoasianapp.bean.BlackCard
import com.dorrefen.foreoasianapp.bean.MemberFeeRightsInterests
import com.dorrefen.foreoasianapp.bean.MemberRightsType
import com.dorrefen.foreoasianapp.bean.RqUserDrawGift
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.member.MemberBiz
import com.dorrefen.foreoasianapp.helper.CouponClickHelper
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.DateUtils
import com.dorrefen.foreoasianapp.utils.DisplayUtils
import com.dorrefen.foreoasianapp.utils.GlideUtils
import com.dorrefen.foreoasianapp.utils.GsonUtil
import com.dorrefen.foreoasianapp.utils.Screen
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils
import com.dorrefen.foreoasianapp.utils.Util
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.dorrefen.kotlin.base.KBaseFragment
import com.dorrefen.kotlin.setVisible
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import rx.Observable
import rx.Observer
import rx.Subscription
import java.util.Date

class MemberRightsBirthdayFragment : KBaseFragment() {
    /**
     * Holds the subscription of the latest claim request; each getCoupons call replaces it, and
     * onDestroy cancels whichever one is current.
     */
    var subscribe: Subscription? = null
    private val memberBiz = MemberBiz(activity)
    /**
     * Starts true and is set to false by initCouponView when no coupon has been claimed;
     * initNextBlackCardRightTips reads it, so the tip can only appear once the gift has been
     * claimed.
     */
    var isReceived = true
    override fun getContentLayout(): Int {
        return R.layout.fragment_member_rights_birthday
    }


    override fun initView() {
        initViewByData()
    }

    /**
     * Reads the arguments written by newInstance; if the bundle or its "data" entry is missing, no
     * view is filled in. The coupon view is built before the tip so that isReceived already
     * reflects the claim state.
     */
    fun initViewByData() {
        val bundle = arguments
        if (bundle != null) {
            val data: MemberFeeRightsInterests? = bundle.getSerializable("data") as MemberFeeRightsInterests?
            if (data != null) {
                initTopView(data)
                initCouponView(data)
                val rightsInterestsBriefDetails = data.rightsInterestsBriefDetail
                if (rightsInterestsBriefDetails.isNotEmpty()) {
                    // Only the first entry of the brief detail list is used, as the rules image;
                    // an empty list leaves that view as laid out.
                    GlideUtils.loadImage(activity, rightsInterestsBriefDetails[0], requireView().findViewById(R.id.iv_equity_rules_img))
                }
                // The as? cast gives null for a missing entry or one of another type, and a null
                // card hides the tip.
                val blackCard: BlackCard? = bundle.getSerializable("blackCard") as? BlackCard
                initNextBlackCardRightTips(blackCard)
            }
        }


    }

    /**
     * 下次权益开始时间
     */
    private fun initNextBlackCardRightTips(card: BlackCard?) {
        val hasRenew = UserManager.getInstance().userMemberInfo.hasRenew
        // A null renew flag is treated as not renewed.
        val isRenew: Boolean = hasRenew ?: false
        card?.let {
            val todayBeginTime = DateUtils.getDayBegin().time
            val todayEndTime = DateUtils.getDayEnd().time
            val nextBlackCardRightStartTime = card.blackEndDate.toLong()
            val goodDate = System.currentTimeMillis() < nextBlackCardRightStartTime
            // All four must hold: the user has renewed, the gift was claimed, the black-card end
            // is still in the future, and the card expires after that end. For example, with
            // blackEndDate tomorrow and expiredDate a month later, a renewed user who has claimed
            // sees the tip with tomorrow's date.
            if (isRenew && isReceived && goodDate && card.expiredDate.toLong() - nextBlackCardRightStartTime > 0) {
                var timeShow =
                        if (nextBlackCardRightStartTime in todayBeginTime..todayEndTime) {
                            this.getString(R.string.member_today, DateUtils.ms2DateChineseSecond(nextBlackCardRightStartTime))
                        } else {
                            DateUtils.ms2DateChineseDay(nextBlackCardRightStartTime)
                        }
                requireView().findViewById<TextView>(R.id.tv_join_right_end_date).text = this.getString(R.string.member_center_join_right_black_card_date, timeShow)
                requireView().findViewById<LinearLayout>(R.id.ll_black_card_next_right_tip).setVisible(true)
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_black_card_next_right_tip).setVisible(false)

            }
        } ?: requireView().findViewById<LinearLayout>(R.id.ll_black_card_next_right_tip).setVisible(false)

    }

    private fun initRecycleView(data: MemberFeeRightsInterests) {
        // The chooser's title comes from the first gift's showName.
        if (data.birthGiftList.isNotEmpty()) requireView().findViewById<TextView>(R.id.right_birthday_recyclerView_title).text = data.birthGiftList[0].showName
        val size = data.birthGiftList.size
        // Exactly three gifts use a three-column grid that fits the width; any other count scrolls
        // horizontally, with each card's width set in convert.
        if (size == 3) {
            requireView().findViewById<HorizontalRecyclerView>(R.id.right_birthday_recyclerView).layoutManager = GridLayoutManager(context, 3)
        } else {
            requireView().findViewById<HorizontalRecyclerView>(R.id.right_birthday_recyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        }
        // Adds 2dp on each side of every item, so neighbouring cards sit 4dp apart.
        requireView().findViewById<HorizontalRecyclerView>(R.id.right_birthday_recyclerView).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = DisplayUtils.dp2px(context, 2f)
                outRect.right = DisplayUtils.dp2px(context, 2f)
            }
        }
        )

        val mAdapter = object : BaseQuickAdapter<BirthGift, BaseViewHolder>(R.layout.item_member_rights_birthday_layout, null) {
            override fun convert(helper: BaseViewHolder, item: BirthGift) {
                if (size != 3) {
                    // 非三列时卡片宽度按（屏宽+300dp）均分
                    val totalWidth = Screen.getScreenWidth(activity) + Util.dip2px(activity, 300f)
                    val card_layout = helper.getView<ConstraintLayout>(R.id.card_layout)
                    val layoutParams = card_layout.layoutParams
                    // For example, a 1080-pixel screen plus 900 pixels converted from 300 gives
                    // 1980, and two gifts get 990 each; the row's total always equals that sum, so
                    // it is wider than the screen and scrolls.
                    layoutParams.width = totalWidth / size
                    card_layout.layoutParams = layoutParams
                }
                GlideUtils.loadImage(context, item.showImg, helper.getView(R.id.iv_prod_img))
                val v_receive = helper.getView<View>(R.id.v_receive)
                // The claim uses the benefit's locName and the gift's birthSkuDto id. The
                // analytics event is logged on the tap itself, before the user confirms.
                v_receive.setOnClickListener {
                    confirmCollectionDialog(data.locName, item.birthSkuDto.id)
                   UmAnalyzeUtils.logEvent(activity, "priviledge.apply",
                            UmAnalyzeUtils.generateUmParams(Pair("priviledgeName", data.rightsInterestsName)))
                }
            }
        }
        // The adapter is built with no data and receives the whole gift list here, before it is
        // attached to the view.
        mAdapter.setList(data.birthGiftList)
        requireView().findViewById<HorizontalRecyclerView>(R.id.right_birthday_recyclerView).adapter = mAdapter
    }

    /**
     * 弹窗确认领取
     */

    fun confirmCollectionDialog(locName: String?, configValue: String) {
        // Builds a two-button dialog that warns the chosen gift cannot be changed afterwards.
        val dialog = NormalDialog(activity)
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#f1f2f4"))
                .cornerRadius(15f)
                .content("生日礼包选择后不可更改，确认领取？")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#33000000"))
                .btnTextSize(15.5f, 15.5f)
                .btnText("取消", "确认领取")
                .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
                .btnPressColor(Color.parseColor("#f1f2f4"))
                .widthScale(0.7f)
                .showAnim(BounceTopEnter())
        // The first listener is cancel and only closes the dialog; the second closes it and then
        // starts the claim request.
        dialog.setOnBtnClickL(
                {
                    dialog.dismiss()
                },
                {
                    dialog.dismiss()
                    getCoupons(locName, configValue)
                })
        // Showing a dialog on a finishing activity can fail, so the dialog is skipped in that
        // case.
        if (!activity.isFinishing) {
            dialog.show()
        }

    }

    private fun getCoupons(locName: String?, configValue: String) {
        // The loading indicator shown here is hidden again in onCompleted or onError.
        showLoading()
        // Without a locName, the request object is null and is serialised as such.
        val requestObj = if (locName != null) {
            RqUserDrawGift(locName, configValue)
        } else null
        val rqStr = GsonUtil.GsonString(requestObj)
        val coupons: Observable<CommonGetCouponsReturnData>? = memberBiz.getCoupons(rqStr, MemberRightsType.Birthday)

        subscribe = coupons?.subscribe(object : Observer<CommonGetCouponsReturnData> {
            override fun onCompleted() {
                dismissLoading()
            }

            override fun onError(e: Throwable?) {
                dismissLoading()
                DToast.showShort("领取失败")
            }

            // On success, a toast is shown and the host activity is asked to reload the rights
            // detail. This relies on the fragment being hosted by MemberRightsActivity, since the
            // cast throws otherwise.
            override fun onNext(t: CommonGetCouponsReturnData?) {
                Log.d("getCoupons", GsonUtil.GsonString(t))
                t?.let {
                    if (t.success) {
                        DToast.showShort("领取成功")
                       val mActivity = activity as MemberRightsActivity
                        mActivity.getIntegralMemberRightsInterestsDetail()
                    } else {
                        // A failed response shows the message of its first error entry.
                        DToast.showShort(t.errors?.get(0)?.message)
                    }
                } ?: DToast.showShort("领取失败")
            }
        })
    }

    /**
     * 初始化顶部标题、背景图及解锁状态图
     * data  生日权益的bean
     */
    private fun initTopView(data: MemberFeeRightsInterests) {
        requireView().findViewById<TextView>(R.id.tv_title).text = data.rightsInterestsBriefTitle
        requireView().findViewById<TextView>(R.id.tv_subtitle).text = data.rightsInterestsBriefSubTitle
        GlideUtils.loadImage(activity, data.rightsInterestsBriefImg, requireView().findViewById(R.id.iv_top_bg))
        // The grade badge is chosen from the lock state, the locName argument, and the user's paid
        // and free grades.
        val userMemberInfo = UserManager.getInstance().userMemberInfo
        val unlocked = MemberCenterDataManager.getMemberDetailsGradeImgUrl(data.isLocked, arguments?.getString("locName"),
                MemberCenterDataManager.getMemberShipGrade(userMemberInfo.memberFeeGradeDto?.locName), MemberCenterDataManager.getMemberShipGrade(userMemberInfo.memberFreeGradeDto?.locName))
        GlideUtils.loadImage(activity, unlocked, requireView().findViewById(R.id.iv_unlocked_state))

    }

    /**
     * 初始化“已领取优惠券，已领取生日礼包”
     */
    private fun initCouponView(data: MemberFeeRightsInterests) {
        val birthGiftCouponList = data.birthGiftCouponList
        // A non-empty coupon list means the gift was already claimed. The chosen-gift section
        // replaces the chooser, and only the first coupon is shown.
        if (!birthGiftCouponList.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.ll_right_birthday_chosen_gift).setVisibility(View.VISIBLE)
            requireView().findViewById<LinearLayout>(R.id.ll_right_birthday).setVisibility(View.GONE)
            val mallUserCouponDto = birthGiftCouponList[0]
            requireView().findViewById<TextView>(R.id.tv_coupon_show_name).text = mallUserCouponDto.couponShowName
            GlideUtils.loadImage(activity, mallUserCouponDto.couponImg, requireView().findViewById<ImageView>(R.id.iv_chosen_gift_img))
            GlideUtils.loadImage(activity, data.rightsInterestsDetailUpImg, requireView().findViewById<ResizableImageView>(R.id.iv_chosen_gift_coupon_bg))
            val date = Date().time
            // Both values are compared in milliseconds. An expired coupon gets the grey "invalid"
            // style, and no click listener is set on it here.
            if (date > mallUserCouponDto.couponExpiredDate) {
                requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content).text = "已失效"
                requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content).setTextColor(getcolor(R.color.color_9F9F9F))
                requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately).background = activity.getDrawable(R.drawable.shape_birthday_rights_conpon_bg_round_corner_expired)
            } else {
                requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content).text = "立即\n使用"
                requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content).setTextColor(getcolor(R.color.black))
                requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately).background = activity.getDrawable(R.drawable.shape_birthday_rights_conpon_bg_round_corner_use)
                //1表示未用，其他几个类型表示已用
                if (mallUserCouponDto.isDeleted == 1) {
                    // A listener is attached only to an unexpired coupon with isDeleted equal to
                    // 1. Tapping it hands the coupon to CouponClickHelper and then logs analytics.
                    requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately).setOnClickListener {
                        CouponClickHelper.getInstance().onClick(context, mallUserCouponDto) { "权益详情页" }
                        val couponEffectDetail = mallUserCouponDto.couponEffectDetail
                        // couponEffectDetail is parsed as a JSON array of strings, and skuId is
                        // reported only when the array has exactly one entry.
                        val list: List<String>? = Gson().fromJson(couponEffectDetail, object : TypeToken<List<String>>() {}.type)
                        if (list != null && list.isNotEmpty() && list.size == 1) {
                            UmAnalyzeUtils.logEvent(activity, "priviledge.use",
                                    UmAnalyzeUtils.generateUmParams(Pair("priviledgeName", data.rightsInterestsName),
                                            Pair("couponType", mallUserCouponDto.couponEffectScope), Pair("skuId", list[0])))
                        } else {
                            UmAnalyzeUtils.logEvent(activity, "priviledge.use",
                                    UmAnalyzeUtils.generateUmParams(Pair("priviledgeName", data.rightsInterestsName),
                                            Pair("couponType", mallUserCouponDto.couponEffectScope)))
                        }
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content).setTextColor(getcolor(R.color.app_color_font_golden_price_font))
                    requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content).text = "已使用"
                    requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately).background = activity.getDrawable(R.drawable.shape_birthday_rights_conpon_bg_round_corner_used)

                }
            }
        } else {
            // With no claimed coupon, isReceived is cleared for the tip check. The chooser is
            // shown if there are gifts; otherwise both sections are hidden.
            isReceived = false
            if (data.birthGiftList.isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.ll_right_birthday_chosen_gift).setVisibility(View.GONE)
                requireView().findViewById<LinearLayout>(R.id.ll_right_birthday).setVisibility(View.VISIBLE)
                initRecycleView(data)

            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_right_birthday_chosen_gift).setVisibility(View.GONE)
                requireView().findViewById<LinearLayout>(R.id.ll_right_birthday).setVisibility(View.GONE)
            }
        }
    }

    override fun onDestroy() {
        // Cancels any pending claim so its callbacks do not run after the fragment is destroyed.
        subscribe?.unsubscribe()
        super.onDestroy()
    }

    companion object {
        /**
         * Writes the arguments read later by initViewByData and initTopView; blackCard may be
         * null, in which case the tip stays hidden.
         */
        fun newInstance(locName: String, memberFeeRightsInterests: MemberFeeRightsInterests, blackCard: BlackCard?): MemberRightsBirthdayFragment {
            val fragment = MemberRightsBirthdayFragment()
            val bundle = Bundle().apply {
                putString("locName", locName)
                putSerializable("data", memberFeeRightsInterests)
                putSerializable("blackCard", blackCard)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {

    }
}
