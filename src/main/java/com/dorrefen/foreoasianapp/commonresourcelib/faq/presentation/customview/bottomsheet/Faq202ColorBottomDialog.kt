/*
 * Lets the user switch colors of the device on or off in a bottom sheet. newInstance puts a
 * SelectInfo into the arguments, and onViewCreated reads it back, hides the buttons that are not
 * offered and wires the views. Checking a button shows that color's name and description, moves
 * the arrow under it and labels the action button with the add or remove string. Pressing the
 * action button flips that color's byte in place and passes the same SelectInfo to the action
 * callback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.radioButton.FaqColorRadioButton
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.remotecontrol.FAQ202RemoteControlFragment.Companion.colorDescList
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.remotecontrol.FAQ202RemoteControlFragment.Companion.colorRes
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.remotecontrol.FAQ202RemoteControlFragment.Companion.colorTitleNames
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kanyun.kace.AndroidExtensions
import kotlinx.android.synthetic.main.faq_dialog_faq_color_setting.*

/**
 * The sheet where the user switches the colors of an FAQ 200 device on and off: one color is
 * picked from the row and added or removed. At least one color stays on. Only the first
 * ledColorShowSize colors are offered.
 */
class Faq202ColorBottomDialog() : BottomSheetDialogFragment(), AndroidExtensions {

    // The framework recreates fragments through the no-argument constructor, and then the callbacks
    // stay null.
    constructor(
        actionClickCallback: (SelectInfo) -> Unit,
        cancelClickCallback: () -> Unit,
    ) : this() {
        onActionClickCallback = actionClickCallback
        onCancelClickCallback = cancelClickCallback
    }

    // Assigned in onViewCreated before any listener can read it. Its array is changed in place, so
    // the action callback gets the same object each time.
    private lateinit var selectInfo: SelectInfo
    private var onActionClickCallback: ((SelectInfo) -> Unit)? = null
    private var onCancelClickCallback: (() -> Unit)? = null

    // A getter, so the list is rebuilt from the current views on every access. Button index i is
    // also index i of selectInfoArray.
    private val radioButtons: List<FaqColorRadioButton>
        get() = listOf(
            radio_button_0, radio_button_1, radio_button_2, radio_button_3,
            radio_button_4, radio_button_5, radio_button_6
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.faq_dialog_faq_color_setting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a SelectInfo argument the sheet closes at once and no listener is attached, so
        // nothing reads the lateinit selectInfo.
        selectInfo = arguments?.getSerializable(MASSAGE_ARGUMENT) as? SelectInfo ?: run {
            dismissAllowingStateLoss()
            return
        }
        // The layout has an eighth color that the FAQ 200 series does not have.
        radio_button_7.setVisible(false)
        // Buttons at or past ledColorShowSize are hidden; for example, size 5 leaves buttons 0 to
        // 4 visible.
        radioButtons.forEachIndexed { index, button ->
            button.setVisible(index < selectInfo.ledColorShowSize)
        }
        tv_led_light_end.text = "/${selectInfo.ledColorShowSize}"
        setUpViews()
    }

    private fun setUpViews() {
        showColor(0)
        massage_start_button.setSafeOnClickListener {
            // An on color goes off only while more than one offered color is on; in every other
            // case the byte is set to 1. For example, with [1,0,0] and the first color checked,
            // the count is 1, so the byte stays 1.
            val checkIndex = getCheckIndex()
            selectInfo.selectInfoArray[checkIndex] =
                if (selectInfo.selectInfoArray[checkIndex] == 1.toByte() && getEnableCount() > 1) 0 else 1
            updateRadioGroupUI()
            onActionClickCallback?.invoke(selectInfo)
        }
        iv_close.setSafeOnClickListener {
            dismiss()
            onCancelClickCallback?.invoke()
        }
        led_radio_group.setOnCheckedChangeListener { _, _ ->
            showColor(getCheckIndex())
            updateRadioGroupUI()
            updateArrowPosition(view?.findViewById(led_radio_group.checkedRadioButtonId))
        }
        val firstButton: View = radio_button_0
        // The arrow needs the button's laid-out position, which is zero before layout. The
        // listener waits for a layout pass that gives a non-zero size, then removes itself so that
        // it runs once.
        firstButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (firstButton.measuredWidth > 0 && firstButton.measuredHeight > 0) {
                    firstButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateArrowPosition(firstButton)
                }
            }
        })
        updateRadioGroupUI()
    }

    private fun showColor(index: Int) {
        // index comes from getCheckIndex, so it is 0 to 6. A missing description gives empty text.
        tv_led_desc_subtitle.setTextColor(requireContext().getColor(colorRes[index]))
        tv_led_desc_subtitle.text = getString(colorTitleNames[index])
        ledColorDesc.setHtmlClass("")
        ledColorDesc.setHtmlText(colorDescList.getOrNull(index)?.let { getString(it) } ?: "")
    }

    private fun updateArrowPosition(view: View?) {
        val parent = view?.parent as? View
        // The arrow's position is the button's center as a fraction of the parent's width. For
        // example, left 100, width 40 and parent 480 give 120 / 480 = 0.25. With no view, no
        // parent or a zero width, 0 is used.
        val percent = if (view != null && parent != null && parent.width > 0) {
            (view.left + view.width / 2) / parent.width.toFloat()
        } else {
            0f
        }
        shapeView.setPositionPer(percent)
    }

    // Counts only the offered colors, so an on byte past ledColorShowSize is never counted.
    private fun getEnableCount(): Int =
        selectInfo.selectInfoArray.take(selectInfo.ledColorShowSize).count { it == 1.toByte() }

    // With no button checked, the index is 0.
    private fun getCheckIndex(): Int =
        radioButtons.indexOfFirst { it.id == led_radio_group.checkedRadioButtonId }.coerceAtLeast(0)

    private fun updateRadioGroupUI() {
        tv_led_light.text = getEnableCount().toString()
        radioButtons.forEachIndexed { index, button ->
            button.setFaqEnable(selectInfo.selectInfoArray.getOrNull(index) == 1.toByte())
        }
        // Remove is disabled while the checked color is the only one on, which keeps at least one
        // color on.
        if (selectInfo.selectInfoArray[getCheckIndex()] == 1.toByte()) {
            massage_start_button.text = getString(R.string.remove)
            massage_start_button.isEnabled = getEnableCount() > 1
        } else {
            massage_start_button.text = getString(R.string.add)
            massage_start_button.isEnabled = true
        }
    }

    // The close icon calls dismiss(), which does not reach onCancel, so it calls the callback
    // itself.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelClickCallback?.invoke()
    }

    companion object {
        const val MASSAGE_ARGUMENT = "selectInfoArray"
        const val DEVICE_ARGUMENT = "device_argument"

        fun newInstance(
            massage: SelectInfo,
            device: Device,
            actionClickCallback: (SelectInfo) -> Unit,
            cancleClickCallback: () -> Unit,
        ): Faq202ColorBottomDialog {
            val fragment = Faq202ColorBottomDialog(actionClickCallback, cancleClickCallback)
            fragment.arguments = Bundle().apply {
                putSerializable(MASSAGE_ARGUMENT, massage)
                putSerializable(DEVICE_ARGUMENT, device)
            }
            return fragment
        }
    }
}
