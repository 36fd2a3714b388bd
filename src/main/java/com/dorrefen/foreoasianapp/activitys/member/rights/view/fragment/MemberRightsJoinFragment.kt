/*
 * Builds the membership "join rights" screen from a MemberFeeRightsInterests and an optional
 * BlackCard passed in the fragment arguments. initViewByData fills the header, then picks one of
 * three bottom layouts in initCouponView: an already-drawn coupon, a chooser list of several join
 * gifts, or a single claim button. Claiming, whether from the list's confirm dialog or the single
 * button, goes through getCoupons, which calls MemberBiz and, on success, asks the hosting
 * MemberRightsActivity to reload the rights detail. The isReceived flag set while building the
 * coupon area then decides whether the black-card renewal tip is shown, so the coupon area must be
 * built before the tip.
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
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MallUserCouponDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberShipGrade
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HorizontalRecyclerView
import com.dorrefen.foreoasianapp.activitys.member.rights.view.act.MemberRightsActivity
import com.dorrefen.foreoasianapp.bean.BlackCard
import com.dorrefen.foreoasianapp.bean.JoinGift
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
import com.dorrefen.kotlin.base.KBaseFragment
import com.dorrefen.kotlin.setVisible
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Date

import rx.Observer
import rx.Subscription

/**
 * 权益页面- 入会权益
 */
class MemberRightsJoinFragment : KBaseFragment() {
    /**
     * Used only by getCoupons to send the gift-draw request.
     */
    private val memberBiz: MemberBiz = MemberBiz(activity)
    /**
     * Holds the latest claim request so onDestroy can cancel it; each new claim overwrites the
     * previous reference.
     */
    var subscribe: Subscription? = null
    /**
     * Starts true and is set to false only by initCouponView when the rights data carries no drawn
     * join-gift coupon; the black-card tip in initViewByData reads it afterwards.
     */
    var isReceived = true  // 该用户是否已领取入会礼包

    companion object {
        /**
         * Stores the grade name under "locName", the rights data under "data" and the black card
         * under "blackCard"; a null black card means the renewal tip block in initViewByData is
         * skipped entirely.
         */
        fun newInstance(
            locName: String,
            memberFeeRightsInterests: MemberFeeRightsInterests,
            blackCard: BlackCard?
        ): MemberRightsJoinFragment {
            val fragment = MemberRightsJoinFragment()
            val bundle = Bundle()
            bundle.putString("locName", locName)
            bundle.putSerializable("data", memberFeeRightsInterests)
            bundle.putSerializable("blackCard", blackCard)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getContentLayout(): Int = R.layout.fragment_member_rights_join

    override fun initView() {
        // All view setup happens here from the arguments; initData has nothing to load.
        initViewByData()
    }

    override fun initData() {
    }

    fun initViewByData() {
        arguments?.run {
            // The argument is cast to MemberFeeRightsInterests, so any other Serializable stored
            // under "data" would throw a ClassCastException here.
            getSerializable("data")?.run {
                (this as MemberFeeRightsInterests).let {
                    // initCouponView must run inside this block before the black-card block below,
                    // because it is what sets isReceived.
                    initTopView(it)
                    //添加优惠券信息
                    initCouponView(it)

                    // Only the first entry of the brief detail list is shown, as the rules image;
                    // an empty list leaves the image untouched.
                    if (it.rightsInterestsBriefDetail.isNotEmpty()) {
                        GlideUtils.loadImage(
                            activity,
                            it.rightsInterestsBriefDetail[0],
                            requireView().findViewById(R.id.iv_equity_rules_img)
                        )
                    }
                }
            }
        }


        arguments?.run {
            getSerializable("blackCard")?.run {
                (this as BlackCard).let {
                    // A null hasRenew counts as not renewed, which hides the tip.
                    val isUpdate =  UserManager.getInstance().userMemberInfo.hasRenew ?: false
                    // Start and end of the current day, in epoch milliseconds, used to decide
                    // whether the black card ends today.
                    val todayStartTime = DateUtils.getDayBegin().time
                    val endStartTime = DateUtils.getDayEnd().time
                    val endDate = it.blackEndDate.toLong()
                    // The tip appears only when the user has renewed, has already drawn the join
                    // gift, the black card has not ended yet, and expiredDate is later than
                    // blackEndDate; any failing condition hides the tip.
                    if (isUpdate && isReceived && System.currentTimeMillis() < it.blackEndDate.toLong() && it.expiredDate.toLong() - endDate > 0) {
                        // An end time inside today's bounds uses the "today" string with a
                        // time-of-day format; otherwise only the calendar day is shown. Example:
                        // if today spans 00:00 to 23:59:59 and the card ends at 18:00 today, the
                        // first branch is taken.
                        val dateText =  if (todayStartTime <= endDate && endDate <=endStartTime){
                            getString(R.string.member_today, DateUtils.ms2DateChineseSecond(endDate))
                        } else {
                            DateUtils.ms2DateChineseDay(endDate)
                        }

                        requireView().findViewById<TextView>(R.id.tv_join_right_end_date).text = getString(R.string.member_center_join_right_black_card_date, dateText)
                        requireView().findViewById<LinearLayout>(R.id.ll_black_card_next_right_tip).setVisible(true)
                    }else {
                        requireView().findViewById<LinearLayout>(R.id.ll_black_card_next_right_tip).setVisible(false)
                    }
                }
            }
        }
    }

    /**
     * Only called from initCouponView when there is more than one join gift; the list title comes
     * from the first gift's showSmallName.
     */
    private fun initRecycleView(data: MemberFeeRightsInterests) {
        if (data.joinGiftList.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.right_join_recyclerView_title).text =
                data.joinGiftList[0].showSmallName
        }
        val size = data.joinGiftList.size
        // Exactly three gifts fill a fixed three-column grid; any other count scrolls
        // horizontally, and its cards get an explicit width in convert.
        if (size == 3) {
            requireView().findViewById<HorizontalRecyclerView>(R.id.right_join_recyclerView).layoutManager =
                GridLayoutManager(context, 3)
        } else {
            requireView().findViewById<HorizontalRecyclerView>(R.id.right_join_recyclerView).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        //设置item间距
        requireView().findViewById<HorizontalRecyclerView>(R.id.right_join_recyclerView)
            .addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Two dp on each side of every item, so neighbouring cards end up four dp
                    // apart.
                    outRect.left = DisplayUtils.dp2px(context, 2f)
                    outRect.right = DisplayUtils.dp2px(context, 2f)
                }
            }
            )
        val adapter =
            object : BaseQuickAdapter<JoinGift, BaseViewHolder>(R.layout.item_member_rights_birthday_layout) {
                // Binds one gift card: sets its width when not in grid mode, loads its small image
                // and wires the receive button to the confirm dialog.
                override fun convert(helper: BaseViewHolder, item: JoinGift) {

                    //设置item的大小
                    if (size != 3) {
                        // Card width is (screen width + 300dp) / gift count. Example: a 1080px
                        // screen at density 3 adds 900px, so two gifts get 1980 / 2 = 990px each,
                        // wider than the screen and therefore scrollable.
                        val screenWidth = Screen.getScreenWidth(activity) + Util.dip2px(
                            activity,
                            300f
                        )
                        val layout = helper.getView<ConstraintLayout>(R.id.card_layout)
                        val layoutParams = layout.layoutParams
                        layoutParams.width = screenWidth / size
                        layout.layoutParams = layoutParams
                    }

                    GlideUtils.loadImage(
                        context,
                        item.showSmallImg,
                        helper.getView(R.id.iv_prod_img)
                    )
                    helper.getView<View>(R.id.v_receive).setOnClickListener {
                        // A gift with no config values cannot be claimed, so the tap is ignored
                        // and no analytics event is logged.
                        if (item.configValue.isNullOrEmpty()) return@setOnClickListener
                        confirmCollectionDialog(data.locName, item.configValue)

                        // Logged on every tap that passes the check above, before the user
                        // confirms or cancels the dialog.
                        UmAnalyzeUtils.logEvent(
                            activity, "priviledge.apply",
                            UmAnalyzeUtils.generateUmParams(Pair("priviledgeName", data.rightsInterestsName))
                        )
                    }
                }
            }
        adapter.setList(data.joinGiftList)
        requireView().findViewById<HorizontalRecyclerView>(R.id.right_join_recyclerView).adapter = adapter
    }

    /**
     * 弹框选择是否领取
     */
    fun confirmCollectionDialog(locName: String?, configValue: List<String>) {
        // The content warns that the chosen join gift cannot be changed; the left button cancels
        // and the right button confirms.
        val dialog = NormalDialog(activity)
        dialog.isTitleShow(false)
            .bgColor(Color.parseColor("#f1f2f4"))
            .cornerRadius(15f)
            .content("入会礼包选择后不可更改，确认领取？")
            .contentGravity(Gravity.CENTER)
            .contentTextColor(Color.parseColor("#000000"))
            .dividerColor(Color.parseColor("#33000000"))
            .btnTextSize(15.5f, 15.5f)
            .btnText("取消", "确认领取")
            .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
            .btnPressColor(Color.parseColor("#f1f2f4"))
            .widthScale(.7f)
            .showAnim(BounceTopEnter())
        // The first lambda handles the cancel button, the second the confirm button.
        dialog.setOnBtnClickL(
            {
                dialog.dismiss()
            },
            {
                dialog.dismiss()
                // Only the first config value is sent; with a null grade name the confirm button
                // just closes the dialog without a request.
                locName?.run {
                    getCoupons(this, configValue[0])
                }
            }
        )
        // Skipping show on a finishing activity avoids attaching a dialog window to an activity
        // that is going away.
        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    /**
     * @param configValue 入会礼包配置值
     */
    private fun getCoupons(locName: String, configValue: String) {
        // The loading indicator is dismissed only in onCompleted or onError, not in onNext.
        showLoading()
        val rq = RqUserDrawGift(locName, configValue)
        // The request body is the RqUserDrawGift serialized to JSON, tagged with the Join rights
        // type.
        subscribe = memberBiz.getCoupons(GsonUtil.GsonString(rq), MemberRightsType.Join)
            ?.subscribe(object : Observer<CommonGetCouponsReturnData> {
                override fun onCompleted() {
                    dismissLoading()
                }

                override fun onError(e: Throwable?) {
                    dismissLoading()
                    DToast.showShort("领取失败")
                }

                // A successful result shows a success toast and asks the host activity to reload
                // the rights detail; a failed result shows the first server error message, and a
                // null result shows the generic failure toast.
                override fun onNext(data: CommonGetCouponsReturnData?) {
                    Log.d("getCoupons", GsonUtil.GsonString(data))
                    data?.run {
                        if (this.success) {
                            DToast.showShort("领取成功")
                            (activity as MemberRightsActivity).getIntegralMemberRightsInterestsDetail()
                        } else {
                            DToast.showShort(errors?.get(0)?.message)
                        }
                    } ?: run {
                        DToast.showShort("领取失败")
                    }
                }

            })
    }

    /**
     * Fills title, subtitle and background, then shows the lock-state badge chosen from the
     * rights' isLocked flag, this screen's grade name and the user's paid and free grades.
     */
    private fun initTopView(data: MemberFeeRightsInterests) {
        requireView().findViewById<TextView>(R.id.tv_title).text = data.rightsInterestsBriefTitle
        requireView().findViewById<TextView>(R.id.tv_subtitle).text = data.rightsInterestsBriefSubTitle
        GlideUtils.loadImage(activity, data.rightsInterestsBriefImg, requireView().findViewById(R.id.iv_top_bg))
        val userMemberInfo = UserManager.getInstance().userMemberInfo
        // Either grade may be missing from the user's member info, in which case a null locName is
        // passed to getMemberShipGrade.
        GlideUtils.loadImage(
            activity,
            MemberCenterDataManager.getMemberDetailsGradeImgUrl(
                data.isLocked,
                arguments?.getString("locName"),
                MemberCenterDataManager.getMemberShipGrade(userMemberInfo.memberFeeGradeDto?.locName),
                MemberCenterDataManager.getMemberShipGrade(userMemberInfo.memberFreeGradeDto?.locName)
            ),
            requireView().findViewById(R.id.iv_unlocked_state)
        )
    }

    /**
     * 初始化下方领取优惠券
     */
    private fun initCouponView(data: MemberFeeRightsInterests) {
        // A non-empty coupon list means the join gift has already been drawn; only its first
        // coupon is displayed.
        val mallUserCouponDto: List<MallUserCouponDto>? = data.joinGiftCouponList
        if (mallUserCouponDto != null && mallUserCouponDto.isNotEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.ll_right_join_chosen_gift).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_right_join).visibility = View.GONE
            mallUserCouponDto[0].run {
                var upImg = data.rightsInterestsDetailUpImg
                // For the black-card grade the coupon's own name and image are shown and the
                // background switches from the detail image to rightsInterestsNewImg; other grades
                // hide the chosen-gift title.
                if (data.locName == MemberShipGrade.BLACK_CARD.code) {
                    requireView().findViewById<TextView>(R.id.right_join_chosen_gift_title).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_coupon_show_name).text = couponShowName
                    GlideUtils.loadImage(
                        activity,
                        couponImg,
                        requireView().findViewById<ImageView>(R.id.iv_chosen_gift_img)
                    )
                    upImg = data.rightsInterestsNewImg
                } else {
                    requireView().findViewById<TextView>(R.id.right_join_chosen_gift_title).visibility =
                        View.GONE
                }
                GlideUtils.loadImage(
                    activity, upImg,
                    requireView().findViewById(R.id.iv_chosen_gift_coupon_bg)
                )
                // A coupon is expired once the current time in milliseconds is past
                // couponExpiredDate; expired coupons get the grey style and no click listener.
                if (Date().time > couponExpiredDate) {
                    requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content).text =
                        "已失效"
                    requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content)
                        .setTextColor(getcolor(R.color.color_9F9F9F))
                    requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately).setBackground(
                        activity.getDrawable(
                            R.drawable.shape_birthday_rights_conpon_bg_round_corner_expired
                        )
                    )
                } else {
                    requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content).text =
                        "立即\n使用"
                    requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content)
                        .setTextColor(getcolor(R.color.black))
                    requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately).setBackground(
                        activity.getDrawable(
                            R.drawable.shape_birthday_rights_conpon_bg_round_corner_use
                        )
                    )
                    // When isDeleted equals 1 the coupon is shown as usable and gets the use
                    // listener; any other value shows the used label and style with no listener.
                    if (1 == isDeleted) {
                        //使用按钮
                        requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately)
                            .setOnClickListener {
                                // The coupon click is handed to CouponClickHelper with this coupon
                                // and a source label for the rights detail page.
                                CouponClickHelper.getInstance()
                                    .onClick(context, this) { "权益详情页" }

                                // couponEffectDetail is parsed as a JSON array of strings; a null
                                // or empty string yields null, which falls into the branch without
                                // a skuId.
                                val effectDetail = Gson().fromJson<List<String>>(
                                    couponEffectDetail,
                                    object : TypeToken<List<String>>() {}.type
                                )

                                // When the coupon applies to exactly one entry, that entry is
                                // reported as the skuId; otherwise only the name and coupon scope
                                // are logged.
                                if (!effectDetail.isNullOrEmpty() && effectDetail.size == 1) {
                                    UmAnalyzeUtils.logEvent(
                                        activity, "priviledge.use",
                                        UmAnalyzeUtils.generateUmParams(
                                            Pair("priviledgeName", data.rightsInterestsName),
                                            Pair("couponType", couponEffectScope),
                                            Pair("skuId", effectDetail[0])
                                        )
                                    )
                                } else {
                                    UmAnalyzeUtils.logEvent(
                                        activity, "priviledge.use",
                                        UmAnalyzeUtils.generateUmParams(
                                            Pair("priviledgeName", data.rightsInterestsName),
                                            Pair("couponType", couponEffectScope)
                                        )
                                    )
                                }

                            }
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content)
                            .setTextColor(getcolor(R.color.app_color_font_golden_price_font))
                        requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content).text =
                            "已使用"
                        requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately).setBackground(
                            activity.getDrawable(
                                R.drawable.shape_birthday_rights_conpon_bg_round_corner_used
                            )
                        )
                    }
                }
            }
        } else {
            // No drawn coupon means the gift has not been received yet, which later hides the
            // black-card tip.
            isReceived = false
            if (data.joinGiftList.isNotEmpty()) {
                // More than one gift shows the chooser list; exactly one gift shows a single claim
                // button in the chosen-gift layout instead.
                if (data.joinGiftList.size > 1) {
                    requireView().findViewById<LinearLayout>(R.id.ll_right_join_chosen_gift).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_right_join).visibility = View.VISIBLE
                    initRecycleView(data)
                } else {
                    requireView().findViewById<TextView>(R.id.right_join_chosen_gift_title)
                        .setVisible(false)

                    requireView().findViewById<LinearLayout>(R.id.ll_right_join_chosen_gift).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ll_right_join).visibility = View.GONE
                    // Same background choice as the drawn-coupon branch: black card uses the new
                    // image, other grades the detail image.
                    GlideUtils.loadImage(
                        activity,
                        if (data.locName == MemberShipGrade.BLACK_CARD.code) {
                            data.rightsInterestsNewImg
                        } else {
                            data.rightsInterestsDetailUpImg
                        },
                        requireView().findViewById(R.id.iv_chosen_gift_coupon_bg)
                    )
                    requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content).text = "立即\n领取"
                    requireView().findViewById<TextView>(R.id.tv_conpon_status_show_content)
                        .setTextColor(getcolor(R.color.black))
                    requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately).setBackground(
                        activity.getDrawable(
                            R.drawable.shape_birthday_rights_conpon_bg_round_corner_use
                        )
                    )
                    //领取按钮
                    requireView().findViewById<RelativeLayout>(R.id.rl_use_immediately).setOnClickListener {
                        // The single gift is claimed directly, without a confirm dialog, using its
                        // first config value; a gift with no config values sends nothing, and a
                        // missing grade name shows an error toast.
                        data.locName?.run {
                            if (data.joinGiftList[0].configValue.isNotEmpty())
                                getCoupons(this, data.joinGiftList[0].configValue[0])
                        } ?: run {
                            DToast.showShort("未获取到当前等级，请检查")
                        }

                        // Logged on every tap, whether or not a request was actually sent.
                        UmAnalyzeUtils.logEvent(
                            activity, "priviledge.apply",
                            UmAnalyzeUtils.generateUmParams(Pair("priviledgeName", data.rightsInterestsName))
                        )

                    }
                }
            } else {
                // With neither a coupon nor any gift, both bottom layouts are hidden.
                requireView().findViewById<LinearLayout>(R.id.ll_right_join_chosen_gift).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_right_join).visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // Cancelling before super stops a pending claim from delivering toasts or calling into the
        // activity after this fragment is destroyed.
        subscribe?.unsubscribe()
        super.onDestroy()
    }
}
