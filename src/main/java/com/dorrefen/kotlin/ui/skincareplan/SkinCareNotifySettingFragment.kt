/*
 * Lets the user switch a daily reminder for one skin-care plan on or off, pick its hour and half
 * hour, and save it to the server. Each time the screen resumes it loads the plan's notice by the
 * id in its arguments. The reply sets the switch, fills the time wheels, and decides whether
 * saving edits the existing notice or adds a new one. Only after that reply is the top bar and its
 * save action built. The chosen wheel values are kept as strings and turned into a timestamp when
 * a request is sent, and back presses are checked against the loaded state before leaving.
 */
package com.dorrefen.kotlin.ui.skincareplan

import android.text.TextUtils
import android.view.View
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.bean.AppNoticePlayEntity
import com.dorrefen.foreoasianapp.bean.BeautySkinUserNoticeDtoEntity
import com.dorrefen.foreoasianapp.bean.RqAddAppNoticePlayEntity
import com.dorrefen.foreoasianapp.bean.RqAppNoticePlayEntity
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.fragment.backhand.FragmentBackHandler
import com.dorrefen.foreoasianapp.listener.OnSurePressListener
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.DateUtils
import com.dorrefen.bleforeo.utils.Logger
import com.dorrefen.foreoasianapp.utils.TimeUtil
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.foreoasianapp.widget.dialog.ConnectiProblemDialog
import com.dorrefen.kotlin.base.KBaseFragment
import kotlinx.android.synthetic.main.fragment_skincareplan_notify_setting.*
import rx.Subscriber

/**
 * Being a FragmentBackHandler sends the system back key through interceptBackPressed, so the same
 * change check runs as for the top bar back icon.
 */
class SkinCareNotifySettingFragment : KBaseFragment(), View.OnClickListener, FragmentBackHandler {

    private var beautySkinId: String? = null
    private var noticeId: String? = null
    private var beautySkinUserNoticeDtoEntity: BeautySkinUserNoticeDtoEntity? = null
    /**
     * True only when the loaded notice has an id and isDeleted equal to 1. It makes saving edit
     * noticeId instead of adding to beautySkinId, and on back it stands for the switch state that
     * was loaded.
     */
    private var isChangeFlag: Boolean = false
    override fun getContentLayout(): Int {
        return R.layout.fragment_skincareplan_notify_setting
    }

    var manage: TopBarManager? = null
    /**
     * Rebuilt by getDateForApi only when both the hour and minute strings are non-empty; otherwise
     * the previous value, first null, is sent on to DateUtils.
     */
    private var noticeDateString: String? = null

    override fun initView() {
        cb_sound_control.setOnClickListener(this)
        // Starts off with the wheels hidden; the real state is applied once
        // getBeautySkinUserNotice gets a reply.
        cb_sound_control.isChecked = false
        optionspicker.visibility = View.GONE
    }

    override fun initData() {
        beautySkinId = arguments?.getString("id")
        Logger.d("美肤计划Id:$beautySkinId")
    }

    /**
     * Reloads on every resume, so changes made on the server while this screen was hidden are
     * picked up; with no id there is nothing to load and the screen closes.
     */
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(beautySkinId)) {
            getBeautySkinUserNotice()
        } else {
            DToast.showLong("id为空")
            finish()
        }
    }

    /**
     * Called only from a successful load, so the top bar does not exist before the first reply.
     * Both branches install the same add-or-edit action, and only the save button's visibility
     * follows the switch.
     */
    private fun initTitle() {
        val topBar: View = findViewById(R.id.topBar)
        topBar.setBackgroundResource(R.color.transparent)
        manage = TopBarManager(this.activity, topBar)
        manage?.setLeftBackIcon(true
        ) { onBackBNtBackPressed() }
        manage?.setTitleStyled(true, "美肤提醒", resources.getColor(R.color.black))
        manage?.setLeftBackBlack()

        if (cb_sound_control.isChecked) {
            manage!!.setRightTextWithSize(
                View.VISIBLE,
                0,
                getcolor(R.color.app_color_ff9ec1),
                16,
                "保存"
            ) {
                if (isChangeFlag) {
                    editBeautySkinUserNotice(noticeId)
                } else {
                    addBeautySkinUserNotice(beautySkinId)
                }
            }
        } else {
            manage!!.setRightTextWithSize(
                View.GONE,
                0,
                getcolor(R.color.app_color_ff9ec1),
                16,
                "保存"
            ) {
                if (isChangeFlag) {
                    editBeautySkinUserNotice(noticeId)
                } else {
                    addBeautySkinUserNotice(beautySkinId)
                }

            }
        }
    }

    /**
     * Filled by setNPicker from the loaded time or the 21:00 default, then by the wheel listeners.
     * The first one is written only when its wheel is moved and is never sent to the server.
     */
    private var wheelView1DateString: String? = null
    private var wheelView2DateString: String? = null
    private var wheelView3DateString: String? = null

    /**
     * Joins the value from TimeUtil.getTimeByDay, a space and "hour:minute" from the wheels. For
     * example, the wheels on "07" and "30" give that value followed by " 07:30", which DateUtils
     * then turns into milliseconds.
     */
    private fun getDateForApi(): Long {

        if (!TextUtils.isEmpty(wheelView2DateString) && !TextUtils.isEmpty(
                wheelView3DateString
            )
        ) {
            noticeDateString =
                TimeUtil.getTimeByDay() + " " + "$wheelView2DateString:$wheelView3DateString"
        }
        return DateUtils.dateToTimestampMs2(noticeDateString)
    }

    /**
     * Sends only the plan id and time, with no switch value, because it is reached only from the
     * save button, which is shown only while the switch is on.
     */
    private fun addBeautySkinUserNotice(beautySkinId: String?) {
        showLoading()
        val appNoticePlayEntity =
            RqAddAppNoticePlayEntity(beautySkinId, getDateForApi())
        HomeAboutBiz(activity).addBeautySkinUserNotice(
            UserManager.getInstance().token,
            appNoticePlayEntity
        ).subscribe(object : Subscriber<AppNoticePlayEntity?>() {
            override fun onCompleted() {
                dismissLoading()
            }

            override fun onError(e: Throwable) {
                dismissLoading()
                DToast.showShort("设置失败")
            }

            override fun onNext(entity: AppNoticePlayEntity?) {
                // On failure, the first server error message is shown and the screen stays open.
                // onError hides the loading view and shows a failure message.
                if (entity!!.isSuccess) {
                    DToast.showShort("设置成功")
                    finish()
                } else {
                    DToast.showShort((entity.errors[0] as AppNoticePlayEntity.ErrorsBean).message)
                }
            }
        })
    }

    private fun editBeautySkinUserNotice(s: String?) {
        showLoading()
        val dateForApi = getDateForApi()
        Logger.d("当日时间戳：$dateForApi")
        val appNoticePlayEntity =
            RqAppNoticePlayEntity(
                s,
                dateForApi, if (cb_sound_control.isChecked) 1 else 0
            )
        HomeAboutBiz(activity).editBeautySkinUserNotice(
            UserManager.getInstance().token,
            appNoticePlayEntity
        ).subscribe(object : Subscriber<AppNoticePlayEntity?>() {
            override fun onCompleted() {
                dismissLoading()
            }

            override fun onError(e: Throwable) {
                // On error only onError runs, not onCompleted, so the loading view is hidden here
                // as well.
                dismissLoading()
                DToast.showShort("设置失败")
            }

            override fun onNext(entity: AppNoticePlayEntity?) {
                if (entity!!.isSuccess) {
                    DToast.showShort("设置成功")
                    finish()
                } else {
                    // Like the add request, a successful edit closes the screen, including the one
                    // sent when the switch is turned off.
                    DToast.showShort((entity.errors[0] as AppNoticePlayEntity.ErrorsBean).message)
                }
            }
        })
    }

    private fun getBeautySkinUserNotice() {
        showLoading()
        HomeAboutBiz(activity).getBeautySkinUserNotice(
            UserManager.getInstance().token,
            beautySkinId
        ).subscribe(object : Subscriber<BeautySkinUserNoticeDtoEntity?>() {
            override fun onCompleted() {
                dismissLoading()
            }

            override fun onError(e: Throwable) {
                // A failed load leaves the switch off, hides the picker and builds no top bar.
                dismissLoading()
            }

            override fun onNext(entity: BeautySkinUserNoticeDtoEntity?) {
                if (entity!!.isSuccess) {
                    // Kept for onBackBNtBackPressed, which compares the current choices with this
                    // reply.
                    beautySkinUserNoticeDtoEntity = entity
                    // A notice with an id sets the wheels from its stored time; without one the
                    // wheels fall back to the default time and saving adds a new notice.
                    if (entity.data != null && !TextUtils.isEmpty(entity.data.id)) {
                        noticeId = entity.data.id
                        initCustomOptionPicker(entity.data.noticeDate)
                        if (entity.data.isDeleted == 1) {
                            cb_sound_control.isChecked = true
                            optionspicker.visibility = View.VISIBLE
                            isChangeFlag = true
                        } else {
                            cb_sound_control.isChecked = false
                            optionspicker.visibility = View.GONE
                            isChangeFlag = false
                        }
                    } else {
                        // Passing 0L selects the 21:00 default in setNPicker.
                        initCustomOptionPicker(0L)
                        isChangeFlag = false
                        cb_sound_control.isChecked = false
                        optionspicker.visibility = View.GONE
                    }
                    initTitle()
                } else {
                    DToast.showShort((entity.errors[0] as BeautySkinUserNoticeDtoEntity.ErrorsBean).message)
                }
            }
        })
    }

    /**
     * The hour wheel lists "00" to "23", so an item's index equals its hour. The minute wheel
     * offers only "00" and "30", so any saved time is shown rounded down to a half hour.
     */
    private fun initCustomOptionPicker(noticeDate: Long?) {
        val options1Items: MutableList<Any> = ArrayList()
        options1Items.add("每天")
        val options2Items: MutableList<Any> = ArrayList()
        options2Items.add("00")
        options2Items.add("01")
        options2Items.add("02")
        options2Items.add("03")
        options2Items.add("04")
        options2Items.add("05")
        options2Items.add("06")
        options2Items.add("07")
        options2Items.add("08")
        options2Items.add("09")
        options2Items.add("10")
        options2Items.add("11")
        options2Items.add("12")
        options2Items.add("13")
        options2Items.add("14")
        options2Items.add("15")
        options2Items.add("16")
        options2Items.add("17")
        options2Items.add("18")
        options2Items.add("19")
        options2Items.add("20")
        options2Items.add("21")
        options2Items.add("22")
        options2Items.add("23")
        val options3Items: MutableList<Any> = ArrayList()
        options3Items.add("00")
        options3Items.add("30")
        setNPicker(options1Items, options2Items, options3Items, noticeDate)
    }

    /**
     * A noticeDate of 0L means no time has been saved. Any other value must be non-null because it
     * is unwrapped with !! and formatted by TimeUtil.getPlayTime. The listeners are attached last,
     * so the first strings come from the assignments made here.
     */
    fun setNPicker(options1Items: List<Any>, options2Items: List<Any>, options3Items: List<Any>,  noticeDate: Long?) {
        wheelView1.adapter = ArrayWheelAdapter<Any>(options1Items)//设置选项适配器
        wheelView1.isCyclic = false //是否循环滚动
        wheelView2.isCyclic = false// 是否循环滚动
        wheelView3.isCyclic = false
        wheelView1.currentItem = 0 // 初始化时显示的数据
        wheelView2.adapter = ArrayWheelAdapter<Any>(options2Items)//设置选项适配器
        wheelView3.adapter = ArrayWheelAdapter<Any>(options3Items)
        wheelView3.currentItem = wheelView3.currentItem
        if (noticeDate == 0L) {
            //如果没有设置过，默认值21:00
            wheelView2.currentItem = 21 // 初始化时显示的数据
            wheelView3.currentItem = 0
            wheelView2DateString = wheelView2.adapter.getItem(21).toString()
            wheelView3DateString = wheelView3.adapter.getItem(0).toString()
        } else {
            //否则选择设置的默认值
            val playTime = TimeUtil.getPlayTime(noticeDate!!)
            // The part before the colon is matched against the hour items as a string. If
            // getPlayTime returned "07:45", strs[0] "07" matches index 7. A value that matches no
            // item leaves the hour wheel where it was, while wheelView2DateString still takes
            // strs[0].
            val strs = playTime.split(":".toRegex()).toTypedArray()
            Logger.d("默认返回的时间$playTime")
            Logger.d("strs[0]" + strs[0])
            Logger.d("strs[1]" + strs[1])
            for (options2Item in options2Items) {
                if (strs[0] == options2Item) {
                    wheelView2.currentItem = options2Items.indexOf(options2Item) // 初始化时显示的数据

                }
            }
            wheelView2DateString = strs[0]
            // Minutes 0 to 29 map to item 0 ("00") and 30 to 59 to item 1 ("30"). For example 45
            // gives "30", and any other number falls back to "00".
            val mWheelView3Data: Int = strs[1].toInt()
            if (mWheelView3Data in 0..29) {
                wheelView3.currentItem = 0
                wheelView3DateString = "00"
            } else if (30 <= mWheelView3Data && mWheelView3Data < 60) {
                wheelView3.currentItem = 1
                wheelView3DateString = "30"
            } else {
                wheelView3.currentItem = 0
                wheelView3DateString = "00"
            }
        }
        wheelView1.setIsOptions(true)
        wheelView2.setIsOptions(true)
        wheelView3.setIsOptions(true)
        wheelView1.setOnItemSelectedListener { index -> wheelView1DateString = wheelView1.adapter.getItem(index).toString() }
        wheelView2.setOnItemSelectedListener { index -> wheelView2DateString = wheelView2.adapter.getItem(index).toString() }
        wheelView3.setOnItemSelectedListener { index -> wheelView3DateString = wheelView3.adapter.getItem(index).toString() }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // The click arrives after the checkbox has already toggled, so isChecked is the new
            // state.
            R.id.cb_sound_control -> if (cb_sound_control.isChecked) {
                optionspicker.visibility = View.VISIBLE
                manage?.setRightTextWithSize(
                    View.VISIBLE,
                    0,
                    getcolor(R.color.app_color_ff9ec1),
                    16,
                    "保存"
                ) {
                    if (isChangeFlag) {
                        editBeautySkinUserNotice(noticeId)
                    } else {
                        addBeautySkinUserNotice(beautySkinId)
                    }

                }
            } else {
                optionspicker.visibility = View.GONE
                // Turning the switch off on an existing notice saves that at once, so it needs no
                // save button. Turning it off before anything was saved only hides the picker.
                if (isChangeFlag) {
                    editBeautySkinUserNotice(noticeId)
                }
                manage?.setRightTextWithSize(
                    View.GONE,
                    0,
                    getcolor(R.color.app_color_ff9ec1),
                    16,
                    "保存"
                ) {}
            }
            else -> {
            }
        }
    }

    override fun interceptBackPressed(): Boolean {
        onBackBNtBackPressed()
        // Returning true stops the host from doing its own back handling, so leaving always goes
        // through onBackBNtBackPressed.
        return true
    }

    private fun onBackBNtBackPressed() {
        // With no loaded reply or no notice data, only a switched-on state counts as a change
        // worth asking about.
        if (beautySkinUserNoticeDtoEntity != null) {
            if (beautySkinUserNoticeDtoEntity!!.data != null) {
                //提醒未开启且接口返回的noticeDate为0时直接退出
                val noticeDate: Long? = beautySkinUserNoticeDtoEntity!!.data.noticeDate
                // A switched-off reminder that has no stored time has nothing to lose, so the
                // screen closes without asking.
                if (!cb_sound_control.isChecked && noticeDate != null && noticeDate == 0L) {
                    finish()
                } else {
                    // Reached when the switch is on or a time is stored, so the stored time is
                    // split the same way as in setNPicker.
                    val playTime = TimeUtil.getPlayTime(noticeDate!!)
                    val strs = playTime.split(":".toRegex()).toTypedArray()
                    Logger.d("默认返回的时间$playTime")
                    Logger.d("strs[0]" + strs[0])
                    Logger.d("strs[1]" + strs[1])
                    // Exits quietly only if both wheel strings equal the saved hour and minute
                    // strings exactly and the switch matches the loaded state.
                    if (wheelView2DateString == strs[0] && wheelView3DateString == strs[1] && cb_sound_control.isChecked == isChangeFlag) {
                        finish()
                    } else {
                        showChangeDialog()
                    }
                }
            } else {
                if (cb_sound_control.isChecked) {
                    showChangeDialog()
                } else {
                    finish()
                }
            }
        } else {
            if (cb_sound_control.isChecked) {
                showChangeDialog()
            } else {
                finish()
            }
        }
    }

    /**
     * Needs an explicit choice because touching outside does not close it. The first button leaves
     * without saving, and the second does not close the screen.
     */
    fun showChangeDialog() {
        val dialog = ConnectiProblemDialog(
            activity,
            "warn",
            "是否放弃更改？",
            null,
            "放弃",
            "取消"
        )

        dialog.setOnSurePressListener(object : OnSurePressListener() {
            override fun pressSecondBtn() {

            }

            override fun pressFirstBtn() {
                finish()
            }

        })
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

    }
}
