/*
 * Drives the member center from a presenter and a view model. onCreate records which grade page to
 * show first, builds the views, subscribes to the view model's live data, and only then asks the
 * presenter to load. Each observer redraws one part of the page: the grade pager, the black-card
 * rights list, the expiry and buy buttons, or the purchase-record entry. Reloads come through
 * refreshPage, either from a new start intent or from backNeedRefresh on resume. They also come
 * through getMemberInfo when the joined or rights page returns. The payment sheet opened by the
 * buy button is kept so the cancel tip can close it.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity
import com.dorrefen.foreoasianapp.activitys.member.agreement.MembershipAgreementActivity
import com.dorrefen.foreoasianapp.activitys.member.cardrecord.view.act.CardPurchaseRecordActivity
import com.dorrefen.foreoasianapp.activitys.member.membercenter.adapter.DynamicBenefitsRvAdapter
import com.dorrefen.foreoasianapp.activitys.member.membercenter.adapter.MemberBenefitsVpFragmentAdapter
import com.dorrefen.foreoasianapp.activitys.member.membercenter.adapter.MemberBenefitsVpNavigator
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberFeeGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberGradeDto
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberShipGrade
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.CustomViewPagerIndicator
import com.dorrefen.foreoasianapp.activitys.member.userecord.view.act.MemberUseRecordActivity
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.DateUtils
import com.dorrefen.foreoasianapp.utils.TopBarManager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Member center: the member grades with their rights (one page per grade), the user's own grade
 * and its expiry, buying or renewing the black card, and the membership policy, purchase records
 * and usage records.
 */
class MemberCenterActivity : BaseActivity<MemberCenterPresenter, MemberCenterViewModel>(),
    MemberCenterViewCallBack {

    companion object {
        /**
         * Key of the extra that start writes and that both onCreate and onNewIntent read; it holds
         * a MemberShipGrade code or null.
         */
        private const val EXTRA_MEMBER_SHIP_GRADE_CODE = "memberShipGradeCode"

        /** 购买黑卡会员成功页 */
        private const val REQUEST_CODE_JOINED = 272

        /** 会员权益详情页 */
        private const val REQUEST_CODE_RIGHTS = 273

        @JvmStatic
        fun start(context: Context) {
            start(context, null)
        }

        /**
         * @param memberShipGradeCode the grade whose page is shown first (a MemberShipGrade code);
         * null shows the user's own grade
         */
        @JvmStatic
        fun start(context: Context, memberShipGradeCode: String?) {
            val intent = Intent(context, MemberCenterActivity::class.java)
            intent.putExtra(EXTRA_MEMBER_SHIP_GRADE_CODE, memberShipGradeCode)
            // An open member center is brought to the front instead of stacking a second one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Starting an activity from a context that is not an Activity, such as the
            // application, needs a new task, so the flag is added only then.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set by pages opened from here whose result can change the member data; the data is reloaded
     * when this screen shows again.
     */
    var backNeedRefresh = false

    /**
     * Both adapters are made in initView and filled later by the grade-list observer; they are
     * null before initView runs.
     */
    private var benefitsAdapter: MemberBenefitsVpFragmentAdapter? = null
    private var dynamicBenefitsAdapter: DynamicBenefitsRvAdapter? = null
    /**
     * Held so that showCancelBuyBlackCardTipDialog can dismiss the sheet the buy button opened.
     */
    private var paymentDialog: PaymentDialog? = null

    override fun isStateBarTransparent(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_center)
        // Set before loadData so the presenter can pick the first page from it; a null code means
        // the user's own grade.
        mPresenter.currentSelectMemberShipGradeCode = intent.getStringExtra(EXTRA_MEMBER_SHIP_GRADE_CODE)
        initView()
        // Observers are attached before loading starts, and after initView because they write into
        // the adapters initView creates.
        observerData()
        mPresenter.loadData(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the new grade code, not the
        // one the screen first opened with.
        setIntent(intent)
        mPresenter.currentSelectMemberShipGradeCode = intent.getStringExtra(EXTRA_MEMBER_SHIP_GRADE_CODE)
        refreshPage()
    }

    override fun onResume() {
        super.onResume()
        if (backNeedRefresh) {
            // Cleared before reloading, so one flagged return causes exactly one reload.
            backNeedRefresh = false
            refreshPage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_JOINED || requestCode == REQUEST_CODE_RIGHTS) {
            // The grade, its expiry and the rights may all have changed.
            mPresenter.getMemberInfo()
        }
    }

    override fun initView() {
        val topBar = TopBarManager(activity, findViewById(R.id.topBar))
        topBar.setLeftBackIcon(true) { onBackPressed() }
        topBar.setTitleStyled(true, "会员中心", resources.getColor(R.color.black))

        val vpMemberBenefits = findViewById<ViewPager>(R.id.vp_member_benefits)
        benefitsAdapter = MemberBenefitsVpFragmentAdapter(supportFragmentManager)
        vpMemberBenefits.adapter = benefitsAdapter
        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        val commonNavigator = CommonNavigator(activity)
        // Adjust mode spreads the titles across the navigator's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = MemberBenefitsVpNavigator(vpMemberBenefits)
        magicIndicator.navigator = commonNavigator
        // Binding forwards the pager's scrolls and selections to the indicator, so the titles
        // follow swipes.
        ViewPagerHelper.bind(magicIndicator, vpMemberBenefits)
        vpMemberBenefits.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getOrNull gives null while the list is empty or shorter than the pager, and
                // showGrade then does nothing.
                showGrade(benefitsAdapter?.data?.getOrNull(position))
            }
        })

        val rvMemberBenefits = findViewById<RecyclerView>(R.id.rv_member_benefits)
        rvMemberBenefits.layoutManager = LinearLayoutManager(activity)
        dynamicBenefitsAdapter = DynamicBenefitsRvAdapter(null)
        rvMemberBenefits.adapter = dynamicBenefitsAdapter

        findViewById<View>(R.id.tv_buy).setOnClickListener {
            if (isFastDoubleClick) return@setOnClickListener
            // Before the member-center data has arrived there is nothing to pay for, so the tap is
            // ignored.
            val bean = mModel.memberCenterBean.value ?: return@setOnClickListener
            paymentDialog = PaymentDialog.show(activity, bean, BlackCardPaymentLambda(this))
        }
        findViewById<View>(R.id.tv_black_card_discount).setOnClickListener {
            // Holders see what they have saved, which is fetched first and shown by the
            // blackCardMemberSavingList observer. Others see the presenter's estimate at once.
            if (MemberCenterDataManager.isBlackCard()) {
                // What the black card has saved so far comes from the server.
                mPresenter.getBlackCardMemberSavingList()
            } else {
                BlackCardSaveMoneyInfoDialog.show(
                    activity, true, mPresenter.getPredictSaveMoney(), mPresenter.getPredictSaveMoneyItemList()
                )
            }
        }
        findViewById<View>(R.id.mci_member_policy).setOnClickListener {
            startActivity(Intent(activity, MembershipAgreementActivity::class.java))
        }
        findViewById<View>(R.id.mci_purchase_record).setOnClickListener {
            startActivity(Intent(activity, CardPurchaseRecordActivity::class.java))
        }
        findViewById<View>(R.id.mci_usage_record).setOnClickListener {
            startActivity(Intent(activity, MemberUseRecordActivity::class.java))
        }
    }

    private fun observerData() {
        // Order matters here. The pager adapter gets the list first, then the navigator re-reads
        // its titles, and only then does the scroll bar read the page count from the adapter.
        mModel.memberCenterMemberGradeList.observe(this) { gradeList ->
            val vpMemberBenefits = findViewById<ViewPager>(R.id.vp_member_benefits)
            benefitsAdapter?.data = gradeList
            ((findViewById<MagicIndicator>(R.id.magic_indicator).navigator as? CommonNavigator)?.adapter)?.notifyDataSetChanged()
            findViewById<CustomViewPagerIndicator>(R.id.indicator_vp_member_benefits).setViewPager(vpMemberBenefits)
            val index = mPresenter.getBenefitsVpNeedSelectItemIndex(gradeList)
            // Only a change of page fires onPageSelected, so when the index is already current,
            // the showGrade call below is what fills in the grade.
            vpMemberBenefits.currentItem = index
            showGrade(gradeList.getOrNull(index))
            // The black card page lists that card's rights, whatever the user's own grade.
            val blackCardGrade = gradeList.firstOrNull {
                MemberCenterDataManager.getMemberShipGradeByMemberGradeDto(it) == MemberShipGrade.BLACK_CARD
            } as? IntegralMemberFeeGradeDto
            // When the list has no black-card grade, the rights list is set to null.
            dynamicBenefitsAdapter?.setList(blackCardGrade?.let { mPresenter.getBlackCardDynamicBenefitsItemList(it) })
        }
        mModel.memberCenterBean.observe(this) { bean ->
            val expiredDate = bean.userFeeGradeDto?.expiredDate
            val tvExpiration = findViewById<TextView>(R.id.tv_member_expiration_time)
            tvExpiration.visibility = if (expiredDate.isNullOrEmpty()) View.GONE else View.VISIBLE
            // expiredDate is text holding milliseconds, turned into a date through toLong; an
            // empty or absent value hides the line.
            tvExpiration.text = if (expiredDate.isNullOrEmpty()) null else DateUtils.ms2DateChineseDay(expiredDate.toLong())
            // Buying shows only while a black card can be bought: not yet held, or renewable.
            val canBuy = bean.memberSkuDto != null && (!MemberCenterDataManager.isBlackCard()
                    || UserManager.getInstance().userMemberInfo?.canRenew == true)
            // Example: a user without a black card sees the buttons whenever a sku is present. A
            // holder sees them only when userMemberInfo has canRenew true. With no sku they never
            // show.
            findViewById<View>(R.id.group_btn_purchase).visibility = if (canBuy) View.VISIBLE else View.GONE
        }
        mModel.hasBlackCardPurchaseRecord.observe(this) { hasRecord ->
            findViewById<View>(R.id.mci_purchase_record).visibility = if (hasRecord) View.VISIBLE else View.GONE
        }
        mModel.blackCardMemberSavingList.observe(this) {
            // Opens once the saved-money list requested by the discount tap has arrived, using the
            // amounts the presenter returns.
            BlackCardSaveMoneyInfoDialog.show(
                activity, false, mPresenter.getSavedMoney(), mPresenter.getSavedMoneyItemList()
            )
        }
        mModel.errorMessage.observe(this) { message ->
            if (!message.isNullOrEmpty()) DToast.showShort(message)
        }
    }

    /**
     * Name and picture of the grade whose page is shown.
     */
    private fun showGrade(gradeDto: IntegralMemberGradeDto?) {
        // A null grade, as when the page index is out of range, leaves the previous name and
        // picture in place.
        gradeDto ?: return
        findViewById<TextView>(R.id.tv_member_level).text = gradeDto.showName
        // The picture depends on the shown grade and also on the presenter's free and fee grades.
        val imgUrl = mPresenter.getMemberGradeImgUrl(
            gradeDto, mPresenter.getMemberFreeShipGrade(), mPresenter.getMemberFeeShipGrade()
        )
        Glide.with(activity).load(imgUrl).into(findViewById<ImageView>(R.id.iv_member_bg))
        val isBlackCardPage = MemberCenterDataManager.getMemberShipGradeByMemberGradeDto(gradeDto) == MemberShipGrade.BLACK_CARD
        // The rights list beneath is shown only on the black-card page.
        findViewById<View>(R.id.rv_member_benefits).visibility = if (isBlackCardPage) View.VISIBLE else View.GONE
    }

    override fun refreshPage() {
        // Unlike onCreate, this does not call loadData; it asks only for the member-center data
        // and the order list.
        mPresenter.getMemberCenterData()
        mPresenter.getMemberOrderList()
    }

    /**
     * Payment was left without paying: ask whether to go on, showing what the card would save.
     * Cancel closes the payment sheet; going on keeps the same sheet open.
     */
    override fun showCancelBuyBlackCardTipDialog() {
        // The tip is told whether the user already holds a black card, that is, whether this
        // purchase would be a renewal.
        val isRenew = MemberCenterDataManager.isBlackCard()
        BuyBlackCardCancelTipDialog.show(activity, mPresenter.getPredictSaveMoney(), isRenew) { isContinue ->
            if (!isContinue) {
                // Only the cancel answer closes the payment sheet; paymentDialog is null if the
                // buy button never opened one.
                paymentDialog?.dismiss()
            }
        }
    }

    /**
     * The presenter opens the joined page; its result reloads the data.
     */
    override fun buyBlackCardMemberSuccessCallBack() {
        // Only sets the flag; the reload happens in onResume once this screen is in front again.
        backNeedRefresh = true
    }
}
