/*
 * Shows a member's birthday and lets it be entered once, then shows it read-only. onCreate reads a
 * UserRefInfo from the intent: if its birthFill is set, the date fills the year, month and day
 * fields and the page locks. Otherwise initListener makes each field open a date picker, and the
 * bottom button checks the fields and asks for confirmation. After confirmation, saveBirthdayInfo
 * builds a yyyyMMdd string and passes it to the presenter. The three text views are the only
 * state, shared by the picker callback, the checks and the save path.
 */
package com.dorrefen.foreoasianapp.activitys.member.birthday.view.act

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.flyco.animation.BounceEnter.BounceTopEnter
import com.flyco.dialog.widget.NormalDialog
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity
import com.dorrefen.foreoasianapp.activitys.member.birthday.contract.MemberBirthdayInforContract
import com.dorrefen.foreoasianapp.activitys.member.birthday.model.MemberBirthdayInforModel
import com.dorrefen.foreoasianapp.activitys.member.birthday.presenter.MemberBirthdayInforPresenter
import com.dorrefen.foreoasianapp.bean.RqUserBirthGiftFillBean
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.bean.UserRefInfo
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.RichTextUtil
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import kotlinx.android.synthetic.main.activity_member_birthday_infor.*
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * A contract view backed by a presenter and model; the kace delegate resolves the synthetic layout
 * view references.
 */
class MemberBirthdayInforActivity : BaseActivity<MemberBirthdayInforPresenter, MemberBirthdayInforModel>(),MemberBirthdayInforContract.IView,AndroidExtensions by AndroidExtensionsImpl() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_birthday_infor)
        initView()
        // A non-null birthFill means the birthday was already saved, so the page opens read-only;
        // a missing extra or a null field takes the editable path.
        val userRefInfo = intent.getSerializableExtra("userRefInfo") as UserRefInfo?
        if (userRefInfo?.birthFill != null){
            // birthFill is parsed as yyyyMMdd, so "19900305" shows 1990, 3 and 5; Calendar.MONTH
            // counts from zero, hence the +1.
            val format = SimpleDateFormat("yyyyMMdd")
            val parseDate = format.parse(userRefInfo.birthFill)
            val calendar = Calendar.getInstance()
            calendar.time = parseDate
            tv_year.text = calendar.get(Calendar.YEAR).toString()
            tv_month.text = (calendar.get(Calendar.MONTH)+1).toString()
            tv_day.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
            refreshUIByData()
        }else{
            initListener()
        }

    }

    //刷新成只能看状态
    override fun refreshUIByData() {
        // Hides the save button, grays the three fields and swaps their click listeners for empty
        // ones, so taps no longer open the picker even if initListener ran earlier.
        tv_bottom_content_btn.visibility = View.GONE
        rl_year.background = getdrawable(R.drawable.bg_shape_gray_rectangle)
        rl_month.background = getdrawable(R.drawable.bg_shape_gray_rectangle)
        rl_day.background = getdrawable(R.drawable.bg_shape_gray_rectangle)
        rl_year.setOnClickListener {  }
        rl_month.setOnClickListener {  }
        rl_day.setOnClickListener {  }
    }

    override fun showToast(message:String) {
        DToast.showShort(message)
    }

    override fun isStateBarTransparent(): Boolean {
        return true
    }


    override fun initView() {
        initTitle()
        initRecycleView()
        //权益说明链接
        val richText = RichTextUtil.getColorString(getString(R.string.member_birthday_reminder_view_rights_desc),
            "《权益说明》",
            getcolor(R.color.app_color_D3C7AB)) {
            UserManager.getInstance().goWebRefresh(this@MemberBirthdayInforActivity,
                "https://app.vendor.example/pages/agreement/rightsInterests.html")
        }
        tv_member_birthday_reminder.text = richText
        // Without LinkMovementMethod, the clickable span in the reminder would not receive taps.
        tv_member_birthday_reminder.movementMethod = LinkMovementMethod.getInstance()

    }

    private fun initListener() {
        rl_year.background = getdrawable(R.drawable.bg_shape_black_line_rectangle)
        rl_month.background = getdrawable(R.drawable.bg_shape_black_line_rectangle)
        rl_day.background = getdrawable(R.drawable.bg_shape_black_line_rectangle)

        rl_year.setOnClickListener {
            selectedDate()
        }

        rl_month.setOnClickListener {
            selectedDate()
        }

        rl_day.setOnClickListener {
            selectedDate()
        }

        tv_bottom_content_btn.setOnClickListener {
            // Drops a rapid second tap so two confirmation dialogs cannot stack.
            if (isFastDoubleClick()) return@setOnClickListener
            val year = tv_year.text.toString()
            val month = tv_month.text.toString()
            val day = tv_day.text.toString()
            // The fields stay empty until the picker sets them, so an untouched form shows a toast
            // instead of the dialog.
            if (year.isEmpty() || month.isEmpty() || day.isEmpty()) {
                DToast.showShort(R.string.member_birthday_info_is_empty)
            } else {
                askSave()
            }
        }
    }

    private fun askSave() {
        // The dialog warns that the birthday cannot be changed after saving; it can only be closed
        // with its buttons.
        val dialog = NormalDialog(activity)
        dialog.isTitleShow(false)
            .bgColor(Color.parseColor("#f1f2f4"))
            .cornerRadius(15f)
            .content("生日信息填写后不可更改，确认保存？")
            .contentGravity(Gravity.CENTER)
            .contentTextColor(Color.parseColor("#000000"))
            .dividerColor(Color.parseColor("#33000000"))
            .btnTextSize(15.5f, 15.5f)
            .btnText("取消", "确定")
            .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
            .btnPressColor(Color.parseColor("#f1f2f4"))
            .widthScale(0.7f)
            .showAnim(BounceTopEnter())
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The left button only dismisses; the right one dismisses and then saves.
        dialog.setOnBtnClickL(
            {
                dialog.dismiss()
            }
        ) {
            dialog.dismiss()
            saveBirthdayInfo()
        }
        // A dialog is not shown over an activity that is already finishing.
        if (!activity.isFinishing) dialog.show()
    }

    private fun saveBirthdayInfo(){
        val userBean = UserManager.getInstance().userBean
        if (userBean != null) {
            val userid = userBean.id
            val year = tv_year.text.toString()
            val month = tv_month.text.toString()
            val day = tv_day.text.toString()
            if (year.isEmpty() || month.isEmpty() || day.isEmpty()) {
                DToast.showShort(R.string.member_birthday_info_is_empty)
                return
            }
            // Pads month and day so the request matches the yyyyMMdd form read back in onCreate:
            // "1990", "3", "5" becomes "19900305".
            val rMonth = formatLength2Two(month)
            val rDay = formatLength2Two(day)
            val rqUserBirthGiftFillBean =
                RqUserBirthGiftFillBean(year + rMonth + rDay, userid.toString())
            // The presenter sends the request; the result is handled outside this method.
            mPresenter.userBirthGiftFill(rqUserBirthGiftFillBean)
        } else {
            DToast.showShort("未获取到用户信息")
        }
    }

    /**
     *  月份或者日期必须为两位；从左到右截取两位
     */
    private fun formatLength2Two(text: String): String?{
        // "7" becomes "07", "12" stays "12", "123" is cut to "12", and "" gives null, which the
        // callers' empty checks never let through.
        var str: String? = text
        if (text.isEmpty()) {
            str = null
        } else if (text.length == 1) {
            str = "0$text"
        } else {
            if (text.length != 2) {
                str = text.substring(0, 2)
            }
        }
        return str
    }

    private fun selectedDate(){
        val startDate: Calendar = Calendar.getInstance()
        try {
            // With the fields still empty, toInt throws, and the catch opens the picker on 1
            // January 2000 instead.
            val year = tv_year.text.toString().toInt()
            val month = tv_month.text.toString().toInt()-1
            val day = tv_day.text.toString().toInt()
            // The indexed set operator calls Calendar.set(year, month, day), with month counted
            // from zero.
            startDate[year, month] = day
        } catch (exception: Exception) {
            // 设置 默认日期
            startDate[2000, 0] = 1
        }

        val startDat: Calendar = Calendar.getInstance()
        // The picker covers 1 January 1900 through 31 December 2099; month 11 is December.
        startDat[1900, 0] = 1
        val endDate: Calendar = Calendar.getInstance()
        endDate[2099, 11] = 31

        // The chosen date is written back to the three fields with the month shifted to count from
        // one, so a later picker opens on it.
        TimePickerBuilder(this@MemberBirthdayInforActivity) { date, _ ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            tv_year.text = calendar.get(Calendar.YEAR).toString()
            tv_month.text = (calendar.get(Calendar.MONTH)+1).toString()
            tv_day.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
        }.setRangDate(startDat, endDate)
            .setDate(startDate)
            .isCenterLabel(false)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .setLabel("年", "月", "日", "", "", "")
            .setContentTextSize(22)
            .setTitleText("出生日期")
            .setTitleSize(17)
            .setTitleColor(getcolor(R.color.app_color_626262))
            .setSubmitText("确定")
            .setCancelText("取消")
            .setCancelColor(getcolor(R.color.black))
            .setSubmitColor(getcolor(R.color.font_price))
            .setDecorView(null)
            .build()
            .show()
    }

    private fun initTitle() {
        val topBarView: View = findViewById<View>(R.id.topBar)
        val topBarManage = TopBarManager(activity,topBarView)
        // The left back icon gets an empty handler; the close icon on the right leaves through
        // onBackPressed.
        topBarManage.setLeftBackIcon(false
        ) { }
        topBarManage.setTitleStyled(true, "生日信息", resources.getColor(R.color.black))
        topBarManage.setRightTextWithSize(0,
            R.drawable.icon_shop_close,
            getcolor(R.color.font_black),
            15,
            "") {
            onBackPressed()
        }
    }

    private fun initRecycleView() {

    }
}
