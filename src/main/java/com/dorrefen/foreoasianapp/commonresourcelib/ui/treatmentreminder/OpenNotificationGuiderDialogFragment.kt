/*
 * Shows a non-cancelable bottom sheet with a notification-switch guide animation, coloured by a
 * device type, with a confirm button that dismisses and then runs a callback and a close icon that
 * only dismisses. The companion show() builds the instance with the callback, stores the device
 * type in the arguments, and shows it under TAG. Creation then runs in order: onCreate sets the
 * sheet style, onCreateView inflates the layout, and onViewCreated reads the device type before
 * init() themes the views, starts the animation and wires the clicks. Each onStart then forces the
 * sheet to full height with transparent surroundings.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.app.ActionBar
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kanyun.kace.AndroidExtensions
import kotlinx.android.synthetic.main.fragment_open_notification_guider.*

class OpenNotificationGuiderDialogFragment() : BottomSheetDialogFragment(), AndroidExtensions {

    // Any value assigned before the view exists is replaced in onViewCreated by the argument, or
    // by 0 when it is absent.
    var deviceType = 0

    // Only the secondary constructor sets this, so an instance made through the empty constructor
    // has no callback and confirm just dismisses.
    private var onConfirmClickCallback: (() -> Unit)? = null
    // Kept so the callback added on an earlier onStart can be removed before a new one is added,
    // instead of stacking one per start.
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    constructor(onConfirmClickCallback: () -> Unit) : this() {
        this.onConfirmClickCallback = onConfirmClickCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog adds the view to its bottom-sheet container
        // itself.
        return inflater.inflate(R.layout.fragment_open_notification_guider, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both a null arguments bundle and a missing key give 0.
        deviceType = arguments?.getInt(KEY_DEVICE_TYPE) ?: 0
        // Must come after deviceType is read, since setThemeStyle branches on it.
        init()
    }

    private fun init() {
        setThemeStyle()
        playNotificationSwitchAnimation()
        tv_confirm.setSafeOnClickListener {
            dismiss()
            onConfirmClickCallback?.invoke()
        }
        iv_close.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun playNotificationSwitchAnimation() {
        val jsonString = ReminderUtils.getNotificationSwitchGuideAnimJson(view_lottie_animation.context)
        view_lottie_animation.setAnimationFromJson(jsonString, null)
        view_lottie_animation.playAnimation()
    }

    private fun setThemeStyle() {
        // deviceType 0 selects the first palette, and any other value selects the second one.
        if (deviceType == 0) {
            cl_root.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_F8F8FA))
            tv_title.setTextColor(resources.getColor(R.color.color_303f49))
            tv_tip.setTextColor(resources.getColor(R.color.slate))
            cl_bottom_root.setBackgroundColor(resources.getColor(R.color.white))
            tv_desc.setTextColor(resources.getColor(R.color.slate))
            tv_confirm.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.slate))
            tv_confirm.setTextColor(getResources().getColor(R.color.white))
            iv_close.setImageTintList(ColorStateList.valueOf(resources.getColor(R.color.slate)))
        } else {
            cl_root.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_191919))
            tv_title.setTextColor(resources.getColor(R.color.white))
            tv_tip.setTextColor(resources.getColor(R.color.color_B3B3B3))
            cl_bottom_root.setBackgroundColor(resources.getColor(R.color.bg_color_202020))
            tv_desc.setTextColor(resources.getColor(R.color.white))
            tv_confirm.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.bg_color_303030))
            tv_confirm.setTextColor(getResources().getColor(R.color.color_F7F0D6))
            iv_close.setImageTintList(ColorStateList.valueOf(resources.getColor(R.color.white)))
        }
    }

    // The dialog window exists by now, so the sheet behaviour and window can be adjusted here, and
    // they are reapplied on every start.
    override fun onStart() {
        super.onStart()
        view?.let {
            optimizationBottomSheetDialog(it)
        }
        // Clearing the sheet container's background lets the tinted cl_root background be the only
        // visible surface.
        val bottomSheet: FrameLayout? = dialog?.window?.findViewById(R.id.design_bottom_sheet)
        bottomSheet?.background = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.apply {
            // The window fills the screen, and its background is made transparent.
            setLayout(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Back presses and outside taps no longer dismiss, so only the two buttons or the sheet
        // reaching the hidden state close it.
        isCancelable = false
    }

    // The parameter is the fragment's root view, and its parent is the bottom-sheet container
    // whose behaviour is changed. BottomSheetBehavior.from throws if that parent has no such
    // behaviour.
    private fun optimizationBottomSheetDialog(inflate: View) {
        (BottomSheetBehavior.from(inflate.parent as View)).apply {
            // The sheet can't be dragged away, and it skips the collapsed state.
            isHideable = false
            skipCollapsed = true
            // The peek height is the full display height in pixels (for example 2400 on a
            // 2400-pixel-tall screen), so even a collapsed sheet shows all of it.
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
            sheetCallback?.let { removeBottomSheetCallback(it) }
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            }.also { sheetCallback = it })
        }
    }

    companion object {
        private const val KEY_DEVICE_TYPE = "device_type"

        const val TAG = "CommonDeviceRegisterTipDialogFragment"
        fun show(
            fragmentManager: FragmentManager,
            deviceType: Int,
            onConfirmClickCallback: () -> Unit,
        ): OpenNotificationGuiderDialogFragment {
            // The arguments are set before show() so that onViewCreated can read them. The
            // instance is returned so the caller can keep it.
            return OpenNotificationGuiderDialogFragment(onConfirmClickCallback).apply {
                arguments = bundleOf(KEY_DEVICE_TYPE to deviceType)
                show(fragmentManager, TAG)
            }
        }
    }
}
