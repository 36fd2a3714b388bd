/*
 * Shows a bottom sheet for a device's pro mode, with an image and a title that carries a plan
 * icon. The plan index and device are stored in the fragment arguments rather than in fields.
 * onCreate applies the sheet style and onViewCreated fills the views. onStart then expands the
 * sheet, stops dragging and clears the backgrounds. The sheet closes from the close icon or when
 * its behavior reaches the hidden state, and the callback for that state is kept in a field so a
 * later onStart replaces it instead of adding another.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl

class GlobalCommonSettingsModeDetailDialog @JvmOverloads constructor(
    planIndex: Int = 0,
    device: Device? = null
) : BottomSheetDialogFragment(), AndroidExtensions by AndroidExtensionsImpl() {
    /**
     * The values live in the arguments, so they come back with the arguments the framework
     * restores after recreating the fragment through the no-argument constructor.
     */
    init { arguments = bundleOf("planIndex" to planIndex, "device" to device) }
    /**
     * Gives 0 when there are no arguments or no stored index.
     */
    val planIndex: Int get() = arguments?.getInt("planIndex") ?: 0
    /**
     * Reads as null when the stored value is missing or is not a Device, and the setter does
     * nothing when there are no arguments.
     */
    var device: Device?
        get() = arguments?.getSerializable("device") as? Device
        set(value) { arguments?.putSerializable("device", value) }
    /**
     * Holds the callback added last, so optimizationBottomSheetDialog can remove it before it adds
     * a new one.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*魔改全局BottomSheetDialog样式*/
        setStyle(STYLE_NO_TITLE, R.style.AppBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.common_settings_mode_detail_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Does nothing once the manager is destroyed.
     */
    fun show(manager: FragmentManager) {
        if (!manager.isDestroyed) {
            show(manager, "GlobalCommonSettingsModeDetailDialog")
        }
    }

    /**
     * False until the dialog exists.
     */
    val isShowing: Boolean get() = dialog?.isShowing == true

    private fun dismissDialog() {
        if (isShowing) {
            // dismissAllowingStateLoss lets the dialog close even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        device?.let {
            // With an active subscription the subscription's pro mode is used, and otherwise the
            // plan at planIndex is used. An out-of-range index gives null through getOrNull.
            val proMode = if (it.isSubscriptionActive) it.subscription?.proMode else it.plans?.getOrNull(planIndex)?.proMode
            // Only the first pro mode entry is shown, and a null image is still passed to Glide.
            val proModeItem = proMode?.data?.firstOrNull()
            Glide.with(requireView().findViewById<AppCompatImageView>(R.id.settings_Mode_ImageView).context)
                .load(proModeItem?.image)
                .into(requireView().findViewById<AppCompatImageView>(R.id.settings_Mode_ImageView))
            // Appends a 15 by 15 plan icon to the title, taken from a resource chosen by the plan
            // type or from the plan's icon URL.
            requireView().findViewById<TextView>(R.id.pro_Mode_Title_TextView)
                .textAppendImage(
                    resources.getString(R.string.peach2_pro_mode_title),
                    FaqCareConfig.getPlanIconResId(it.getPlanType(planIndex)),
                    it.getPlanIconUrl(planIndex),
                    15,
                    15,
                    false,
                )
        }
        // This block runs after the one above and draws into the same views from the plan at
        // planIndex, using its planForm and care image for the icon.
        device?.plans?.getOrNull(planIndex)?.let {
            val proModeItem = it.proMode?.data?.firstOrNull()
            Glide.with(requireView().findViewById<AppCompatImageView>(R.id.settings_Mode_ImageView).context)
                .load(proModeItem?.image)
                .into(requireView().findViewById<AppCompatImageView>(R.id.settings_Mode_ImageView))
            requireView().findViewById<TextView>(R.id.pro_Mode_Title_TextView)
                .textAppendImage(
                    resources.getString(R.string.peach2_pro_mode_title),
                    FaqCareConfig.getPlanIconResId(it.planForm),
                    it.tips?.careImage,
                    15,
                    15,
                    false,
                )
        }
        requireView().findViewById<AppCompatImageView>(R.id.toolBar_Close_ImageView).setSafeOnClickListener {
            dismissDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // The inflated view's parent is the sheet container that carries the BottomSheetBehavior.
        view?.let { optimizationBottomSheetDialog(it) }
        // Clears the Material sheet container's own background so only the layout's drawing shows.
        dialog?.window?.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.background = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.let {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    /*
    * 优化BottomSheetDialog默认行为
    * 1、使得BottomSheet初始即直接展开到完全展开之状态
    * 2、禁止bottomSheet拖动交互
    * 2、为方便情况可往这里扩展BottomSheetDialog相关自定义逻辑
    * */
    private fun optimizationBottomSheetDialog(inflateView: View) {
        (inflateView.parent as View).let {
            // BottomSheetBehavior.from throws if this parent has no BottomSheetBehavior.
            BottomSheetBehavior.from(it).let { behavior ->
                behavior.isHideable = true
                behavior.isDraggable = false
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // onStart can run more than once, so the previous callback is removed to avoid
                // stacking callbacks that each call dismiss.
                sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
                behavior.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                dismiss()
                            }

                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }

                }.also { sheetCallback = it })
            }
        }
    }
}
