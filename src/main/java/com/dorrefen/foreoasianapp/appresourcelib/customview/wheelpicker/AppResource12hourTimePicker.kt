/*
 * A bottom-sheet dialog fragment for picking a time with an AM/PM choice: at view creation it sets
 * the title, wires the cancel and confirm buttons, and builds a time wheel inside the binding's
 * wheel container. Confirming reads hour, minute, second and the AM flag from that wheel, passes
 * them to the listener and dismisses the dialog. The constructor arguments are kept as fields,
 * with the theme returned through getThemeStyle. The title and onInitWheelLayout are read only in
 * onViewCreated, so they must be set before the view is created.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.wheelpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingBottomDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.wheelpicker.contract.OnTimeMeridiemPickedListener
import com.dorrefen.foreoasianapp.appresourcelib.customview.wheelpicker.entity.TimeEntity
import com.dorrefen.foreoasianapp.appresourcelib.customview.wheelpicker.widget.TimeWheelLayout
import com.dorrefen.foreoasianapp.appresourcelib.databinding.AppResource12hourTimePickerBinding
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class AppResource12hourTimePicker @JvmOverloads constructor(private val defaultTime: TimeEntity? = null,
                                  private val themeStyle: ThemeStyle? = null,
                                  private val onTimeMeridiemPickedListener: OnTimeMeridiemPickedListener? = null

                                  ): AppResourceBaseViewBindingBottomDialogFragment<AppResource12hourTimePickerBinding>() {


    /**
     * Assigned in onViewCreated; onConfirmClick reads it, and that can only run from the confirm
     * button, which exists once the view is created.
     */
    private lateinit var timeWheel: TimeWheelLayout

    override fun getThemeStyle(): ThemeStyle? {
        return themeStyle
    }


    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): AppResource12hourTimePickerBinding {
        return AppResource12hourTimePickerBinding.inflate(inflater, parent,false)
    }



    /**
     * Copied into the title view once in onViewCreated; changing it afterwards does not update the
     * text already shown.
     */
    var title:String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = this.title
        binding.cancelView.setSafeOnClickListener {
            dismissDialog()
        }
        binding.confirmView.setSafeOnClickListener {
            onConfirmClick()
        }
        timeWheel = initWheelLayout()


    }


    /**
     * When set, it fully replaces the default step and mode setup; defaultTime is still applied
     * after it runs.
     */
    var onInitWheelLayout: ((TimeWheelLayout) -> Unit)? = null


    /**
     * init wheel layout
     */
    private fun initWheelLayout(): TimeWheelLayout {
        // A new wheel is built on each view creation and appended to the container below.
        val layout = object : TimeWheelLayout(requireContext()) {}.apply {
            // the meridiem wheel does not wrap around
            meridiemWheelView.isCyclicEnabled = false

            // default steps and 12-hour mode unless a custom initializer is set
            if (onInitWheelLayout == null) {
                setTimeStep(1, 5, 1)
                setTimeMode(2)
            } else {
                onInitWheelLayout?.invoke(this)
            }

            // The default time is applied last, after the steps and mode have been configured; a
            // null defaultTime leaves the wheel's own initial values.
            defaultTime?.let {
                setDefaultValue(it)
            }
        }
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Added at full width and wrap-content height.
        binding.wheelLayout.addView(layout, layoutParams)
        return layout
    }

    private fun onConfirmClick() {
        val hour = timeWheel.selectedHour
        val minute = timeWheel.selectedMinute
        val second = timeWheel.selectedSecond
        val isAm   = timeWheel.isAnteMeridiem

        // With no listener the selection is dropped, but the dialog is still dismissed.
        onTimeMeridiemPickedListener?.onTimePicked(hour, minute, second, isAm)
        dismissDialog()
    }

    companion object {
        /**
         * Forwards its arguments unchanged, with the same null defaults as the constructor.
         */
        fun newInstance(defaultTime: TimeEntity? = null,
                        themeStyle: ThemeStyle? = null,
                        onTimeMeridiemPickedListener: OnTimeMeridiemPickedListener? = null
        ) = AppResource12hourTimePicker(defaultTime, themeStyle, onTimeMeridiemPickedListener)

    }

}
