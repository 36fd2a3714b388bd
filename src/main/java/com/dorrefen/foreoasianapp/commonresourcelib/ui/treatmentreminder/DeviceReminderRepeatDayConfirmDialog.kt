/*
 * Asks the user to confirm applying a set of repeat days to a reminder, showing those days as a
 * horizontal row of weekday labels plus a description with the day count. The companion show
 * builds the dialog with a confirm callback, packs the device type and the days into arguments,
 * and shows it. onViewCreated reads those arguments before init, which styles the views by device
 * type, fills the row and wires both buttons. onStart then makes the window full-screen,
 * transparent and non-cancelable, so only the two buttons close it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.kanyun.kace.AndroidExtensions
import kotlinx.android.synthetic.main.fragment_device_reminder_repeat_day_confirm_dialog.*

class DeviceReminderRepeatDayConfirmDialog() : DialogFragment(), AndroidExtensions {

    // Held only as a field, not in arguments, so an instance the framework recreates through the
    // no-argument constructor has null here and apply then only dismisses.
    private var confirmCallback: (() -> Unit)? = null

    constructor(confirmCallback: () -> Unit) : this() {
        this.confirmCallback = confirmCallback
    }

    companion object {
        const val TAG = "DeviceReminderRepeatDayConfirmDialog"

        fun show(
            fragmentManager: FragmentManager,
            selectedDays: List<Int>,
            deviceType: Int,
            confirmCallback: () -> Unit
        ): DeviceReminderRepeatDayConfirmDialog {

            // Arguments are set before show so they exist when onViewCreated runs; the keys must
            // match the ones read there, and the list is copied into an ArrayList because that is
            // the type getIntegerArrayList reads back.
            return DeviceReminderRepeatDayConfirmDialog(confirmCallback).apply {
                arguments = bundleOf(
                    "device_type" to deviceType,
                    "EXTRA_KEY_SELECTED_DAYS" to ArrayList(selectedDays)
                )
                show(fragmentManager, TAG)
            }
        }
    }

    private var deviceType = 0
    private var mRecurringDaysRvAdapter: RecurringDaysRvAdapter? = null
    private var selectedDays: List<Int>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_device_reminder_repeat_day_confirm_dialog,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to 0, which takes the deviceType == 0 palette in
        // setThemeStyle.
        deviceType = arguments?.getInt("device_type", 0) ?: 0
        selectedDays = arguments?.getIntegerArrayList("EXTRA_KEY_SELECTED_DAYS")
        // Must run after both fields are set, since setThemeStyle and the adapter read deviceType
        // and selectedDays.
        init()
    }

    private fun init() {
        setThemeStyle()
        rv_recurring_days
            .apply {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                mRecurringDaysRvAdapter = RecurringDaysRvAdapter(
                    deviceType,
                    true,
                    ReminderUtils.getVeryShortWeeks().toMutableList()
                )
                adapter = mRecurringDaysRvAdapter
                // If selectedDays is null, return@apply leaves only this apply block, so the
                // adapter gets no selection while the text and buttons below are still set up;
                // otherwise the server day values are converted to positions in the short week
                // label list.
                mRecurringDaysRvAdapter?.setSelectedDays(
                    ReminderUtils.parseServerWeekListToSelectedPositionWeekList(
                        selectedDays ?: return@apply
                    )
                )
            }
        // The count is the list size, with null shown as "0"; for example, days [1, 3, 5] put "3"
        // into the string.
        tv_desc.text = context?.getString(
            R.string.reminder_repeat_day_apply_desc,
            (selectedDays?.size ?: 0).toString()
        )
        tv_cancel.setSafeOnClickListener {
            dismiss()
        }
        // The dialog is dismissed first and the callback runs afterwards, so whatever the callback
        // shows opens once this dialog has been asked to close.
        tv_apply.setSafeOnClickListener {
            dismiss()
            confirmCallback?.invoke()
        }
    }

    private fun setThemeStyle() {
        // A detached fragment has no context, so styling is skipped and the layout keeps its
        // defaults.
        val context: Context = context ?: return
        // Only a device type of exactly 0 gets this palette; every other value falls to the else
        // branch.
        if (deviceType == 0) {
            cl_parent
                .backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.white))
            tv_title
                .setTextColor(context.resources.getColor(R.color.slate))
            line
                .setBackgroundResource(R.drawable.shape_global_gradient_line)
            rv_recurring_days
                .backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_EEFAFA))
            tv_desc
                .setTextColor(context.resources.getColor(R.color.slate))
            tv_apply.backgroundTintList =
                ColorStateList.valueOf(context.resources.getColor(R.color.slate))
            tv_apply.setTextColor(context.resources.getColor(R.color.white))
            tv_cancel.backgroundTintList =
                ColorStateList.valueOf(context.resources.getColor(R.color.white_eef2f5))
            tv_cancel.setTextColor(context.resources.getColor(R.color.slate))
        } else {
            cl_parent
                .backgroundTintList =
                ColorStateList.valueOf(context.resources.getColor(R.color.bg_color_202020))
            tv_title
                .setTextColor(context.resources.getColor(R.color.white))
            line
                .setBackgroundResource(R.drawable.lelo_shape_line_horizontal)
            rv_recurring_days
                .backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.bg_color_303030))
            tv_desc
                .setTextColor(context.resources.getColor(R.color.white))
            tv_apply.backgroundTintList =
                ColorStateList.valueOf(context.resources.getColor(R.color.bg_color_303030))
            tv_apply.setTextColor(context.resources.getColor(R.color.color_F7F0D6))
            tv_cancel.backgroundTintList =
                ColorStateList.valueOf(context.resources.getColor(R.color.bg_color_303030))
            tv_cancel.setTextColor(context.resources.getColor(R.color.color_666666))
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; MATCH_PARENT with a transparent
        // background lets the layout's own tinted card form the visible dialog.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and taps outside do nothing, so cancel or apply are the only ways out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        // 设置状态栏透明，并由窗口绘制系统栏背景
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        // Without this flag the window does not draw the system bar backgrounds, and the
        // transparent statusBarColor set above would have no effect.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }
}
