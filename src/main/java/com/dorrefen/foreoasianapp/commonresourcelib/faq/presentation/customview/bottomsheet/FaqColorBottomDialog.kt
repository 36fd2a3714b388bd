/*
 * Bottom sheet for switching up to eight LED colour slots on or off, where each slot is a byte in
 * a SelectInfo array and 1 means enabled. onViewCreated reads the SelectInfo and a Device from the
 * fragment arguments, then wires the views. The radio group chooses a slot, and the start button
 * flips that slot's byte. updateRadioGroupUI then recounts the enabled slots into enableCount and
 * relabels the button, so the button cannot clear the last enabled slot. Every toggle passes the
 * same SelectInfo to the action callback, and closing or cancelling calls the cancel callback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.remotecontrol.FAQRemoteControlFragment.Companion.colorDescList
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.remotecontrol.FAQRemoteControlFragment.Companion.colorRes
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.remotecontrol.FAQRemoteControlFragment.Companion.colorTitleNames
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getFaqProductColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kanyun.kace.AndroidExtensions
import kotlinx.android.synthetic.main.faq_dialog_faq_color_setting.*

class FaqColorBottomDialog() : BottomSheetDialogFragment(), AndroidExtensions {
    // The callbacks live only in fields, so an instance built with the empty constructor has both
    // set to null, and every ?.invoke below does nothing.
    constructor(
        actionClickCallback: (SelectInfo) -> Unit,
        cancelClickCallback: () -> Unit,
    ) : this() {
        onActionClickCallback = actionClickCallback
        onCancelClickCallback = cancelClickCallback
    }

    // Holds the number of bytes equal to 1, and only updateRadioGroupUI rebuilds it; the toggle
    // and the button state allow a removal only when it is above 1.
    private var enableCount = 0
    // Assigned only from the arguments in onViewCreated, and every method below that reads it
    // relies on that having happened.
    private lateinit var selectInfo: SelectInfo

    private lateinit var device: Device
    // Keeps Color.WHITE when the product colour lookup throws.
    private var deviceColor: Int = Color.WHITE


    // showMessage replaces this with a fresh instance before showing it.
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
    private var onActionClickCallback: ((SelectInfo) -> Unit)? = null
    private var onCancelClickCallback: (() -> Unit)? = null

    fun getEnableCount(): Int = enableCount
    // Any value set here is overwritten by the next updateRadioGroupUI.
    fun setEnableCount(count: Int) {
        enableCount = count
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the bottom sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.faq_dialog_faq_color_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (arguments?.getSerializable(MASSAGE_ARGUMENT) as? SelectInfo)?.let {
            // When either argument is missing or has another type, an error popup is shown, but
            // setup below still continues.
            selectInfo = it
        } ?: showMessage(
            getString(R.string.popup_error), getString(
                R.string.popup_error_something_went_wrong
            )
        )

        (arguments?.getSerializable(DEVICE_ARGUMENT) as? Device)?.let {
            // Any exception from getFaqProductColor is caught, and white is used instead.
            deviceColor = try {
                getFaqProductColor(requireContext(), it.osProductId)
            } catch (e: Exception) {
                Color.WHITE
            }
            device = it
        } ?: showMessage(
            getString(R.string.popup_error),
            getString(R.string.popup_error_something_went_wrong)
        )


        // Must run after selectInfo is assigned, because it ends by calling updateRadioGroupUI,
        // which reads the array.
        setUpMassageViews()

        // Faq101 keeps only slots 0 to 2 visible and shows the count as, for example, "2" next to
        // "/3".
        if (device.deviceType == DeviceType.Faq101) {
            tv_led_light_end.text = "/3"
            radio_button_3.setVisible(false)
            radio_button_4.setVisible(false)
            radio_button_5.setVisible(false)
            radio_button_6.setVisible(false)
            radio_button_7.setVisible(false)
        }


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }


    // The subtitle and description start on slot 0, whichever radio button is checked in the
    // layout.
    private fun setUpMassageViews() {
        tv_led_desc_subtitle.setTextColor(requireContext().getColor(colorRes[0]))
        tv_led_desc_subtitle.text = getString(colorTitleNames[0])
        massage_start_button.setSafeOnClickListener {
            val checkIndex = getCheckIndex()
            // Turns a set slot off only while more than one is set; otherwise it sets the slot to
            // 1. With [1,0,1], slot 2 checked and a count of 2, it becomes [1,0,0]. With [1,0,0]
            // and slot 0 checked, it stays [1,0,0].
            selectInfo.selectInfoArray[checkIndex] =
                if (selectInfo.selectInfoArray[checkIndex] == 1.toByte() && getEnableCount() > 1) {
                    0
                } else {
                    1
                }
            // The UI and enableCount are refreshed before the caller receives the changed array.
            updateRadioGroupUI()
            onActionClickCallback?.invoke(selectInfo)
        }

        // dismiss() does not go through onCancel, so the cancel callback is called directly here.
        iv_close.setSafeOnClickListener {
            dismiss()
            onCancelClickCallback?.invoke()
        }

        led_radio_group.setOnCheckedChangeListener { _, _ ->
            val checkIndex = getCheckIndex()

            // colorRes and colorTitleNames are indexed directly by slot, while the description
            // uses getOrNull and falls back to empty text when the list has no entry.
            tv_led_desc_subtitle.setTextColor(requireContext().getColor(colorRes[checkIndex]))
            tv_led_desc_subtitle.text = getString(colorTitleNames[checkIndex])
            ledColorDesc.setHtmlClass("")
            ledColorDesc.setHtmlText(colorDescList.getOrNull(checkIndex)?.let { getString(it) } ?: "")
            updateRadioGroupUI()
            // Moves the bubble arrow under the newly checked button.
            updateShapeViewArrowPosititonPercent(view?.findViewById(led_radio_group.checkedRadioButtonId))
        }

        // Position the bubble arrow once the first radio button has been measured
        val firstButton: View = radio_button_0
        // Before layout, left and width are 0 and the arrow would sit at 0, so the listener waits
        // for a measured size and then removes itself.
        firstButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (firstButton.measuredWidth > 0 && firstButton.measuredHeight > 0) {
                    firstButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateShapeViewArrowPosititonPercent(firstButton)
                }
            }
        })

        updateRadioGroupUI()

        ledColorDesc.setHtmlClass("")
        ledColorDesc.setHtmlText(getString(colorDescList[0]))
    }

    // Passes the button's centre as a fraction of the radio group width.
    fun updateShapeViewArrowPosititonPercent(view: View?) {
        shapeView.setPositionPer(getHorizontalCenterPercentage(view))
    }

    // With left 120, width 80 and a parent width of 640, the centre is 160 and the result is 0.25.
    // A width of 81 gives a centre of 160 as well, because the halving is integer division. A null
    // view or a null parent gives 0.
    private fun getHorizontalCenterPercentage(view: View?): Float {
        // Ensure the view and its parent are not null
        return if (view != null && view.parent != null) {
            // Get the center x position of the view
            val centerX = view.left + (view.width / 2)

            // Get the width of the parent view (RadioGroup)
            val parentWidth = (view.parent as View).width

            // Calculate the percentage (0 to 1 scale)
            return centerX / parentWidth.toFloat()
        } else {
            // Fallback for invalid input
            0f
        }
    }

    // An unknown id, including -1 when nothing is checked, maps to slot 0.
    private fun getCheckIndex(): Int {
        return when (led_radio_group.checkedRadioButtonId) {
            R.id.radio_button_0 -> 0
            R.id.radio_button_1 -> 1
            R.id.radio_button_2 -> 2
            R.id.radio_button_3 -> 3
            R.id.radio_button_4 -> 4
            R.id.radio_button_5 -> 5
            R.id.radio_button_6 -> 6
            R.id.radio_button_7 -> 7
            else -> {
                0
            }
        }
    }

    private fun updateRadioGroupUI() {
        // The same count is rebuilt into enableCount in the loop below, and tv_led_light shows it.
        val chooseCount = selectInfo.selectInfoArray.count { it == 1.toByte() }

        tv_led_light.text = chooseCount.toString()
        enableCount = 0
        // Only indices 0 to 7 have a button, so extra entries are counted but not shown. A shorter
        // array leaves the later buttons unchanged.
        for (i in selectInfo.selectInfoArray.indices) {

            val enabled = selectInfo.selectInfoArray[i]
            if (enabled == 1.toByte()) {
                enableCount++
            }
            when (i) {
                0 -> {
                    radio_button_0.setFaqEnable(enabled == 1.toByte())
                }

                1 -> {
                    radio_button_1.setFaqEnable(enabled == 1.toByte())

                }

                2 -> {
                    radio_button_2.setFaqEnable(enabled == 1.toByte())
                }

                3 -> {
                    radio_button_3.setFaqEnable(enabled == 1.toByte())
                }

                4 -> {
                    radio_button_4.setFaqEnable(enabled == 1.toByte())
                }

                5 -> {
                    radio_button_5.setFaqEnable(enabled == 1.toByte())
                }

                6 -> {
                    radio_button_6.setFaqEnable(enabled == 1.toByte())
                }

                7 -> {
                    radio_button_7.setFaqEnable(enabled == 1.toByte())
                }
            }
        }

        // A set slot shows "remove", which is enabled only while another slot is also set. An
        // unset slot shows "add", which is always enabled.
        if (selectInfo.selectInfoArray[getCheckIndex()] == 1.toByte()) {
            massage_start_button.text = getString(R.string.remove)
            massage_start_button.isEnabled = getEnableCount() > 1
        } else {
            massage_start_button.text = getString(R.string.add)
            massage_start_button.isEnabled = true
        }
    }


    // A new popup is shown under a fixed tag on each call, so failures on both arguments open two
    // popups.
    private fun showMessage(head: String, message: String) {
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(
            head,
            message,
            R.color.white,
            R.color.btn_bg_303030
        )
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        // Only closes the popup; the tag is ignored.
        dialog.dismissAllowingStateLoss()
    }

    // Runs on back press or an outside touch, not when dismiss() is called.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelClickCallback?.invoke()
    }

    companion object {
        const val MASSAGE_ARGUMENT = "selectInfoArray"
        const val DEVICE_ARGUMENT = "device_argument"
        const val MODAl_BOTTOM_SHEET_MASSAGE_TAG = "modal_bottom_sheet_selectInfoArray"

        /**
         * The SelectInfo and Device go into the arguments as Serializable values, while the
         * callbacks go only to the constructor.
         */
        fun newInstance(
            massage: SelectInfo,
            device: Device,
            actionClickCallback: (SelectInfo) -> Unit,
            cancleClickCallback: () -> Unit,
        ): FaqColorBottomDialog {
            val fragment = FaqColorBottomDialog(actionClickCallback, cancleClickCallback)
            val args = Bundle()
            args.putSerializable(MASSAGE_ARGUMENT, massage)
            args.putSerializable(DEVICE_ARGUMENT, device)
            fragment.arguments = args
            return fragment
        }
    }

}
