/*
 * Shows a full-screen, non-cancelable dialog about reminder plans, styled with a light or dark
 * palette chosen by a device type. The companion show() puts that type into the fragment arguments
 * under "device_type" and shows the dialog under TAG. onViewCreated reads the value back into
 * deviceType before init() styles the views, so the arguments must be set before the view is
 * created. onStart then stretches the window and disables back-press and outside-touch cancel,
 * while the close icon and the notification button both just dismiss the dialog.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.kanyun.kace.AndroidExtensions
import kotlinx.android.synthetic.main.fragment_treatment_reminder_plan.*

/**
 * 计划提示框
 */
class TreatmentReminderPlanDialogFragment : DialogFragment(), AndroidExtensions {
    // Palette selector: 0 picks the light palette, and any other value, such as 1 or -1, picks the
    // dark one.
    private var deviceType = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 设置你自定义的布局
        return inflater.inflate(
            R.layout.fragment_treatment_reminder_plan,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are null when the fragment is built without show(), and getInt falls back to 0
        // when the key is absent, so both cases give the light palette.
        deviceType = arguments?.getInt("device_type", 0) ?: 0
        init()
    }

    // Must run after the layout is inflated, because the synthetic view properties such as cl_root
    // resolve against the fragment's view.
    private fun init() {
        if (deviceType == 0) {

            cl_root.setBackgroundColor(resources.getColor(R.color.white))

            iv_close.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.slate))
            tv_title.setTextColor(resources.getColor(R.color.color_323F49))
            tv_desc.setTextColor(resources.getColor(R.color.slate))

            cl_reminder_plan_clock.setBackgroundResource(R.drawable.shape_reminder_plan_item_bg_global)
            cl_reminder_plan_insist.setBackgroundResource(R.drawable.shape_reminder_plan_item_bg_global)

            iv_reminder_plan_clock.setImageResource(R.drawable.icon_reminder_plan_clock_global)
            tv_reminder_plan_clock.setTextColor(resources.getColor(R.color.color_616E76))
            iv_reminder_plan_insist.setImageResource(R.drawable.icon_reminder_plan_insist_global)
            tv_reminder_plan_insist.setTextColor(resources.getColor(R.color.color_616E76))

            tv_turn_on_notification.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.slate))
            tv_turn_on_notification.setTextColor(resources.getColor(R.color.white))
        } else {

            // This dark branch handles every nonzero deviceType, not just one specific value.
            cl_root.setBackgroundColor(resources.getColor(R.color.black_app_bg))

            iv_close.imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
            tv_title.setTextColor(resources.getColor(R.color.white))
            tv_desc.setTextColor(resources.getColor(R.color.white))

            cl_reminder_plan_clock.setBackgroundResource(R.drawable.shape_reminder_plan_item_bg)
            cl_reminder_plan_insist.setBackgroundResource(R.drawable.shape_reminder_plan_item_bg)

            iv_reminder_plan_clock.setImageResource(R.drawable.icon_reminder_plan_clock)
            tv_reminder_plan_clock.setTextColor(resources.getColor(R.color.gray_999999))
            iv_reminder_plan_insist.setImageResource(R.drawable.icon_reminder_plan_insist)
            tv_reminder_plan_insist.setTextColor(resources.getColor(R.color.gray_999999))

            tv_turn_on_notification.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.bg_color_303030))
            tv_turn_on_notification.setTextColor(resources.getColor(R.color.color_F7F0D6))
        }
        // 取消按钮
        iv_close.setSafeOnClickListener {
            dismiss()
        }
        tv_turn_on_notification.setSafeOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart because the dialog window is available by then; MATCH_PARENT on both
        // axes makes the dialog fill the screen.
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // A transparent window background removes the default dialog frame, so cl_root's own
        // colour is what shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Together with the next line, this stops back-press and outside taps from closing the
        // dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object {
        /**
         * Passed as the fragment tag, so the dialog can later be looked up by this name in the
         * FragmentManager.
         */
        const val TAG = "TreatmentReminderPlanDialogFragment"
        fun show(
            fragmentManager: FragmentManager,
            deviceType: Int
        ): TreatmentReminderPlanDialogFragment {
            // Passing deviceType through arguments rather than a field lets the value survive when
            // the system recreates the fragment.
            val fragment = TreatmentReminderPlanDialogFragment().apply {
                arguments = bundleOf(
                    "device_type" to deviceType
                )
            }
            fragment.show(fragmentManager, TAG)
            // The fragment is returned so the caller can keep it, for example to dismiss it later.
            return fragment
        }
    }
}
