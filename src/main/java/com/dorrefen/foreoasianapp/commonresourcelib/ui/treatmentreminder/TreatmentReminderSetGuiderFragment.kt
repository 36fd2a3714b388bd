/*
 * Shows a full-screen, non-cancelable dialog that walks the user through five reminder-setup guide
 * pages in a ViewPager2. show() builds the fragment with a dismiss callback and puts the device
 * type into its arguments. onViewCreated reads the device type back before init(), so both the
 * theme colors and the page adapter see it. The adapter's per-page callback advances the pager or,
 * on the last page, closes the dialog; the skip text closes it at any time, and both paths report
 * true.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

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
import androidx.viewpager2.widget.ViewPager2

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.kanyun.kace.AndroidExtensions
import kotlinx.android.synthetic.main.fragment_treatment_reminder_set_guider.*

class TreatmentReminderSetGuiderFragment() : DialogFragment(), AndroidExtensions {

    companion object {
        const val TAG = "TreatmentReminderSetGuiderFragment"
        const val GUIDER_PLAN = "GUIDER_PLAN"
        const val GUIDER_REPEAT_DAY = "GUIDER_REPEAT_DAY"
        const val GUIDER_RECOMMEND_PROGRAM = "GUIDER_RECOMMEND_PROGRAM"
        const val GUIDER_SET_UP_TIME = "GUIDER_SET_UP_TIME"
        const val GUIDER_NOTIFICATION = "GUIDER_NOTIFICATION"

        /**
         * Returns the fragment after showing it, so the caller keeps a handle. The device type
         * travels in the arguments bundle under "device_type", while the dismiss callback goes
         * through the constructor.
         */
        fun show(fragmentManager: FragmentManager, deviceType: Int, dismissCallback: (Boolean) -> Unit): TreatmentReminderSetGuiderFragment {
            val fragment = TreatmentReminderSetGuiderFragment(dismissCallback)
            fragment.arguments = bundleOf(
                "device_type" to deviceType
            )
            fragment.show(fragmentManager, TAG)
            return fragment
        }

        /**
         * The order here is the page order of the guide, and the list size also sets how many
         * pages the pager keeps alive.
         */
        val GUIDER_LIST = mutableListOf(
            GUIDER_PLAN,
            GUIDER_REPEAT_DAY,
            GUIDER_RECOMMEND_PROGRAM,
            GUIDER_SET_UP_TIME,
            GUIDER_NOTIFICATION,
        )
    }

    private var deviceType: Int = 0

    private var dismissCallback: ((Boolean) -> Unit)? = null

    // Sets dismissCallback. An instance made through the no-arg constructor keeps it null, and the
    // ?.invoke calls below then do nothing.
    constructor(dismissCallback: (Boolean) -> Unit) : this() {
        this.dismissCallback = dismissCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_treatment_reminder_set_guider, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 0, the light theme, when no arguments were set.
        deviceType = arguments?.getInt("device_type") ?: 0
        init()
    }

    private fun init() {
        setThemeStyle()

        vp_guider.apply {
            val locale = CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
            // For position 2 of 5 (isLast false), the pager moves to page 3. On the last page, the
            // dialog is dismissed and the callback receives true.
            adapter = ReminderGuiderVpAdapter(deviceType, GUIDER_LIST, locale) { position, isLast ->
                if (isLast) {
                    this@TreatmentReminderSetGuiderFragment.dismiss()
                    dismissCallback?.invoke(true)
                } else {
                    vp_guider.setCurrentItem(position + 1)
                }
            }
            // With a limit equal to the list size, every guide page stays created while swiping.
            offscreenPageLimit = GUIDER_LIST.size
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    vp2_indicator.setSelectedPosition(position)
                }
            })
        }

        tv_skip.setSafeOnClickListener {
            this@TreatmentReminderSetGuiderFragment.dismiss()
            dismissCallback?.invoke(true)
        }

        vp2_indicator.bindVp2(
            deviceType, vp_guider
        )
        // Marks the first page explicitly once the indicator is bound to the pager.
        vp2_indicator.setSelectedPosition(0)
    }

    private fun setThemeStyle() {
        // A value of 0 gives a white background with light grey skip text, and any other device
        // type gets the dark palette.
        if (deviceType == 0) {
            cl_parent
                .setBackgroundColor(resources.getColor(R.color.white))
            tv_skip
                .setTextColor(resources.getColor(R.color.color_BBBBBB))
        } else {
            cl_parent
                .setBackgroundColor(resources.getColor(R.color.color_2A2A2A))
            tv_skip
                .setTextColor(resources.getColor(R.color.color_555555))
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With back presses and outside touches ignored, the dialog closes through the skip text
        // or the last-page callback.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

}
