/*
 * Shows the member's point balance, a tip about points that are about to expire, and a list of
 * items that can be exchanged for points. The presenter loads the data, and the list arrives
 * through the view model's observable, which feeds both the adapter and the visibility of the
 * exclusive-section title. Tapping an item opens a confirmation dialog before the presenter is
 * asked to exchange it. The presenter then calls back through the view callback methods to refresh
 * the page or the balance, or to show a toast and move on to the record or coupon screen.
 */
package com.dorrefen.kotlin.ui.pointexchange

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity
import com.dorrefen.foreoasianapp.base.httpreq.BaseBiz
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.RichTextUtil
import com.dorrefen.kotlin.ui.pointexchange.adapter.UserPointExchangeListRvAdapter
import com.dorrefen.kotlin.ui.pointexchange.presenter.IntegralUserPointPresenter
import com.dorrefen.kotlin.ui.pointexchange.viewcallback.IntegralUserPointViewCallback
import com.dorrefen.kotlin.ui.pointexchange.viewmodel.IntegralUserPointViewModel
import com.dorrefen.kotlin.utils.StatusBarUtil

class IntegralUserPointActivity : BaseActivity<IntegralUserPointPresenter, IntegralUserPointViewModel>(),
    IntegralUserPointViewCallback {

    companion object {
        /**
         * Request code for the H5 points-party page, so that onActivityResult can recognise that
         * page's result.
         */
        private const val POINTS_PARTY_ENTRY_REQUEST_CODE = 1

        /**
         * 跳转
         * @param context 上下文
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, IntegralUserPointActivity::class.java)
            // If an instance is already in the task, the activities above it are cleared and that
            // instance is reused instead of a new one being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    /**
     * Built in initExchangeListRv; the safe calls on it skip work if it has not been built yet.
     */
    private var pointExchangeAdapter: UserPointExchangeListRvAdapter? = null
    override fun isStateBarTransparent(): Boolean = true
    override fun isNeedFastDoubleClick(): Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_integraluser_point)
        init()
    }

    /**
     * The order matters: initView creates the adapter before the observer is attached, and the
     * observer is attached before loading starts, so the first emitted list reaches the adapter.
     */
    private fun init() {
        initView()
        observerData()
        initData()
    }

    private fun initData() {
        mPresenter.loadData(this)
    }

    private fun observerData() {
        // Bound to this activity's lifecycle; each emission recomputes the title visibility and
        // replaces the whole adapter list.
        mModel.pointExchangeListMultipleEntity.observe(this) {
            setBlackCardExclusiveTitle(it)
            pointExchangeAdapter?.setList(it)
        }
    }

    /**
     * 是否显示黑卡专属标题
     */
    private fun setBlackCardExclusiveTitle(list: List<DynamicPointExchangeItemEntity>?) {
        // The title shows if any entry is TYPE_1 with a non-empty type1ItemList or TYPE_2 with a
        // non-empty type2ItemList. For example, [TYPE_1 with no items, TYPE_2 with 3 items] makes
        // it visible, while a null or empty list hides it.
        var blackCardExclusiveTitleVisibility = false

        if (list != null) {
            for (entity in list) {
                if (entity.itemTypes == PointExchangeItemType.TYPE_1 && !entity.type1ItemList.isNullOrEmpty()) {
                    blackCardExclusiveTitleVisibility = true
                } else if (entity.itemTypes == PointExchangeItemType.TYPE_2 && !entity.type2ItemList.isNullOrEmpty()) {
                    blackCardExclusiveTitleVisibility = true
                }
            }
        }
        findViewById<ConstraintLayout>(R.id.cl_black_card_exclusive_title).visibility = if (blackCardExclusiveTitleVisibility) View.VISIBLE else View.GONE
    }

    override fun initView() {
        initTitle()
        setUserPoint()
        initExchangeListRv()
    }

    /**
     *  初始化兑换列表
     */
    private fun initExchangeListRv() {
        val rvPointExchange = findViewById<RecyclerView>(R.id.rv_exchange_list)

        //Adapter
        pointExchangeAdapter = UserPointExchangeListRvAdapter(null)
        // Rapid repeat taps are dropped. Otherwise the dialog's confirm action passes itemType,
        // dto.id and dto.showType to the presenter; position is not used.
        pointExchangeAdapter?.setOnClickChildListener { itemType, position, dto ->
            if (isFastDoubleClick()) {
                return@setOnClickChildListener
            }
            PointExchangeTipDialog.show(activity) {
                mPresenter.userPointExchange(itemType, dto.id, dto.showType)
            }
        }

        rvPointExchange.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        rvPointExchange.setAdapter(pointExchangeAdapter)
    }

    /**
     * 标题栏
     */
    private fun initTitle() {
        // Gives the toolbar a top margin equal to the status bar height, so it sits below the
        // status bar that isStateBarTransparent makes transparent.
        StatusBarUtil().addMarginTopEqualStatusBarHeight(findViewById(R.id.toolbar))
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_integral_detail).setOnClickListener { IntegralDetailActivity.start(activity) }
        findViewById<TextView>(R.id.tv_integral_exchange_record).setOnClickListener { UserPointExchangeRecordActivity.start(activity) }
        findViewById<TextView>(R.id.tv_integral_exchange_rules).setOnClickListener {
            // 积分规则
            UserManager.getInstance().goWebRefresh(activity, BaseBiz.toAbsoluteUrl("pages/agreement/userIntegralRule" + ".html"))
        }
        // Opens the H5 page for a result under POINTS_PARTY_ENTRY_REQUEST_CODE; the reply is
        // handled in onActivityResult.
        findViewById<TextView>(R.id.pointsPartyEntry).setOnClickListener {
            // h5入口
            UserManager.getInstance().goWebForResult(
                activity,
                POINTS_PARTY_ENTRY_REQUEST_CODE,
                "activityh5/dist/#/pointsParty?entry=pointShop",
                true,
                false,
                false
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // h5活动返回处理
        if (requestCode == POINTS_PARTY_ENTRY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mPresenter.getMemberInfo()
        }
    }

    /**
     * 轻提示
     */
    override fun showToast(message: String) {
        DToast.showShort(message)
    }

    /**
     * 刷新页面
     */
    override fun refreshPage() {
        // Reloads both the member info and the exchange list, for example after the data may have
        // changed.
        mPresenter.getMemberInfo()
        mPresenter.getPointExchangeList()
    }

    /**
     * 刷新用户积分
     */
    override fun refreshUserPoint() {
        // Re-reads the member info cached in UserManager; it does not fetch anything itself.
        setUserPoint()
    }

    /**
     * 用户积分
     */
    @SuppressLint("SetTextI18n")
    private fun setUserPoint() {
        val integralPoint = UserManager.getInstance().userMemberInfo?.integralUserPoint?.integralPoint
        // An empty or null balance, or one that parses to zero or less, is shown as "0". For
        // example, "-5" shows "0" and "120" shows "120".
        findViewById<TextView>(R.id.tv_user_point).text = if(TextUtils.isEmpty(integralPoint) || (integralPoint?.toInt() ?: 0) <= 0 ) "0" else integralPoint
        // The expiry tip is hidden when the expiring point value is null, empty or "0", matching
        // the condition in the block below.
        findViewById<TextView>(R.id.tv_user_point_tip).visibility = if(UserManager.getInstance().userMemberInfo?.expirePoint?.point.isNullOrEmpty() || "0" == UserManager.getInstance().userMemberInfo?.expirePoint?.point)  View.GONE else View.VISIBLE
        UserManager.getInstance().userMemberInfo?.expirePoint?.let {
            if(!it.point.isNullOrEmpty() && "0" != it.point){
                // The first "@@" in the note takes the point count and the next one takes the
                // date. For example, the note "@@ points expire on @@" with point 50 and date D
                // becomes "50 points expire on D", and then the point text is coloured.
                var message = it.note?.replaceFirst("@@", it.point!!)
                message = message?.replaceFirst("@@", "${it.date}")
                findViewById<TextView>(R.id.tv_user_point_tip).text = RichTextUtil.getKeywordColorString(message, "${it.point}", getcolor(R.color.color_fe759e))
            }
        }
    }

    /**
     * 跳转日志
     */
    override fun jumpToRecordActivity() {
        val tip = getString(R.string.user_point_exchange_success_jump_log)
        showCenterToast(tip)

        val rvExchangeList = findViewById<RecyclerView>(R.id.rv_exchange_list)
        // Waits 2000 ms so the toast can be seen before leaving, and skips the jump if the
        // activity is finishing or destroyed by then.
        rvExchangeList?.postDelayed({
            if (!isDestroyed && !isFinishing) {
                // 在这里执行跳转到"兑换记录"页面的逻辑
                activity?.runOnUiThread {
                    UserPointExchangeRecordActivity.start(activity)
                }
            }
        }, 2000)
    }

    /**
     * 跳转优惠券
     */
    override fun jumpToCouponsActivity() {
        val tip = getString(R.string.user_point_exchange_success_jump_coupons)
        showCenterToast(tip)

        val rvExchangeList = findViewById<RecyclerView>(R.id.rv_exchange_list)
        // Same delayed and guarded pattern as jumpToRecordActivity, but it opens the coupon list.
        rvExchangeList?.postDelayed({
            if (!isDestroyed && !isFinishing) {
                // 在这里执行跳转到"我的优惠券"页面的逻辑
                activity?.runOnUiThread {
                    startActivity(Intent(activity, CouponActivity::class.java))
                }
            }
        }, 2000)
    }

    /**
     * A single toast is kept and reused, so repeated messages update one instance rather than
     * creating new ones.
     */
    private var centerToast: Toast? = null

    /**
     * 提示
     */
    fun showCenterToast(message: String) {
        // Only the first call builds the centred toast with its custom layout; later calls just
        // replace the text in tv_text and show it again.
        if (centerToast == null) {
            centerToast = Toast(activity).apply {
                setGravity(Gravity.CENTER, 0, 0)
            }
            val layout = LayoutInflater.from(this).inflate(R.layout.layout_custom_toast, null)

            centerToast?.view = layout
        }

        val toastTextView = centerToast?.view?.findViewById<TextView>(R.id.tv_text)
        toastTextView?.text = message

        centerToast?.show()
    }

}
