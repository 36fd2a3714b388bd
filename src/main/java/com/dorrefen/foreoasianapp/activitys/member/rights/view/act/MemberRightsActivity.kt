/*
 * Shows a pageable detail screen of membership rights, one page and one tab per right, and
 * rebuilds the pager, the tabs and the bottom bar each time data arrives. onResume calls
 * refreshPage, which asks mPresenter for details keyed by locName. The presenter answers through
 * refreshUIByData, which merges member rights and black-card rights into resultList and then calls
 * initViewPager2. A separate MemberCenterPresenter is attached to its own view model in onCreate.
 * It runs the black-card purchase started from the bottom join button and reports back through
 * buyBlackCardMemberSuccessCallBack, which switches locName and reloads.
 */
package com.dorrefen.foreoasianapp.activitys.member.rights.view.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity
import com.dorrefen.foreoasianapp.activitys.member.birthday.view.act.MemberBirthdayInforActivity
import com.dorrefen.foreoasianapp.activitys.member.membercenter.BuyBlackCardCancelTipDialog
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterDataManager
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterPresenter
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterViewCallBack
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterViewModel
import com.dorrefen.foreoasianapp.activitys.member.membercenter.PaymentDialog
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberShipGrade
import com.dorrefen.foreoasianapp.activitys.member.rights.contract.MemberRightsContract
import com.dorrefen.foreoasianapp.activitys.member.rights.model.MemberRightsModel
import com.dorrefen.foreoasianapp.activitys.member.rights.presenter.MemberRightsPresenter
import com.dorrefen.foreoasianapp.activitys.member.rights.view.fragment.MemberRightsBirthdayFragment
import com.dorrefen.foreoasianapp.activitys.member.rights.view.fragment.MemberRightsJoinFragment
import com.dorrefen.foreoasianapp.activitys.member.rights.view.fragment.MemberRightsNormalFragment
import com.dorrefen.foreoasianapp.bean.BlackCard
import com.dorrefen.foreoasianapp.bean.IntegralMemberRightsInterestsDetailEntityData
import com.dorrefen.foreoasianapp.bean.MemberFeeRightsInterests
import com.dorrefen.foreoasianapp.bean.MemberRightsType
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.bean.ZoomViewPager2Transformer
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils
import com.dorrefen.foreoasianapp.widget.ColorBoldTransitionPagerTitleView
import com.dorrefen.foreoasianapp.widget.ResizableImageView

import java.io.Serializable

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class MemberRightsActivity : BaseActivity<MemberRightsPresenter, MemberRightsModel>(),
    MemberRightsContract.IView,
    MemberCenterViewCallBack {

    /**
     * Backs the pages, the tabs and the bottom-bar decisions, so position i means the same right
     * in all three. Being lateinit, it can be read only after the first refreshUIByData has
     * assigned it.
     */
    lateinit var resultList: List<MemberFeeRightsInterests>

    /**
     * Grade code that is sent with the detail request and stamped onto each kept member right.
     * When it is null, the request falls back to the black-card code.
     */
    private var locName: String? = null
    /**
     * Taken from the latest response and handed to every fragment that createFragment builds.
     */
    var blackCard: BlackCard? = null
    /**
     * Runs the black-card purchase flow. Its mContext and view model are wired in onCreate.
     */
    val memberCenterPresenter = MemberCenterPresenter()
    private val memberCenterViewModel = MemberCenterViewModel()
    /**
     * Kept so that the cancel tip dialog can dismiss the payment sheet it belongs to.
     */
    private var paymentDialog: PaymentDialog? = null

    override fun isStateBarTransparent(): Boolean {
        return true
    }

    override fun isNeedFastDoubleClick(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_member_rights)

        // Context and view model are attached before initListener installs the join button, so a
        // purchase never starts on an unwired presenter.
        memberCenterPresenter.mContext = activity
        memberCenterPresenter.attachVM(this, memberCenterViewModel)

        // Read once here and replaced in onNewIntent. Android delivers onNewIntent before
        // onResume, so the refresh in onResume already uses the new value.
        locName = intent.getStringExtra("locName")

        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        refreshPage()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only the field changes; getIntent() keeps the starting intent, so the
        // rightsInterestsCode and locName extras read elsewhere still come from it.
        val locName = intent.getStringExtra("locName")
        this.locName = locName
    }

    /**
     * Builds the page list in two passes: kept member rights first, then black-card rights not
     * already present. Example: member codes [A, B] both kept, black codes [B, C] gives the list
     * A, B, C, with C stamped with the black-card grade.
     */
    override fun refreshUIByData(data: IntegralMemberRightsInterestsDetailEntityData) {
        val list = mutableListOf<MemberFeeRightsInterests>()
        data.memberFeeRightsInterestsList?.forEach {
            // Only entries whose isDeleted equals 1 are kept. Each one gets the current locName
            // and the response's isLocked, which the fragments and onPageSelected later read.
            if (it.isDeleted == 1) {
                it.locName = locName
                it.isLocked = data.isLocked
                list.add(it)
            }
        }
        // Black-card rights are appended only when not already among the member rights
        data.blackRightsInterestsList?.forEach inner@{ blackRightsInterests ->
            if (data.memberFeeRightsInterestsList?.firstOrNull { blackRightsInterests.rightsInterestsCode == it.rightsInterestsCode } != null) {
                return@inner
            }
            // Stamping the black-card grade code is what routes these pages into the join-button
            // branch of onPageSelected. isLocked is true whenever the user has a
            // memberFeeGradeDto.
            blackRightsInterests.locName = MemberShipGrade.BLACK_CARD.code
            blackRightsInterests.isLocked =
                UserManager.getInstance().userMemberInfo?.memberFeeGradeDto != null
            list.add(blackRightsInterests)
        }

        // The current page is captured before the rebuild so the same index can be selected again
        // afterwards.
        val pre = findViewById<ViewPager2>(R.id.viewpager2).currentItem
        blackCard = data.blackCard
        resultList = list
        initViewPager2()

        // A previous position of 0 is handled like a first load: the pager jumps to the right
        // whose code matches the intent's rightsInterestsCode. The loop does not stop early, so
        // the last match wins, and with no match the pager stays on page 0. Example: extra X with
        // codes [A, X, B] selects index 1.
        if (pre == 0) {
            val rightsInterestsCode = intent.getStringExtra("rightsInterestsCode")
            resultList.forEachIndexed { index, memberFeeRightsInterests ->
                if (memberFeeRightsInterests.rightsInterestsCode == rightsInterestsCode) {
                    findViewById<ViewPager2>(R.id.viewpager2).setCurrentItem(index, false)
                }
            }
        } else {
            // ViewPager2 clamps the index to the new item count. For example, a previous position
            // of 4 with 3 rights lands on page 2.
            findViewById<ViewPager2>(R.id.viewpager2).setCurrentItem(pre, false)
        }
    }

    override fun showToast(message: String) {
        DToast.showShort(message)
    }

    override fun refreshPage() {
        getIntegralMemberRightsInterestsDetail()
    }

    /**
     * A null locName falls back to the black-card grade code.
     */
    fun getIntegralMemberRightsInterestsDetail() {
        mPresenter.getIntegralMemberRightsInterestsDetail(
            locName ?: MemberShipGrade.BLACK_CARD.code
        )
    }

    override fun showCancelBuyBlackCardTipDialog() {
        // Passes the predicted saving and whether renewal is allowed. A false result from the
        // dialog closes the payment sheet; a true result leaves it open.
        BuyBlackCardCancelTipDialog.show(
            this,
            memberCenterPresenter.getPredictSaveMoney(),
            UserManager.getInstance().userMemberInfo.canRenew == true
        ) {
            if (!it) {
                paymentDialog?.dismiss()
            }
        }
    }

    override fun buyBlackCardMemberSuccessCallBack() {
        // Switches to the black-card grade so the next request loads black-card rights, then marks
        // the result OK for the caller before reloading.
        locName = MemberShipGrade.BLACK_CARD.code
        setResult(Activity.RESULT_OK)
        refreshPage()
    }

    override fun initView() {
        initTitle()
    }

    private fun initListener() {
        // Without cached member-center data, a tap closes the screen instead of opening payment.
        // The join event is logged on every tap, including that path.
        findViewById<ResizableImageView>(R.id.iv_bottom_join_btn).setOnClickListener {
            val memberCenterBean = MemberCenterDataManager.getInstance().memberCenterBean
            if (memberCenterBean != null) {
                paymentDialog = PaymentDialog.show(this, memberCenterBean) {
                    // The payment sheet reports the string "cancel" on dismissal, which opens the
                    // cancel tip and logs a cancel event. Any other value is passed on as the
                    // purchase argument.
                    if ("cancel" == it) {
                        showCancelBuyBlackCardTipDialog()
                        UmAnalyzeUtils.logEvent(
                            activity,
                            "priviledge.joinM.cancel"
                        )
                    } else {
                        memberCenterPresenter.buyBlackCardMemberShip(it)
                    }
                }
            } else {
                finish()
            }
            UmAnalyzeUtils.logEvent(
                activity,
                "priviledge.joinM"
            )
        }

        // Acts only when the current page is the Birthday right; every other type does nothing.
        // With the gift form filled in it opens the birthday info screen, adding userRefInfo when
        // present. Otherwise it opens the relative web path through goWeb.
        findViewById<TextView>(R.id.tv_bottom_content_btn).setOnClickListener {
            val memberFeeRightsInterests =
                resultList[findViewById<ViewPager2>(R.id.viewpager2).currentItem]
            val rightsType = MemberRightsType.fromValue(memberFeeRightsInterests.rightsInterestsCode)
            when (rightsType) {
                MemberRightsType.Birthday -> {
                    if (memberFeeRightsInterests.hasFilledBirthGift) {
                        val intent = Intent(this, MemberBirthdayInforActivity::class.java)
                        if (memberFeeRightsInterests.userRefInfo != null) {
                            intent.putExtra(
                                "userRefInfo",
                                memberFeeRightsInterests.userRefInfo as Serializable?
                            )
                        }
                        startActivity(intent)
                    } else {
                        UserManager.getInstance().goWeb(
                            activity,
                            "activityh5/dist/#/2024/BeautyArchive?type=app",
                            true,
                            false,
                            false
                        )
                    }
                }
                else -> {
                }
            }
        }

        // Errors from the purchase view model are shown as short toasts while this activity is
        // alive.
        memberCenterViewModel.errorMessage.observe(this, Observer {
            DToast.showShort(it)
        })
    }

    private fun initViewPager2() {
        // A fresh adapter is built on every response, so the pages are recreated from the new
        // resultList.
        val fragmentStateAdapter = object : FragmentStateAdapter(this) {
            // Picks the fragment type from the right's code. locName comes from the starting
            // intent's extra, with an empty string when it is absent, not from the locName field.
            override fun createFragment(position: Int): Fragment {
                val memberFeeRightsInterests = resultList[position]
                val rightsType =
                    MemberRightsType.fromValue(memberFeeRightsInterests.rightsInterestsCode)
                return if (rightsType == MemberRightsType.Birthday) {
                    MemberRightsBirthdayFragment.newInstance(
                        intent?.getStringExtra("locName") ?: "",
                        memberFeeRightsInterests,
                        blackCard
                    )
                } else if (rightsType == MemberRightsType.Join) {
                    MemberRightsJoinFragment.newInstance(
                        intent?.getStringExtra("locName") ?: "",
                        memberFeeRightsInterests,
                        blackCard
                    )
                } else {
                    MemberRightsNormalFragment.newInstance(
                        intent?.getStringExtra("locName") ?: "",
                        memberFeeRightsInterests,
                        blackCard
                    )
                }
            }

            override fun getItemCount(): Int {
                return resultList.size
            }
        }

        findViewById<ViewPager2>(R.id.viewpager2).let {
            // Keeps every page alive offscreen. An empty list uses the default instead, because
            // ViewPager2 rejects a limit of 0.
            it.offscreenPageLimit =
                if (resultList.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else resultList.size
            // The old callback is removed first so that repeated refreshes do not stack page
            // listeners.
            pageSelectedCallback?.let { old -> it.unregisterOnPageChangeCallback(old) }
            pageSelectedCallback = object : OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val memberFeeRightsInterests = resultList[position]
                    // Sets the bottom bar for the selected right. For a black-card right and a
                    // black-card user, the join button is hidden; a Birthday right then shows the
                    // content button with one of two labels chosen by hasFilledBirthGift, and any
                    // other type hides the bar. For a black-card right and a non-black-card user,
                    // the join button and the bar are shown. Once locName equals the black-card
                    // code, member rights take this branch too.
                    if (memberFeeRightsInterests.locName == MemberShipGrade.BLACK_CARD.code) {
                        if (MemberCenterDataManager.isBlackCard()) {
                            findViewById<ResizableImageView>(R.id.iv_bottom_join_btn).visibility =
                                View.INVISIBLE
                            when (MemberRightsType.fromValue(memberFeeRightsInterests.rightsInterestsCode)) {
                                MemberRightsType.Birthday -> {
                                    if (memberFeeRightsInterests.hasFilledBirthGift) {
                                        findViewById<TextView>(R.id.tv_bottom_content_btn)
                                            .setText("查看生日信息")
                                    } else {
                                        findViewById<TextView>(R.id.tv_bottom_content_btn)
                                            .setText("完善生日信息")
                                    }
                                    findViewById<RelativeLayout>(R.id.ll_bottom).visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.tv_bottom_content_btn).visibility =
                                        View.VISIBLE
                                }
                                else -> {
                                    findViewById<RelativeLayout>(R.id.ll_bottom).visibility =
                                        View.INVISIBLE
                                    findViewById<TextView>(R.id.tv_bottom_content_btn).visibility =
                                        View.INVISIBLE
                                }
                            }
                        } else {
                            findViewById<ResizableImageView>(R.id.iv_bottom_join_btn).visibility =
                                View.VISIBLE
                            findViewById<RelativeLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                        }
                    } else {
                        findViewById<RelativeLayout>(R.id.ll_bottom).visibility = View.INVISIBLE
                        findViewById<TextView>(R.id.tv_bottom_content_btn).visibility =
                            View.INVISIBLE
                    }
                }
            }
            it.registerOnPageChangeCallback(pageSelectedCallback as OnPageChangeCallback)
            it.adapter = fragmentStateAdapter

            // The navigator and its adapter are rebuilt along with the pager so that the tab count
            // follows resultList.
            var commonNavigator = CommonNavigator(this)
            commonNavigatorAdapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return resultList.size
                }

                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    val badgePagerTitleView = BadgePagerTitleView(context)

                    val colorBoldTransitionPagerTitleView =
                        ColorBoldTransitionPagerTitleView(context)
                    colorBoldTransitionPagerTitleView.setNormalColor(getcolor(R.color.font_black))
                    colorBoldTransitionPagerTitleView.setSelectedColor(getcolor(R.color.black))
                    colorBoldTransitionPagerTitleView.text = resultList[index].rightsInterestsName
                    colorBoldTransitionPagerTitleView.textSize = 14.0f
                    colorBoldTransitionPagerTitleView.setOnClickListener {
                        // Tapping a tab moves the pager with the default smooth scroll.
                        findViewById<ViewPager2>(R.id.viewpager2).setCurrentItem(index)
                    }

                    val layoutParams = colorBoldTransitionPagerTitleView.layoutParams
                    // Margins of 10dp are applied only when the title view already has layout
                    // params, which are cast to FrameLayout.LayoutParams.
                    if (layoutParams != null) {
                        val lp = layoutParams as FrameLayout.LayoutParams
                        lp.leftMargin = UIUtil.dip2px(context, 10.0)
                        lp.rightMargin = UIUtil.dip2px(context, 10.0)
                    }

                    badgePagerTitleView.innerPagerTitleView = colorBoldTransitionPagerTitleView
                    badgePagerTitleView.setAutoCancelBadge(true)
                    return badgePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    // A fixed 30dp by 2dp line with rounded ends, placed under the selected tab.
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                    indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                    indicator.setColors(getcolor(R.color.app_color_font_golden))
                    indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                    return indicator
                }
            }

            commonNavigator.adapter = commonNavigatorAdapter
            findViewById<MagicIndicator>(R.id.magic_indicator).let {
                it.setNavigator(commonNavigator)
                it.setBackgroundColor(Color.WHITE)
                // bind replaces any earlier forwarding callback, so the indicator follows only the
                // current pager.
                bind(it, findViewById<ViewPager2>(R.id.viewpager2))
            }

            // A new transformer instance is set on each rebuild.
            findViewById<ViewPager2>(R.id.viewpager2).setPageTransformer(ZoomViewPager2Transformer())
        }

    }

    /**
     * Replaced on each initViewPager2; its item count and titles always come from resultList.
     */
    private var commonNavigatorAdapter: CommonNavigatorAdapter? = null

    /**
     * Holds the page-selected listener so that the next rebuild can unregister it.
     */
    private var pageSelectedCallback: OnPageChangeCallback? = null

    /**
     * MagicIndicator is not tied to ViewPager2 directly, so each scroll, selection and state
     * change is passed on to it here. Only one forwarder stays registered at a time.
     */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        onPageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        onPageChangeCallback = object : OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }
        }
        viewPager.registerOnPageChangeCallback(
            onPageChangeCallback as OnPageChangeCallback
        )
    }

    /**
     * Set by bind and unregistered in onDestroy.
     */
    private var onPageChangeCallback: OnPageChangeCallback? = null

    private fun initTitle() {
        // The back icon goes through onBackPressed. The right-hand text opens the
        // rights-description page and logs its event.
        val topManage = TopBarManager(activity, findViewById(R.id.topBar))
        topManage.setLeftBackIcon(true) {
            onBackPressed()
        }

        topManage.setRightTextWithSize(
            0,
            0,
            getcolor(R.color.font_black),
            15,
            "权益说明"
        ) {
            UserManager.getInstance().goWebRefresh(
                this,
                "https://app.brand.example/pages/agreement/rightsInterests.html"
            )
            UmAnalyzeUtils.logEvent(
                activity,
                "priviledge.desc"
            )
        }

        topManage.setContainerColor(Color.WHITE)

        topManage.setTitleStyled(
            true, "权益详情", resources.getColor(R.color.black)
        )
        topManage.setLeftBackBlack()
    }

    override fun onDestroy() {
        // The indicator forwarder is removed from the pager before the base teardown runs.
        onPageChangeCallback?.let {
            findViewById<ViewPager2>(R.id.viewpager2).unregisterOnPageChangeCallback(
                it
            )
        }
        super.onDestroy()
    }
}
