/*
 * Shows one skin-care plan: its content block, a count of check-in days, a week row of check-in
 * cells and a slide-to-check-in rail, with entry points for reminders and sharing. initData reads
 * the "id" argument into planId and loads the plan. The load's success branch fills the content
 * area by contentType, then the count text, then the rail state through refreshslide, then the
 * week grid through initRecycleView. onResume fetches the reminder entity into
 * beautySkinUserNoticeDtoEntity, and both the plan load and a successful check-in read it to
 * decide whether to ask for notification permission. Sliding the rail opens a sign-in dialog whose
 * submission posts a check-in and, on success, reloads the plan.
 */
package com.dorrefen.kotlin.ui.skincareplan

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.bean.BeautySkinPlanContentByBspIdEntity
import com.dorrefen.foreoasianapp.bean.BeautySkinUserNoticeDtoEntity
import com.dorrefen.foreoasianapp.bean.RqUserClockBeautySkinPlanEntity
import com.dorrefen.foreoasianapp.bean.UserClockBeautySkinPlanEntity
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.GlideUtils
import com.dorrefen.foreoasianapp.utils.GsonUtil
import com.dorrefen.foreoasianapp.utils.JumpUtils
import com.dorrefen.bleforeo.utils.Logger
import com.dorrefen.foreoasianapp.utils.TimeUtil
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.foreoasianapp.utils.anim.RxAnimationTool
import com.dorrefen.foreoasianapp.widget.dialog.ShareDialogSkinCareYOUMENG
import com.dorrefen.foreoasianapp.widget.dialog.SkinCareNotifyPermissionDialog
import com.dorrefen.foreoasianapp.widget.dialog.SkinCareSigninDialog
import com.dorrefen.kotlin.base.KBaseFragment
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.fragment_skincareplan_desc.*
import rx.Subscriber

class SkinCarePlanDescFragment : KBaseFragment() {
    /**
     * Java callers set this property through setId(); Kotlin code uses the name planId.
     */
    @set:JvmName("setId")
    var planId: String? = null
    /**
     * Holds the last successfully loaded plan data. It is null until the first load succeeds, and
     * toShare passes it to the share dialog and reads the day count from it.
     */
    var data: BeautySkinPlanContentByBspIdEntity.DataBean? = null

    /**
     * Set only when the reminder request succeeds, even if its data is null. A failed request
     * keeps the entity from an earlier onResume.
     */
    var beautySkinUserNoticeDtoEntity: BeautySkinUserNoticeDtoEntity? = null
    override fun getContentLayout(): Int {
        return R.layout.fragment_skincareplan_desc
    }

    override fun initView() {
        initTitle()

        // The check-in state is unknown until the plan loads, so the rail stays hidden but keeps
        // its space; refreshslide makes it visible.
        slide_rail.setVisibility(View.INVISIBLE)
        // Adds the underline flag by replacing the paint's whole flag set, so antialiasing is
        // switched back on in the next line.
        tv_open_skin_card_hint.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
        tv_open_skin_card_hint.getPaint().setAntiAlias(true)//抗锯齿
        tv_open_skin_card_hint.setOnClickListener {
            checkNotifyStatus()
        }
        mgifImageView.setOnClickListener {
            toShare()
        }
    }


    override fun initData() {
        // The plan id comes from the "id" argument, and every request and the notify-settings
        // screen reuse it.
        planId = arguments?.getString("id")
        getBeautySkinPlanContentByBspId()
    }

    override fun onResume() {
        super.onResume()
        // Closes a share dialog still open from before the fragment was left. The reminder is then
        // fetched again on every resume, so the hint text shows any change made while the fragment
        // was hidden.
        shareDialogSkinCareYOUMENG?.dismiss()
        getBeautySkinUserNotice()
    }

    override fun onDestroy() {
        // The gift animators repeat without end, so they are cancelled here; otherwise they would
        // keep running after the views are gone.
        gifAnimators.forEach { it.cancel() }
        gifAnimators.clear()
        super.onDestroy()
    }

    private fun initTitle() {
        val top_bar: View = findViewById(R.id.topBar)
        top_bar.setBackgroundResource(R.color.transparent)
        val topBarManage = TopBarManager(activity, top_bar)
        // The back icon hands off to the activity's back handling rather than popping anything
        // itself.
        topBarManage.setLeftBackIcon(true, {
            activity.onBackPressed()
        })
        topBarManage.setTitleStyled(true, "美肤计划", resources.getColor(R.color.black))
        topBarManage.setLeftBackBlack()
    }

    /**
     * A new adapter replaces this one each time initRecycleView runs, that is, on every successful
     * plan load.
     */
    private var mAdapter: BaseQuickAdapter<BeautySkinPlanContentByBspIdEntity.DataBean.UserWeekClockListBean, BaseViewHolder>? = null

    /**
     * Tracks every running gift animation from the current adapter, so all of them can be
     * cancelled together when the grid is rebuilt or the fragment is destroyed.
     */
    private val gifAnimators = ArrayList<Animator>()

    private fun initRecycleView(userWeekClockList: List<BeautySkinPlanContentByBspIdEntity.DataBean.UserWeekClockListBean>) {
        // The previous adapter's cells are about to be dropped, so their endless animations are
        // stopped first.
        gifAnimators.forEach { it.cancel() }
        gifAnimators.clear()
        mAdapter = object : BaseQuickAdapter<BeautySkinPlanContentByBspIdEntity.DataBean.UserWeekClockListBean, BaseViewHolder>(R.layout.item_skin_card_signin) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: BeautySkinPlanContentByBspIdEntity.DataBean.UserWeekClockListBean) {
//                打卡状态：true 已打卡；false
                if (item.isIsClock) {
                    helper.setImageResource(R.id.iv_status_view, R.drawable.icon_skin_card_dk_select)
                } else {
                    helper.setImageResource(R.id.iv_status_view, R.drawable.icon_skin_care_dk_unselect)
                }
                // Both connector lines are reset to visible before one is hidden, because a
                // recycled cell may still have a line hidden from its previous position.
                helper.getView<View>(R.id.iv_line_left).setVisibility(View.VISIBLE)
                helper.getView<View>(R.id.iv_line_right).setVisibility(View.VISIBLE)
                // For a list of seven days, position 0 hides its left line and position 6 hides
                // its right line, so the connectors do not run past the row's ends.
                if (helper.layoutPosition == 0) {
                    helper.getView<View>(R.id.iv_line_left).setVisibility(View.INVISIBLE)
                } else if (helper.layoutPosition == userWeekClockList.size - 1) {
                    helper.getView<View>(R.id.iv_line_right).setVisibility(View.INVISIBLE)
                }

                helper.setText(R.id.tv_time, TimeUtil.getWeek(item.getClockDay()))
                val gifView = helper.getView<View>(R.id.iv_gif_view)
                (gifView.getTag(R.id.iv_gif_view) as? Animator)?.let {
                    it.cancel()
                    gifAnimators.remove(it)
                }
                gifView.setTag(R.id.iv_gif_view, null)
                // The gift icon is shown only for days whose item carries a gift; the rest of the
                // gift handling is skipped for other days.
                helper.setVisible(R.id.iv_gif_view, item.isIsGift)
                if (item.isIsGift) {
                    val animationXY = RxAnimationTool.tada(gifView)
                    // A repeat count of -1 is ValueAnimator's infinite value, so the animation
                    // loops until cancelled. That is why it is kept both in the tag and in
                    // gifAnimators.
                    animationXY.setRepeatCount(-1)
                    animationXY.start()
                    gifView.setTag(R.id.iv_gif_view, animationXY)
                    gifAnimators.add(animationXY)
                    // Tapping the cell background shows the item's gift text in a popup that
                    // points down at the cell from above.
                    var view: View = helper.getView(R.id.rl_c_bg)
                    view.setOnClickListener { view ->

                        val giftTextView = TextView(context)
                        giftTextView.setLineSpacing(QMUIDisplayHelper.dp2px(context, 4).toFloat(), 1f)
                        val padding = QMUIDisplayHelper.dp2px(context, 5)
                        giftTextView.setPadding(padding * 2, padding, padding * 2, padding)
                        giftTextView.setText(item.giftTxt)
                        giftTextView.setTextColor(Color.BLACK)
                        // The skin builder pins the text colour to black under QMUI skinning. It
                        // is released right after use, as its acquire/release pairing expects.
                        val builder = QMUISkinValueBuilder.acquire()
                        builder.textColor(Color.BLACK)
                        QMUISkinHelper.setSkinValue(giftTextView, builder)
                        builder.release()
                        var mNormalPopup: QMUIPopup? = null
                        mNormalPopup = QMUIPopups.popup(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                .preferredDirection(QMUIPopup.DIRECTION_TOP)
                                .view(giftTextView)
                                .bgColor(getcolor(R.color.colorfff6f9))
                                .borderColor(getcolor(R.color.colorffb9ce))
                                .edgeProtection(QMUIDisplayHelper.dp2px(context, 10))
                                .offsetX(QMUIDisplayHelper.dp2px(context, 10))
                                .offsetYIfTop(QMUIDisplayHelper.dp2px(context, 10))
                                .offsetYIfBottom(QMUIDisplayHelper.dp2px(context, 10))
                                .radius(8)
                                .shadow(true)
                                .arrow(true)
                                .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                                .onDismiss { }
                                .show(view)
                        // The timer is given 3000 and a block that dismisses the popup, so the
                        // popup closes on its own without a second tap.
                        timer(3000) {
                            mNormalPopup?.dismiss()
                        }
                    }
                }
            }
        }
        // Seven spans give one column per weekday. Seven items fill a single row, and an eighth
        // would wrap to a second row.
        val layoutManager = object : GridLayoutManager(activity, 7) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(mAdapter)
        // The list is set after the adapter is attached, so the cells bind as soon as the data
        // arrives.
        mAdapter?.setList(userWeekClockList)
    }

    private fun refreshTopTextView(data: BeautySkinPlanContentByBspIdEntity.DataBean) {

        // The count is compared as a string. For "12" the lead text, the count 12 and the unit are
        // shown; for "0" a prompt is shown and the count and unit views are set to GONE so they
        // take no space. A null count is not equal to "0", so it takes the first branch.
        if ("0" != data.getBspClockCount()) {
            tv_charm_value_desc.setText("您已累计美肤")
            tv_charm_value_count.setText(data.getBspClockCount())
            tv_charm_value_desc_tian.setText("天")
            tv_charm_value_count.setVisibility(View.VISIBLE)
            tv_charm_value_desc_tian.setVisibility(View.VISIBLE)
        } else {
            tv_charm_value_desc.setText("快来唤醒肌肤活力吧")
            tv_charm_value_count.setText("")
            tv_charm_value_desc_tian.setText("")
            tv_charm_value_count.setVisibility(View.GONE)
            tv_charm_value_desc_tian.setVisibility(View.GONE)
        }
    }


    //    是否打卡刷新布局
    fun refreshslide(isClockToday: Boolean) {
        // Called after each plan load and after each check-in result. It switches the rail between
        // its checked-in state and its ready-to-slide state.
        Logger.d("refreshslide refreshslide:" + isClockToday)
        slide_rail.setVisibility(View.VISIBLE)
        if (isClockToday) {
            // In the checked-in state the rail is held unlocked with the lock hidden. The label is
            // given a delay of 10000 ms, and tapping the label opens sharing.
            slide_rail.setUnlock(true)
            lock_btn.setVisibility(View.INVISIBLE)
            mgifImageView.setImageResource(R.drawable.icon_skincare_signin_img)
            tv_slide_rail_content.setText("今日已打卡")
            tv_slide_rail_content.setDelayMilliseconds(1000 * 10)
            tv_slide_rail_content.setOnClickListener {
                toShare()
            }
        } else {
            // reset returns the rail to its locked start, and the callback fires when the user
            // slides it, which opens the sign-in dialog.
            slide_rail.reset()
            lock_btn.setVisibility(View.VISIBLE)
            mgifImageView.setImageResource(R.drawable.icon_skincare_first_desc)
            tv_slide_rail_content.setText("    右滑打卡")
            slide_rail.setCallback {
                showSignInDialog()
            }
        }


    }

    fun checkNotifyStatus() {
        // This checks whether the app's notifications are enabled at system level. If they are
        // off, the user is sent to the permission dialog instead of the reminder settings.
        var areNotificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        if (!areNotificationsEnabled) {
            showNeedPermissinDialog()
        } else {
            val args = Bundle()
            // The settings screen gets the plan id under the same "id" key this fragment reads.
            args.putString("id", planId)
            startContainerActivity(SkinCareNotifySettingFragment::class.java.canonicalName, args)
        }
    }

    var skinCareNotifyPermissionDialog: SkinCareNotifyPermissionDialog? = null
    fun showNeedPermissinDialog() {
        // A new dialog is created on each call, and the field keeps the latest one, so the
        // listener's dismiss calls act on this instance.
        skinCareNotifyPermissionDialog = SkinCareNotifyPermissionDialog(activity)
        skinCareNotifyPermissionDialog?.show()
        skinCareNotifyPermissionDialog?.setListener(object : SkinCareNotifyPermissionDialog.DialogListener {
            override fun onDone() {
                skinCareNotifyPermissionDialog?.dismiss()
                toSetting()
            }

            override fun cancel() {
                skinCareNotifyPermissionDialog?.dismiss()
            }
        })
    }

    fun toSetting() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // This action string opens the system's app-details page. The "package" Uri names this
        // app, so the user can turn notifications on there.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null))
        activity.startActivity(intent)
    }

    /**
     * 打卡的dialog
     */
    private fun showSignInDialog() {
        val rqEntity = RqUserClockBeautySkinPlanEntity()
        // The request carries the plan id now; the chosen clock words are added only when the
        // dialog is confirmed.
        rqEntity.beautySkinId = planId
        var dialog = SkinCareSigninDialog(activity)
        dialog.show()
        dialog.setListener(object : SkinCareSigninDialog.DialogListener {
            override fun onDone(list: MutableList<String>?) {
                // The words picked in the dialog become the check-in's clock words and are also
                // sent as the analytics tag.
                rqEntity.clockWord = list
                HomeAboutBiz(activity).userClockBeautySkinPlan(UserManager.getInstance().getToken(), rqEntity)
                        .subscribe(object : Subscriber<UserClockBeautySkinPlanEntity>() {
                            // onCompleted runs after onNext only when the stream ends normally. It
                            // closes the dialog and logs the check-in with the plan name, the plan
                            // id and the words serialised to JSON. planId must be non-null here,
                            // as the !! throws otherwise.
                            override fun onCompleted() {
                                dialog.dismiss()
                                val params = kotlin.collections.HashMap<String, String>()
                                params["planName"] = "标准美肤计划"
                                params.put("planId", planId!!)
                                val tag = GsonUtil.GsonString(list)
                                params.put("tag", tag)
                                MobclickAgent.onEvent(activity, "SkincarePlan.Clockln", params)
                            }

                            override fun onError(e: Throwable) {
                                // On a request failure the dialog closes and the rail goes back to
                                // its locked start, so the user can slide again.
                                dialog.dismiss()
                                refreshslide(false)
                                DToast.showShort(R.string.request_error)
                            }

                            override fun onNext(entity: UserClockBeautySkinPlanEntity) {
                                if (entity.isSuccess) {
                                    // The rail moves to the checked-in state at once. The plan is
                                    // then reloaded, and that load sets the rail again from the
                                    // server's state and rebuilds the week grid.
                                    refreshslide(true)
                                    getBeautySkinPlanContentByBspId()
                                    DToast.msg2ColorToast("打卡成功", "", 0)
                                    // The permission prompt appears only when the stored reminder
                                    // has isDeleted equal to 1 and system notifications are off.
                                    if (beautySkinUserNoticeDtoEntity?.data != null
                                            && beautySkinUserNoticeDtoEntity?.isSuccess == true
                                            && beautySkinUserNoticeDtoEntity?.data?.getIsDeleted() == 1) {
                                        val areNotificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
                                        if (!areNotificationsEnabled) {
                                            showNeedPermissinDialog()
                                        }
                                    }


                                } else {
                                    // A rejected check-in resets the rail and shows the first
                                    // server error.
                                    refreshslide(false)
                                    DToast.showShort(entity.errors[0].message)
                                }
                            }
                        })
            }

            override fun cancel() {
                // Cancelling also resets the rail, because the slide has already reached its end
                // by the time the dialog opened.
                dialog.dismiss()
                refreshslide(false)
            }
        })
    }

    /**
     * Kept as a field so onResume can dismiss whichever share dialog was opened last.
     */
    var shareDialogSkinCareYOUMENG: ShareDialogSkinCareYOUMENG? = null
    fun getBeautySkinPlanContentByBspId() {
        HomeAboutBiz(activity).getBeautySkinPlanContentByBspId(UserManager.getInstance().getToken(), planId)
                .subscribe(object : Subscriber<BeautySkinPlanContentByBspIdEntity>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(entity: BeautySkinPlanContentByBspIdEntity) {
                        if (entity.isSuccess) {
                            // The content block depends on contentType. For "video" an image and a
                            // tips block are shown, and tapping the image plays the URL in
                            // contentVideoImg. For "txt" the image becomes a background and the
                            // contentVideoImg field is shown as text. Any other type hides both
                            // layouts, but the rest of the update still runs.
                            if ("video" == entity.data?.beautySkinPlanContentDto?.contentType) {
                                val contentImg = entity.data?.beautySkinPlanContentDto?.contentImg
                                GlideUtils.loadUrlImgAndGIF(activity, contentImg, iv_content)
                                val tipsImg = entity.data?.beautySkinPlanContentDto?.tipsImg
                                GlideUtils.loadUrlImgAndGIF(activity, tipsImg, iv_tipsImg)
                                tv_tipsDesc.setText(entity.data?.beautySkinPlanContentDto?.tipsDesc)
                                rl_video_type.setVisibility(View.VISIBLE)
                                rl_text_type.setVisibility(View.GONE)
                                iv_content.setOnClickListener {
                                    val url: String? = entity.data?.beautySkinPlanContentDto?.contentVideoImg
                                    // An empty URL shows a toast instead of opening the player.
                                    if (!TextUtils.isEmpty(url)) {
                                        JumpUtils.goToVideoPlayer(activity, iv_content, url!!)
                                    } else {
                                        DToast.showShort("视频地址不能为空")
                                    }
                                }
                            } else if ("txt" == entity.data?.beautySkinPlanContentDto?.contentType) {
                                rl_video_type.setVisibility(View.GONE)
                                rl_text_type.setVisibility(View.VISIBLE)
                                val contentImg = entity.data?.beautySkinPlanContentDto?.contentImg
                                GlideUtils.loadUrlImgAndGIF(activity, contentImg, iv_ll_content_bg)
                                val content = entity.data?.beautySkinPlanContentDto?.contentVideoImg
                                tv_skin_care_tips.setText(content)
                                tv_tipsDesc.setText(entity.data?.beautySkinPlanContentDto?.tipsDesc)
                            } else {
                                rl_video_type.setVisibility(View.GONE)
                                rl_text_type.setVisibility(View.GONE)
                            }

                            // data is stored before the views refresh, so a share started
                            // afterwards uses this load's values.
                            data = entity.data
                            refreshTopTextView(entity.data)

                            refreshslide(entity.data.isIsClockToday)

                            var userWeekClockList = entity.data.userWeekClockList
                            // The grid is rebuilt from scratch on every load, together with its
                            // animations.
                            initRecycleView(userWeekClockList)

                            // After a load that shows today as checked in, the same reminder and
                            // notification check as after a check-in decides whether to ask for
                            // permission.
                            if (beautySkinUserNoticeDtoEntity != null
                                    && beautySkinUserNoticeDtoEntity?.data != null
                                    && beautySkinUserNoticeDtoEntity?.data?.getIsDeleted() == 1
                                    && entity.data.isIsClockToday) {
                                val areNotificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
                                if (!areNotificationsEnabled) {
                                    showNeedPermissinDialog()
                                }
                            }

                        } else {
                            DToast.showShort(entity.errors[0].message)

                        }
                    }
                })
    }


    private fun toShare() {
        // A new share dialog is built each time from the current plan data. Its listener closes it
        // after a share, after a save to the album, or on cancel.
        val shareDialog = ShareDialogSkinCareYOUMENG(activity, data)
        shareDialogSkinCareYOUMENG = shareDialog
        shareDialog.setListener(object : ShareDialogSkinCareYOUMENG.ShareDialogListener {
            override fun shareSuccess() {
                shareDialogSkinCareYOUMENG?.dismiss()
            }

            override fun saveAlbumSuccess() {
                DToast.showLong("保存成功")
                shareDialogSkinCareYOUMENG?.dismiss()
            }

            override fun onCancel() {
                shareDialogSkinCareYOUMENG?.dismiss()
            }

            override fun shareStart() {
            }

        })
        shareDialogSkinCareYOUMENG?.show()

        // The analytics event records the plan id and the day count. planId, data and its clock
        // count must all be non-null here, as the !! calls throw otherwise.
        val coverParams = kotlin.collections.HashMap<String, String>()
        coverParams["planName"] = "标准美肤计划"
        coverParams.put("planId", planId!!)
        coverParams.put("dayCount", data?.getBspClockCount()!!)
        MobclickAgent.onEvent(activity, "SkincarePlan.ShowShareImage", coverParams)
    }

    /**
     * 获取美肤提醒信息
     */
    private fun getBeautySkinUserNotice() {
        HomeAboutBiz(activity).getBeautySkinUserNotice(UserManager.getInstance().getToken(), planId)
                .subscribe(object : Subscriber<BeautySkinUserNoticeDtoEntity>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(entity: BeautySkinUserNoticeDtoEntity) {
                        // A successful response is stored even when its data is null, so the later
                        // permission checks see that no reminder data exists.
                        if (entity.isSuccess) {
                            beautySkinUserNoticeDtoEntity = entity
                            if (entity.data != null) {
                                // An isDeleted value of 1 is the only case that shows the daily
                                // reminder time, formatted from the notice date by TimeUtil. Every
                                // other case shows the prompt to open reminders.
                                if (entity.data?.getIsDeleted() == 1) {
                                    val reminderTime = TimeUtil.getPlayTime(entity.data?.getNoticeDate())
                                    tv_open_skin_card_hint.setText("每天：" + reminderTime)
                                } else {
                                    tv_open_skin_card_hint.setText("去开启美肤提醒")

                                }
                            } else {
                                tv_open_skin_card_hint.setText("去开启美肤提醒")
                            }
                        } else {
                            // A failed response shows the first server error and leaves the
                            // previously stored entity unchanged.
                            DToast.showShort(entity.errors[0].message)
                        }
                    }
                })
    }
}
