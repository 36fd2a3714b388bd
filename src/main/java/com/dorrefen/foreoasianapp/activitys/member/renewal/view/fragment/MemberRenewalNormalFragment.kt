/*
 * Shows one renewal gift: it loads the gift's large image, sets the claim button from the fragment
 * arguments, and requests a series page by the gift's link to fill a vertical list of description
 * images. When the button is active, a tap checks black-card membership at that moment. Members
 * get a confirmation dialog that submits the claim for the stored location name, then open the
 * coupon screen and call finish. Other users get an invitation dialog that leads to a payment
 * dialog, which either buys membership through the presenter or shows a cancel tip. The presenter
 * is attached in initView before any listener can reach it, and the series request is kept as a
 * subscription so onDestroyView can cancel it.
 */
package com.dorrefen.foreoasianapp.activitys.member.renewal.view.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.animation.BounceEnter.BounceTopEnter
import com.flyco.dialog.widget.NormalDialog
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.BuyBlackCardCancelTipDialog
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterDataManager
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterPresenter
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterViewCallBack
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterViewModel
import com.dorrefen.foreoasianapp.activitys.member.membercenter.PaymentDialog
import com.dorrefen.foreoasianapp.activitys.member.rights.contract.MemberRightsContract
import com.dorrefen.foreoasianapp.bean.BlackCard
import com.dorrefen.foreoasianapp.bean.ExchangeGift
import com.dorrefen.foreoasianapp.bean.GetSeriesBySkuIdEntity
import com.dorrefen.foreoasianapp.bean.GetUserDrawExchangeGiftEntity
import com.dorrefen.foreoasianapp.bean.IntegralMemberRightsInterestsDetailEntityData
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.V2ResultSubscriber
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.biz.member.MemberBiz
import com.dorrefen.foreoasianapp.shop.bean.MallSeriesListBean
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.GlideUtils
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils
import com.dorrefen.foreoasianapp.widget.pallzoom.manager.ExpandLinearLayoutManager
import com.dorrefen.kotlin.base.KBaseFragment

import kotlinx.android.synthetic.main.fragment_member_renewal_normal.*

import rx.Subscriber
import rx.Subscription

/**
 * Acts as the view for both the rights contract and the member-centre presenter. Among the view
 * callbacks, only showToast and showCancelBuyBlackCardTipDialog have bodies, so a successful
 * membership purchase changes nothing on this screen.
 */
class MemberRenewalNormalFragment : KBaseFragment(), MemberRightsContract.IView, MemberCenterViewCallBack {


    /**
     * Kept so the cancel-tip dialog can close the payment dialog when the user confirms leaving.
     */
    private var paymentDialog: PaymentDialog? = null

    /**
     * Holds the series-page request so onDestroyView can unsubscribe it before the views it fills
     * are gone.
     */
    private var seriesSubscription: Subscription? = null

    private val homeAboutBiz = HomeAboutBiz(activity)
    private val memberBiz = MemberBiz(activity)
    /**
     * Paired with the view model through attachVM in initView, and used later when a payment
     * method is chosen in joinNow.
     */
    private val memberCenterPresenter = MemberCenterPresenter()
    private val memberCenterViewModel = MemberCenterViewModel()

    companion object {
        // The bundle keys written here must match the keys read back in initView and
        // userDrawExchangeGift. A missing boolean reads as false there, which puts the button in
        // the "not started" state.
        fun newInstance(
            locName: String,
            userHasDrawed: Boolean,
            isCurrentMonth: Boolean,
            data: ExchangeGift,
            blackCard: BlackCard?
        ): MemberRenewalNormalFragment {
            val fragment = MemberRenewalNormalFragment()
            val bundle = Bundle()
            bundle.putString("locName", locName)
            bundle.putBoolean("userHasDrawed", userHasDrawed)
            bundle.putBoolean("isCurrentMonth", isCurrentMonth)
            bundle.putSerializable("data", data)
            bundle.putSerializable("blackCard", blackCard)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun refreshUIByData(data: IntegralMemberRightsInterestsDetailEntityData) {

    }

    /**
     * Button states: userHasDrawed=true gives the gray claimed label with no click listener.
     * userHasDrawed=false with isCurrentMonth=true gives the black clickable button.
     * userHasDrawed=false with isCurrentMonth=false gives the gray "not started" label, also with
     * no listener.
     */
    override fun initView() {
        // 初始化mvp
        memberCenterPresenter.mContext = activity
        // Attaching before the click listener is set ensures buyBlackCardMemberShip has its view
        // and view model when joinNow reaches it.
        memberCenterPresenter.attachVM(this, memberCenterViewModel)
        arguments?.run {
            if (getBoolean("userHasDrawed")) {
                tv_coupon_purchase.text = "已领取权益"
                tv_coupon_purchase.setBackgroundResource(R.drawable.bg_shape_gray_rounded)
            } else {
                arguments?.run {
                    if (getBoolean("isCurrentMonth")) {
                        tv_coupon_purchase.text = "领券购买"
                        tv_coupon_purchase.setBackgroundResource(R.drawable.bg_shape_black_rounded)
                        tv_coupon_purchase.setOnClickListener {
                            // Membership is read when the button is tapped, not when the view is
                            // built, so a membership bought afterwards sends the next tap to the
                            // confirmation dialog.
                            if (MemberCenterDataManager.isBlackCard()) {
                                confirmReceiveDialog()
                            } else {
                                inviteJoinMemberDialog()
                            }
                        }
                    } else {
                        tv_coupon_purchase.text = "未开始"
                        tv_coupon_purchase.setBackgroundResource(R.drawable.bg_shape_gray_rounded)
                    }
                } ?: run {
                    tv_coupon_purchase.text = "未开始"
                    tv_coupon_purchase.setBackgroundResource(R.drawable.bg_shape_gray_rounded)
                }
            }
        }
        // The "data" argument is written as an ExchangeGift in newInstance, so the cast matches
        // what this fragment stores.
        arguments?.getSerializable("data")?.run {
            val goods = this as ExchangeGift
            GlideUtils.loadImage(activity, goods.bigImg, iv_top_goods_img)
            // An empty configValue hides the button with INVISIBLE, which keeps its layout space.
            // The click listener set above stays attached.
            if (goods.configValue.isNotEmpty()) {
                tv_coupon_purchase.visibility = View.VISIBLE
            } else {
                tv_coupon_purchase.visibility = View.INVISIBLE
            }
            // 底部商品描述图片
            seriesSubscription = homeAboutBiz.v2GetSeriesPageBySeriesId(
                UserManager.getInstance().token, goods.linkUrl
            )
                .subscribe(object : Subscriber<GetSeriesBySkuIdEntity>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        DToast.showShort(R.string.request_error)
                    }

                    override fun onNext(getSeriesBySkuIdEntity: GetSeriesBySkuIdEntity?) {
                        // The list is built only for a successful response that carries data. Any
                        // other response leaves the bottom title and list hidden with no message;
                        // only a transport error shows a toast.
                        if (getSeriesBySkuIdEntity != null && getSeriesBySkuIdEntity.isSuccess && getSeriesBySkuIdEntity.data != null) {
                            initRecycleview(getSeriesBySkuIdEntity.data)
                        }
                    }

                })
        }
    }


    override fun getContentLayout(): Int {
        return R.layout.fragment_member_renewal_normal
    }

    override fun onDestroyView() {
        // Unsubscribing before super.onDestroyView stops a late onNext from touching views that
        // belong to the destroyed layout.
        seriesSubscription?.unsubscribe()
        seriesSubscription = null
        super.onDestroyView()
    }

    /**
     * 初始化下方商品描述图片列表
     */
    private fun initRecycleview(mallSeriesDetailsBody: MallSeriesListBean) {

        // The bottom title appears only once series data has arrived, so a failed request leaves
        // the section hidden.
        ll_bottom_title.visibility = View.VISIBLE
        goods_details_recycleview.isFocusable = false
        goods_details_recycleview.setHasFixedSize(true)
        // The list uses ExpandLinearLayoutManager in vertical, non-reversed orientation, and
        // nested scrolling is turned off on the list.
        val manager = ExpandLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        goods_details_recycleview.layoutManager = manager
        goods_details_recycleview.isNestedScrollingEnabled = false
        val itemGoodsDescContentImg = R.layout.item_goods_desc_content_img
        val adapter = object :
            BaseQuickAdapter<String, BaseViewHolder>(itemGoodsDescContentImg) {
            override fun convert(helper: BaseViewHolder, item: String) {
                val ivItem: ImageView = helper.getView(R.id.iv_item)
                // Images load at original size as ARGB_8888 and skip the memory cache, so these
                // large description images are not kept in memory between binds. The disk cache
                // strategy stays AUTOMATIC.
                val options1 = RequestOptions()
                    .placeholder(R.drawable.bg_white)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .error(com.youth.banner.R.drawable.no_banner)
                GlideUtils.loadUrlImgAndGIF(activity, item, options1, ivItem)
            }

            // Clearing the Glide request when a holder is recycled releases its image and stops an
            // earlier load from landing in the reused view.
            override fun onViewRecycled(holder: BaseViewHolder) {
                super.onViewRecycled(holder)
                val view = holder.itemView.findViewById<ImageView>(R.id.iv_item)
                if (view != null) {
                    Glide.with(activity).clear(view)
                }
            }
        }
        goods_details_recycleview.adapter = adapter
        // Each string in mallSeriesDetailsImg becomes one row and is passed to convert as the
        // image URL.
        adapter.setNewData(mallSeriesDetailsBody.mallSeriesDetailsImg)

    }


    /**
     * 确认领取/取消领取
     */
    private fun confirmReceiveDialog() {
        val dialog = NormalDialog(activity)
        dialog.isTitleShow(false)
            .bgColor(Color.parseColor("#f1f2f4"))
            .cornerRadius(15f)
            .content("焕新权益领取后不可取消或更改，是否确认领取？")
            .contentGravity(Gravity.CENTER)
            .contentTextColor(Color.parseColor("#000000"))
            .dividerColor(Color.parseColor("#33000000"))
            .btnTextSize(15.5f, 15.5f)
            .btnText("取消", "确认领取")
            .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
            .btnPressColor(Color.parseColor("#f1f2f4"))
            .widthScale(0.7f)
            .showAnim(BounceTopEnter())
        // The left button only dismisses. The right button dismisses first and then sends the
        // claim request, so the dialog closes before the network call starts.
        dialog.setOnBtnClickL({ dialog.dismiss() }) {
            dialog.dismiss()
            //领取优惠券
            userDrawExchangeGift()
        }
        // Skipping show on a finishing activity avoids attaching a dialog window to an activity
        // that is going away.
        if (!activity.isFinishing) {
            dialog.show()
        }

    }

    /**
     * 加入会员
     */
    private fun inviteJoinMemberDialog() {
        val dialog = NormalDialog(activity)
        dialog.isTitleShow(false)
            .bgColor(Color.parseColor("#f1f2f4"))
            .cornerRadius(15f)
            .content("加入黑卡会员可解锁该权益，是否立即加入？")
            .contentGravity(Gravity.CENTER)
            .contentTextColor(Color.parseColor("#000000"))
            .dividerColor(Color.parseColor("#33000000"))
            .btnTextSize(15.5f, 15.5f)
            .btnText("取消", "立即加入")
            .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
            .btnPressColor(Color.parseColor("#f1f2f4"))
            .widthScale(0.7f)
            .showAnim(BounceTopEnter())
        dialog.setOnBtnClickL({ dialog.dismiss() }) {

            dialog.dismiss()
            joinNow()
        }
        if (!activity.isFinishing) {
            dialog.show()
        }

    }

    /**
     * 弹出黑卡会员支付弹窗
     */
    private fun joinNow() {
        // Without cached member-centre data there is nothing to build the payment dialog from, so
        // the screen calls finish instead.
        val memberCenterData = MemberCenterDataManager.getInstance().memberCenterBean
        if (memberCenterData != null) {
            paymentDialog =
                PaymentDialog.show(activity, memberCenterData) { payment ->
                    if (payment == "cancel") {
                        showCancelBuyBlackCardTipDialog()
                        UmAnalyzeUtils.logEvent(activity, "priviledge.joinM.cancel")
                    } else {
                        //购买黑卡
                        memberCenterPresenter.buyBlackCardMemberShip(payment)
                    }
                }
        } else {
            finish()
        }
        // This event is logged on every call, including the branch that calls finish because no
        // data was found.
        UmAnalyzeUtils.logEvent(activity, "priviledge.joinM")
    }

    /**
     * 用户领取优惠券
     */
    private fun userDrawExchangeGift() {
        // locName comes straight from the arguments and may be null if the fragment was created
        // without it.
        memberBiz.userDrawExchangeGift(arguments?.getString("locName"))
            .subscribe(object : V2ResultSubscriber<GetUserDrawExchangeGiftEntity>(activity) {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable?) {
                    DToast.showShort(e?.message)
                }

                override fun onNext(getUserDrawExchangeGiftEntity: GetUserDrawExchangeGiftEntity?) {
                    super.onNext(getUserDrawExchangeGiftEntity)
                    // Outcomes: a null entity shows "未获取到数据". success=false shows the first error
                    // message, if any. success=true with data=false shows "领取失败". Only
                    // success=true with data=true marks the gift claimed and moves on.
                    getUserDrawExchangeGiftEntity?.run {
                        if (success) {
                            if (data) {
                                tv_coupon_purchase.text = "已领取"
                                tv_coupon_purchase.setBackgroundResource(R.drawable.bg_shape_gray_rounded)
                                // An empty listener replaces the earlier one, so further taps on
                                // the claimed button do nothing.
                                tv_coupon_purchase.setOnClickListener { }
                                // 跳转到优惠券页面
                                val intentCouponSuccess =
                                    Intent(activity, CouponActivity::class.java)
                                // The coupon screen is started from the host activity before
                                // finish is called, so it is the next screen the user sees.
                                activity.startActivity(intentCouponSuccess)
                                finish()
                            } else {
                                DToast.showShort("领取失败")
                            }

                        } else {
                            DToast.showShort(errors?.firstOrNull()?.message)
                        }
                    } ?: run {
                        DToast.showShort("未获取到数据")
                    }
                }
            })

    }

    /**
     * mvp页面交互方法
     */
    override fun refreshPage() {

    }

    override fun showToast(message: String) {
        DToast.showShort(message)
    }

    override fun initData() {

    }

    override fun buyBlackCardMemberSuccessCallBack() {

    }

    override fun showCancelBuyBlackCardTipDialog() {
        // The predicted saving from the shared data manager is shown in the tip. When the callback
        // reports false, the payment dialog is dismissed; when it reports true, the payment dialog
        // stays open.
        val predictSaveMoney = MemberCenterDataManager.getInstance().predictSaveMoney
        BuyBlackCardCancelTipDialog.show(activity, predictSaveMoney, false) {
            if (!it) {
                paymentDialog?.let {
                    it.dismiss()
                }
            }
        }

    }

}
