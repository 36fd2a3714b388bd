/*
 * Backs a personal-center page shown inside a view pager. It fills the header from the user and
 * member data cached in UserManager, builds a membership QR code off the main thread, and sends
 * each tapped entry to its screen while logging an analytics event. initData first creates the
 * dialog and business helper, then subscribes to RxBus ChangeEvents so that a matching event
 * redraws the header. It then either draws straight away or fetches the user first. Each time the
 * page resumes or becomes visible, the coupon count and member info are refreshed; fresh member
 * info is only stored in UserManager and appears on the next initUserData call.
 */
package com.dorrefen.kotlin.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.dorrefen.foreoasianapp.AppConstants
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.DorrefenTestKotlinActivity
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterDataManager
import com.dorrefen.foreoasianapp.activitys.member.membercenter.utils.HtmlUtils
import com.dorrefen.foreoasianapp.activitys.mepage.LinkMeActivity
import com.dorrefen.foreoasianapp.activitys.mepage.SettingActivity
import com.dorrefen.foreoasianapp.base.rxevent.RxBus
import com.dorrefen.foreoasianapp.bean.ChangeEvent
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.bean.UserResultBean
import com.dorrefen.foreoasianapp.biz.ResultSubscriber
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.biz.member.MemberBiz
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil
import com.dorrefen.foreoasianapp.download.DownloaderManageActivity
import com.dorrefen.foreoasianapp.fragment.VisibleHintViewPagerFragment
import com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerActivity
import com.dorrefen.foreoasianapp.shop.bean.CouponBean
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean
import com.dorrefen.foreoasianapp.shop.bean.OrderNumBean
import com.dorrefen.foreoasianapp.shop.bean.RequestCouponbean
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity
import com.dorrefen.foreoasianapp.shop.order.view.EShopOrderListActivity
import com.dorrefen.foreoasianapp.utils.ArrayUtil
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.GlideUtils
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils
import com.dorrefen.foreoasianapp.widget.QRcodeDialog
import com.dorrefen.kotlin.bean.response.UserMemberInfo
import com.dorrefen.kotlin.ui.pointexchange.IntegralUserPointActivity
import com.dorrefen.kotlin.ui.warranty.WarrantyRelationFragment
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.vallator.base.sdk.framework.app.mvp.BasePresenter
import com.vallator.base.sdk.framework.app.mvp.BaseView
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel

import kotlinx.android.synthetic.main.fragment_me2.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.lljjcoder.style.citylist.Toast.ToastUtils

/**
 * Implements View.OnClickListener so one onClick serves every view registered in initView, and
 * AndroidExtensions so synthetic view lookups go through findViewByIdCached at the end of the
 * class.
 */
class Me2Fragment :
    VisibleHintViewPagerFragment<BasePresenter<BaseView, BaseViewModel>, BaseViewModel>(), View.OnClickListener, AndroidExtensions {

    /**
     * Copied from the cached user in initUserData for the QR dialog; a missing name becomes an
     * empty string.
     */
    private var userName = ""
    /**
     * Avatar URL from the cached user, or an empty string when the user has no icon; it is passed
     * to the QR dialog as well as drawn in the header.
     */
    private var userHeadUrl = ""
    /**
     * Created in initData; the QR entry in onClick relies on initData having run first.
     */
    private lateinit var qRcodeDialog: QRcodeDialog
    /**
     * Must be set in initData before requestUserInfo, getCouponCount or getNum use it.
     */
    private lateinit var homeAboutBiz: HomeAboutBiz
    /**
     * Latest QR bitmap from initUserData. It stays null until the first encode succeeds, and while
     * it is null the QR entry only logs its event.
     */
    var bitmapShow: Bitmap? = null
    /**
     * Set in initData and unsubscribed in onDestroy, so onDestroy requires initData to have run.
     */
    private lateinit var subscription: Subscription
    /**
     * Delegate that backs findViewByIdCached for the synthetic view properties.
     */
    private val androidExtensionsImpl = AndroidExtensionsImpl()

    /**
     * Every entry routes to this fragment's onClick. A new clickable view needs both a
     * registration here and a matching branch there, or its taps are ignored.
     */
    override fun initView() {
        viewActionQrCode.setOnClickListener(this)
        viewActionImageUserHead.setOnClickListener(this)
        viewActionUserLevel.setOnClickListener(this)
        viewActionOpenBlackLevel.setOnClickListener(this)
        rl_viewActionLookBlackLevel.setOnClickListener(this)
        viewActionAllOrder.setOnClickListener(this)
        viewActionNoPayOrder.setOnClickListener(this)
        viewActionNoReceiverGoodsOrder.setOnClickListener(this)
        viewActionCompleteTransactionOrder.setOnClickListener(this)
        viewActionExitOrReplaceGoodsOrder.setOnClickListener(this)
        view_integral_point_click_layout.setOnClickListener(this)
        view_coupon_click_layout.setOnClickListener(this)
        viewActionMyWarranty.setOnClickListener(this)
        viewActionDeviceTeaching.setOnClickListener(this)
        viewActionConsultationService.setOnClickListener(this)
        viewActionSkinNotes.setOnClickListener(this)
        viewActionAddressManage.setOnClickListener(this)
        viewActionCommonProblem.setOnClickListener(this)
        viewActionSet.setOnClickListener(this)
    }

    private fun openDorrefenTestActivity(view: View) {
        startActivity(Intent(activity, DorrefenTestKotlinActivity::class.java))
    }

    /**
     * Layout whose synthetic properties supply every view used below.
     */
    override fun getContentLayout(): Int = R.layout.fragment_me2

    /**
     * The order matters: homeAboutBiz must exist before requestUserInfo is called at the end, and
     * the bus subscription is made before the first draw.
     */
    override fun initData() {
        qRcodeDialog = QRcodeDialog(requireContext())
        homeAboutBiz = HomeAboutBiz(requireActivity())
        subscription = RxBus.subscribe(
            ChangeEvent::class.java
        ).subscribe(object : rx.Subscriber<ChangeEvent?>() {
            override fun onCompleted() {}
            override fun onError(e: Throwable?) {}
            override fun onNext(t: ChangeEvent?) {
                // Only events of type EVENT_CODE_602 redraw the header; null events and all other
                // types are ignored.
                if (t != null && t.eventType == AppConstants.EVENT_CODE_602) {
                    this@Me2Fragment.initUserData()
                }
            }
        })
        // With no cached user, the header is drawn only after requestUserInfo gets a successful
        // reply; otherwise it is drawn immediately.
        if (UserManager.getInstance().userBean == null) {
            requestUserInfo()
        } else {
            initUserData()
        }
    }

    /**
     * Dereferences UserManager's userBean without a check, so callers must make sure it is set;
     * initData and requestUserInfo only call it once that holds.
     */
    fun initUserData() {
        val userMemberBean = UserManager.getInstance().userBean
        // A null icon is turned into an empty string, so Glide always receives a non-null model;
        // the icon_head drawable covers both the loading and the failed cases.
        userHeadUrl = if (userMemberBean.icon != null) userMemberBean.icon else ""
        val options = RequestOptions.circleCropTransform()

        val requestBuilder: RequestBuilder<Drawable> =
            Glide.with(requireContext()).load(userHeadUrl)

        requestBuilder.apply(options).error(R.drawable.icon_head)
            .placeholder(R.drawable.icon_head).into(viewActionImageUserHead)

        // Stored separately from the text view so the QR dialog gets the name even when the view
        // shows an empty string.
        userName = if (userMemberBean.name != null) userMemberBean.name else ""
        viewTextUserName.text =
            if ((userMemberBean.name != null) && !userMemberBean.name.isEmpty()) userMemberBean.name else ""

        //设置会员信息
        val userMemberInfo = UserManager.getInstance().userMemberInfo
        // With no member info, the member card and second background are hidden. With member info
        // they are shown, and their content depends on the black-card check below.
        if (userMemberInfo != null) {
            GlideUtils.loadImage(activity, userMemberInfo.memberGradeDto?.userImg, viewActionUserLevel)
            rl_viewActionLookBlackLevel.visibility = View.VISIBLE
            view_image_bg_2.visibility = View.VISIBLE

            // A black card gets fixed text, the bg_me_center4 background and a hidden center
            // layout. Any other grade gets the greeting text and images and shows that layout.
            if (MemberCenterDataManager.isBlackCard()) {
                //黑卡 更换背景
                viewTextMoreGift.text = getString(R.string.look_black_level)
                rl_viewActionLookBlackLevel.setBackgroundResource(R.mipmap.bg_me_center4)
                ll_member_layot_center.visibility = View.GONE
            } else {
                //普通用户显示背景
                viewTextMoreGift.text =
                    userMemberInfo.retGreetings?.greetingsRight?.let { HtmlUtils.parseHtmlRemovePTag(it) }
                rl_viewActionLookBlackLevel.setBackgroundResource(R.mipmap.bg_me_center3)
                ll_member_layot_center.visibility = View.VISIBLE
                //展示背景
                GlideUtils.loadImage(activity,userMemberInfo.retGreetings?.greetingsLeft,viewImageGift1)
                GlideUtils.loadImage(activity,userMemberInfo.retGreetings?.greetingsBgImg,viewImageGift2)
            }
            //会员积分
            viewTextBelongingsNum.text = userMemberInfo.integralUserPoint?.integralPoint?.let {
                // Zero, negative and missing point values all show "0". For example, "-5" shows
                // "0" while "120" shows "120".
                if (it.toInt() <= 0) "0" else it
            } ?: "0"
        }else {
            view_image_bg_2.visibility = View.GONE
            rl_viewActionLookBlackLevel.visibility = View.GONE
        }

        // Runs in lifecycleScope, so encoding is cancelled with the fragment's lifecycle. flowOn
        // moves only the emitting block to IO, while collect runs on the main thread where views
        // and toasts are touched.
        lifecycleScope.launch {
            // The code encodes membershipId as text at 45dp converted to pixels for this activity.
            // A null result shows a toast and keeps any earlier bitmap.
            flow {
                // Use IO thread to generate the bitmap
                emit(QRCodeEncoder.syncEncodeQRCode(userMemberBean.membershipId.toString(), BGAQRCodeUtil.dp2px(activity, 45f), Color.BLACK))
            }.flowOn(Dispatchers.IO).collect() { bitmap ->
                // Show in UI
                if (bitmap == null) {
                    // 二维码生成失败
                    ToastUtils.showLongToast(requireActivity(), getString(R.string.generate_qr_code_fail))
                } else {
                    // Each successful encode replaces the previous bitmap, so a redraw triggered
                    // by an event refreshes what the QR dialog shows.
                    bitmapShow = bitmap
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.viewActionQrCode -> {
                // Shows the dialog only when a bitmap exists, the fragment is attached and its
                // activity is not finishing; the analytics event below is logged either way.
                if ((bitmapShow != null) && (isAdded && !activity.isFinishing)) {
                    qRcodeDialog.setBitmap(
                        userHeadUrl,
                        userName,
                        UserManager.getInstance().userMemberInfo?.memberGradeDto?.userImg,
                        bitmapShow
                    ).show()
                }
                UmAnalyzeUtils.logEvent(activity, "my.mCode", UmAnalyzeUtils.generateUmParams(Pair.create("level", MemberCenterDataManager.getCurrentGradeLocName())))
            }

            R.id.viewActionImageUserHead -> {
                UmAnalyzeUtils.logEvent(requireActivity(), "My.MyInfo")
                val settingIntent = Intent(requireActivity(), SettingActivity::class.java)
                // Marks the launch with USER_CENTER under "from"; the settings entry further down
                // starts SettingActivity without this extra.
                settingIntent.putExtra("from", USER_CENTER)
                startActivity(settingIntent)
            }

            // Opens the member center through its own start helper and logs the current grade
            // name.
            R.id.viewActionUserLevel -> {
                MemberCenterActivity.start(activity)
                UmAnalyzeUtils.logEvent(activity, "my.mLevel", UmAnalyzeUtils.generateUmParams(Pair.create("level", MemberCenterDataManager.getCurrentGradeLocName())))
            }

            // Opens the same member center as the branch below, but logs no event.
            R.id.viewActionOpenBlackLevel -> {
                startActivity(Intent(activity, MemberCenterActivity::class.java))
            }

            R.id.rl_viewActionLookBlackLevel -> {
                startActivity(Intent(activity, MemberCenterActivity::class.java))
                UmAnalyzeUtils.logEvent(activity, "my.center", UmAnalyzeUtils.generateUmParams(Pair.create("level", MemberCenterDataManager.getCurrentGradeLocName())))
            }

            // The five order entries differ only in their event name and in the orderType extra,
            // which runs from 0 here to 4 for the after-sale entry.
            R.id.viewActionAllOrder -> {
                UmAnalyzeUtils.logEvent(requireActivity(), "ec.me.myorder")

                startActivity(
                    Intent(requireActivity(), EShopOrderListActivity::class.java).apply {
                        putExtra("orderType", 0)
                    })
            }

            R.id.viewActionNoPayOrder -> {
                UmAnalyzeUtils.logEvent(requireActivity(), "ec.me.topay")
                startActivity(
                    Intent(requireActivity(), EShopOrderListActivity::class.java).apply {
                        putExtra("orderType", 1)
                    })
            }

            R.id.viewActionNoReceiverGoodsOrder -> {
                UmAnalyzeUtils.logEvent(requireActivity(), "ec.me.toreceive")
                startActivity(Intent(requireActivity(), EShopOrderListActivity::class.java).apply {
                    putExtra("orderType", 2)
                })
            }

            R.id.viewActionCompleteTransactionOrder -> {
                UmAnalyzeUtils.logEvent(requireActivity(), "ec.me.done")
                startActivity(Intent(requireActivity(), EShopOrderListActivity::class.java).apply {
                    putExtra("orderType", 3)
                })
            }

            R.id.viewActionExitOrReplaceGoodsOrder -> {
                UmAnalyzeUtils.logEvent(requireActivity(), "ec.me.aftersale")
                startActivity(Intent(requireActivity(), EShopOrderListActivity::class.java).apply {
                    putExtra("orderType", 4)
                })
            }

            R.id.view_integral_point_click_layout -> {
                startActivity(Intent(activity, IntegralUserPointActivity::class.java))
                UmAnalyzeUtils.logEvent(activity, "my.assets.point", UmAnalyzeUtils.generateUmParams(Pair("level", MemberCenterDataManager.getCurrentGradeLocName())))
            }

            R.id.view_coupon_click_layout -> {
                // CouponActivity receives couponFlag true and flag 3; the event is logged after
                // the screen is started.
                var intent = Intent(requireActivity(), CouponActivity::class.java).apply {
                    putExtra("couponFlag", true)
                    putExtra("flag", 3)
                }
                startActivity(intent)
                UmAnalyzeUtils.logEvent(activity, "my.assets.coupon", UmAnalyzeUtils.generateUmParams(Pair.create("level", MemberCenterDataManager.getCurrentGradeLocName())))
            }

            R.id.viewActionMyWarranty -> {
                // Opens a container screen that hosts WarrantyRelationFragment, identified by its
                // canonical class name.
                startContainerActivity(WarrantyRelationFragment::class.java.canonicalName)
                UmAnalyzeUtils.logEvent(activity, "my.warranty")
            }

            R.id.viewActionDeviceTeaching -> {
                DownloaderManageActivity.start(activity)
                UmAnalyzeUtils.logEvent(activity, "my.toturial")
            }

            R.id.viewActionConsultationService -> {
                startActivity(Intent(activity, LinkMeActivity::class.java))
                UmAnalyzeUtils.logEvent(activity, "my.customerCare")
            }

            R.id.viewActionSkinNotes -> {
                navigateToSkinArchiveActivity()
                UmAnalyzeUtils.logEvent(activity, "my.skinDoc")
            }

            R.id.viewActionAddressManage -> {
                AddressManagerActivity.start(requireActivity(), true)
                UmAnalyzeUtils.logEvent(activity, "my.address")
            }

            R.id.viewActionCommonProblem -> {
                // Opens the FAQ page by a relative path through UserManager's web helper.
                UserManager.getInstance().goWebRefresh(requireActivity(), "pages/agreement/faq.html")
                UmAnalyzeUtils.logEvent(activity, "my.faq")

            }

            R.id.viewActionSet -> { //设置
                // Without a cached user, settings is not opened; instead a network-error toast is
                // shown and the user is fetched again. On success "My.Setting" is logged, and
                // "my.setting" below is logged in both cases.
                if (UserManager.getInstance().userBean == null) {
                    DToast.showShort(getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.internet_no_error))
                    requestUserInfo()
                } else {
                    UmAnalyzeUtils.logEvent(requireActivity(), "My.Setting")
                    startActivity(Intent(requireActivity(), SettingActivity::class.java))
                }
                UmAnalyzeUtils.logEvent(activity, "my.setting")
            }
        }
    }

    /**
     * Opens the skin archive web page through UserManager.goWeb with a relative path and three
     * boolean flags.
     */
    private fun navigateToSkinArchiveActivity() {
        UserManager.getInstance().goWeb(
            activity,
            "activityh5/dist/#/2024/BeautyArchive?type=app",
            true,
            false, false
        )
    }



    /**
     * Refreshes when the pager page becomes visible. onResume refreshes independently, so both
     * paths may fire for one appearance of the page.
     */
    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if(isVisible){
            runOnResumeTask()
        }
    }
    override fun onResume() {
        super.onResume()
        runOnResumeTask()
    }

    /**
     * Unsubscribing before super stops bus events from calling initUserData on a fragment that is
     * being destroyed.
     */
    override fun onDestroy() {
        subscription.unsubscribe()
        super.onDestroy()
    }

    /**
     * Both requests are asynchronous; their replies can arrive in either order.
     */
    private fun runOnResumeTask(){
        getCouponCount()
        getMemberInfo()
    }

    /**
     * A new MemberBiz is built on every call. Errors are dropped, and an unsuccessful result
     * leaves the cached member info unchanged. The header is not redrawn here, so new member data
     * only shows on the next initUserData.
     */
    private fun getMemberInfo(){
        MemberBiz(activity).memberUserInfo.subscribe(object : Subscriber<UserMemberInfo>(){
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {

            }

            override fun onNext(resultData: UserMemberInfo) {
                if (resultData.success) {
                    UserManager.getInstance().userMemberInfo = resultData.data
                }
            }

        })
    }

    /**
     * Requests order counts for the current token and receives the reply on the main thread.
     */
    private fun getNum() {
        homeAboutBiz.getOrderNum(UserManager.getInstance().token)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                rx.Subscriber<OrderNumBean?>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable?) {
                }

                override fun onNext(t: OrderNumBean?) {
                    if (t != null) {
                        if (t.isSuccess && t.data != null) {
                            if (t.data.unpaid > 0) {

                            }
                            if (t.data.unreceived > 0) {

                            }
                            if (t.data.refund > 0) {

                            }
                        }
                    }
                }

            })
    }

    /**
     * Asks for the user's coupons with isDeleted set to 1 and shows the count with a 张 suffix; for
     * example, 3 coupons show "3张".
     */
    private fun getCouponCount() {
        val requestCouponbean = RequestCouponbean().apply {
            isDeleted = 1
        }
        homeAboutBiz.getUserCoupon(UserManager.getInstance().token, requestCouponbean)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                rx.Subscriber<CouponBean?>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable?) {
                }

                override fun onNext(t: CouponBean?) {
                    if (t != null) {
                        if (t.isSuccess && t.data != null) {
                            val currentList = t.data.data
                            viewActionTextCouponNum.text = "${currentList.size}张"

                            // Reads the coupon list last stored under "COUPT_DATA_LOCAL_LIST";
                            // this method reads that list but never writes it.
                            val oldList =
                                SPrefUtil.jsonToBeanList(
                                    "COUPT_DATA_LOCAL_LIST",
                                    CouponListItemBean::class.java
                                )
                            val compareResult = ArrayUtil.listCompare(currentList, oldList)
                            // The red dot shows when listCompare returns any entries for the
                            // fetched and stored lists. INVISIBLE rather than GONE keeps the dot's
                            // layout space when it is hidden.
                            if (compareResult.size > 0) {
                                viewCouponRedPoint.visibility = View.VISIBLE
                            } else {
                                viewCouponRedPoint.visibility = View.INVISIBLE
                            }
                        } else {
                            // Only the first error's message is toasted; a null error list or a
                            // null message shows nothing.
                            t.errors?.let {
                                it[0]?.message?.let { msg ->
                                    DToast.showShort(msg)
                                }
                            }
                        }
                    }
                }

            })
    }


    companion object {
        /**
         * Value passed under the "from" extra when the avatar opens SettingActivity.
         */
        const val USER_CENTER = "userCenter"
    }

    /**
     * Fetches the user for the current token. Only a reply with code "00" is stored in UserManager
     * and followed by initUserData; any other code leaves the header untouched.
     */
    private fun requestUserInfo() {
        homeAboutBiz.getUser(UserManager.getInstance().token)
            .subscribe(object : ResultSubscriber<UserResultBean?>(requireActivity()) {
                override fun onNext(baseResult: UserResultBean?) {
                    super.onNext(baseResult)
                    if (baseResult?.code == "00") {
                        UserManager.getInstance().userBean = baseResult.returnData.user
                        initUserData()
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)

                }
            })
    }

    /**
     * Responds only to the "sobot_unreadCountBrocast" action; other actions and a null intent do
     * nothing.
     */
    class MyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if ("sobot_unreadCountBrocast" == intent?.action) {
                // Reads the unread count, which defaults to 0, and the content extra from the
                // intent.
                intent?.getIntExtra("noReadCount", 0)
                intent?.getStringExtra("content")
            }
        }
    }

    /**
     * Synthetic view properties resolve through this override, which hands the lookup to
     * androidExtensionsImpl.
     */
    override fun <T : View?> findViewByIdCached(
        owner: AndroidExtensionsBase,
        viewId: Int,
        type: Class<T>
    ): T {
        return androidExtensionsImpl.findViewByIdCached(owner, viewId, type)
    }
}
