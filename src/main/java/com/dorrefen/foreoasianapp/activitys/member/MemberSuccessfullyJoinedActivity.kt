/*
 * Shows the screen that confirms a membership purchase or renewal and plays an entrance animation.
 * onCreate sets the layout, then initTitle fills the top bar and text views from the
 * SUCCESSFUL_TITLE and EXPIRED_DATE extras, and initListener wires the two buttons. startAnim then
 * animates the views once they have been measured, and an analytics event is logged. The back key
 * is swallowed, so the user leaves only through the shop button.
 */
package com.dorrefen.foreoasianapp.activitys.member

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import com.dorrefen.foreoasianapp.AppConstants
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity
import com.dorrefen.foreoasianapp.base.rxevent.RxBus
import com.dorrefen.foreoasianapp.bean.ChangeEvent
import com.dorrefen.foreoasianapp.utils.DateUtils
import com.dorrefen.foreoasianapp.utils.DisplayUtils
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils
import com.dorrefen.kotlin.base.KBaseActivity
import kotlinx.android.synthetic.main.activity_member_successfully_joined.*

class MemberSuccessfullyJoinedActivity : KBaseActivity() {

    companion object {
        /**
         * These extra keys are read by initTitle. start() sets neither of them, so a launch
         * through start() keeps the layout's default texts.
         */
        const val SUCCESSFUL_TITLE = "successful_title"
        const val EXPIRED_DATE = "expired_date"

        fun start(context: Context) {
            context.startActivity(Intent(context, MemberSuccessfullyJoinedActivity::class.java))
        }

    }

    override fun isStateBarTransparent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_member_successfully_joined)
        initTitle()
        initListener()
        startAnim()
        UmAnalyzeUtils.logEvent(activity, "joinM.success")
    }

    /**
     * 播放动画
     */
    private fun startAnim() {
        val imageViewY = iv_join_successfully_bg.y
        // post() defers the work until after layout, when the image's height is known. Before
        // that, height reads as 0.
        iv_join_successfully_bg.post {
            cl_join_successfully.layoutParams.height = iv_join_successfully_bg.height
            // The image slides up from a Y equal to its own height to 7 dp. For example, a 600 px
            // image at density 3 moves from y=600 to y=21 over 1000 ms.
            val imageViewPvh1 = ObjectAnimator.ofFloat(
                iv_join_successfully_bg, "Y", 1.0f * iv_join_successfully_bg.height,
                1.0f * DisplayUtils.dp2px(activity, 7f)
            );
            imageViewPvh1.duration = 1000

            val titleAlphaAnim = ObjectAnimator.ofFloat(
                tv_join_successfully_title, "Alpha", 0.0f, 1.0f
            );
            val textAlphaAnim = ObjectAnimator.ofFloat(
                tv_join_successfully_desc, "Alpha", 0.0f, 1.0f
            );
            // The title and description fade in together. They are made visible only when the fade
            // starts, so they don't show before their alpha animation begins.
            val animatorSet = AnimatorSet();
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    tv_join_successfully_title.visibility = View.VISIBLE
                    tv_join_successfully_desc.visibility = View.VISIBLE
                }
            })
            animatorSet.playTogether(titleAlphaAnim, textAlphaAnim)
            // The duration set on the AnimatorSet applies to each child, so both fades take 600
            // ms.
            animatorSet.duration = 600;

            val myRightAlphaAnim = ObjectAnimator.ofFloat(
                ll_my_rights, "Alpha", 0.0f, 1.0f
            );
            myRightAlphaAnim.duration = 600
            myRightAlphaAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    ll_my_rights.visibility = View.VISIBLE
                }
            })
            val animatorPlaySquentiallySet = AnimatorSet();
            // The three steps run one after another: 1000 ms slide, 600 ms text fade, 600 ms
            // rights fade, for 2200 ms in all.
            animatorPlaySquentiallySet.playSequentially(imageViewPvh1, animatorSet, myRightAlphaAnim)
            animatorPlaySquentiallySet.start()
        }
    }

    private fun initListener() {
        // The shop tab is selected in two ways: a ChangeEvent is sent over RxBus, and MainActivity
        // is started with the "RadioButtonId" extra. This screen then finishes.
        btn_shop_goods.setOnClickListener {
            RxBus.send(ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_shop_page))
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("RadioButtonId", R.id.rb_shop_page)
            activity.startActivity(intent)
            finish()
            UmAnalyzeUtils.logEvent(
                activity,
                "joinM.nextStep",
                UmAnalyzeUtils.generateUmParams(Pair("nextStep", "选商品"))
            )
        }
        // This opens the member center without finishing, so this screen stays underneath it.
        btn_my_rights.setOnClickListener {
            MemberCenterActivity.start(activity)
            UmAnalyzeUtils.logEvent(
                activity,
                "joinM.nextStep",
                UmAnalyzeUtils.generateUmParams(Pair("nextStep", "我的权益"))
            )
        }
    }

    //捕捉返回键的方法
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true without calling super consumes the back key, so the back key never closes
        // this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //监控/拦截/屏蔽返回键
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initTitle() {
        val title: View = findViewById(R.id.topBar)
        val topBarManage = TopBarManager(activity, title)
        val successfulTitle: String? = intent.getStringExtra(SUCCESSFUL_TITLE)
        val expiredDate: String? = intent.getStringExtra(EXPIRED_DATE)

        // A title equal to the purchase string gives the "join" top-bar text; any other non-empty
        // title gives the "renew" text. In both cases the title view shows the extra itself.
        if (!successfulTitle.isNullOrEmpty()) {
            if (successfulTitle == getString(R.string.member_center_successful_purchase)) {
                topBarManage.setTitleStyled(
                    true,
                    "加入会员",
                    resources.getColor(R.color.black)
                )
            } else {
                topBarManage.setTitleStyled(
                    true,
                    "续费会员",
                    resources.getColor(R.color.black)
                )
            }

            tv_join_successfully_title.text = successfulTitle
        }
        // The extra is parsed as epoch milliseconds, and a non-numeric value throws
        // NumberFormatException. For example, 1,700,000,000,000 becomes 1,731,536,000,000 before
        // it is formatted.
        if (!expiredDate.isNullOrEmpty()) {
            // 到期日加一年（365 天）
            val msToDate = DateUtils.ms2DateChineseDay(expiredDate.toLong() + 31536000000L)
            tv_join_successfully_desc.text = getString(R.string.member_center_expended_expired, msToDate)
        }
    }
}
