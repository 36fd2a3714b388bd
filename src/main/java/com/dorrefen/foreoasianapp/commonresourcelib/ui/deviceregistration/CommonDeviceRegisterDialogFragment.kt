/*
 * Shows a full-height bottom sheet that hosts CommonDeviceRegisterFragment in a child container.
 * The companion show() stores the device type as an argument, shows the dialog and logs a popup
 * event. Once the view exists, the device type is read and the sheet is themed. The child fragment
 * is then added, unless the child manager already holds one under its tag. Each onStart makes the
 * sheet fill the screen with a transparent background, sets the child's list height to 0.85 and
 * logs an event when the dialog is cancelled. A sheet dragged to the hidden state dismisses the
 * dialog.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration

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
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.StatisticsAnalyzeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * @Description fragment 设备注册弹窗
 */
class CommonDeviceRegisterDialogFragment : BottomSheetDialogFragment() {
    companion object{
        const val TAG = "CommonDeviceRegisterDialogFragment"
        /**
         * The popup event is logged as soon as show is requested, before the dialog's view has
         * been created.
         */
        fun show(fragmentManager: FragmentManager, deviceType: Int, statisticsSource: String): CommonDeviceRegisterDialogFragment{
            val fg = CommonDeviceRegisterDialogFragment()
            fg.arguments = bundleOf("device_type" to deviceType)
            fg.show(fragmentManager, TAG)
            StatisticsAnalyzeUtils.logEvent("selectDevice_popUp", bundleOf("source" to statisticsSource))
            return fg
        }
    }
    /**
     * Remains 0 until onViewCreated reads the "device_type" argument.
     */
    var deviceType  = 0
    /**
     * Set in initView, either to a restored child found by tag or to a newly added one; onStart
     * resizes it through this reference.
     */
    var fragment : Fragment? = null
    /**
     * Kept so a repeated onStart can remove the previous callback before adding a new one, leaving
     * at most one callback registered.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_global_device_register_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or key falls back to 0, the light theme.
        deviceType = arguments?.getInt("device_type",0) ?: 0
        initView()
    }

    private fun initView() {
        if (deviceType == 0){
            requireView().findViewById<ConstraintLayout>(R.id.cl_root).backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
            requireView().findViewById<ImageView>(R.id.iv_center_line).backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.dark_d8d8d8))
            requireView().findViewById<TextView>(R.id.tv_title).setTextColor(resources.getColor(R.color.slate))
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.cl_root).backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.bg_color_202020))
            requireView().findViewById<ImageView>(R.id.iv_center_line).backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_666666))
            requireView().findViewById<TextView>(R.id.tv_title).setTextColor(resources.getColor(R.color.white))
        }


        // After recreation, the child fragment manager restores the child under this tag, so
        // reusing it avoids stacking a second copy.
        fragment = childFragmentManager.findFragmentByTag("CommonDeviceRegisterFragment")
        if (fragment != null) return
        val transaction = childFragmentManager.beginTransaction()
        fragment = CommonDeviceRegisterFragment.newInstance(deviceType, "SOURCE_DEVICE_REGISTER_DIALOG")
        // commitNowAllowingStateLoss runs the add synchronously, so the child is attached before
        // onStart resizes it, and it does not throw if state was already saved.
        transaction.add(R.id.fragment_container, fragment!!, "CommonDeviceRegisterFragment")
            .show(fragment!!)
            .commitNowAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // The inflated view's parent is the sheet container that carries the BottomSheetBehavior.
        view?.let { optimizationBottomSheetDialog(it) }
        val bottomSheet =
            dialog?.window?.findViewById<FrameLayout>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.design_bottom_sheet)
        // Clearing the container and window backgrounds leaves cl_root's tinted background as the
        // only visible backdrop.
        bottomSheet?.background = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        (fragment as? CommonDeviceRegisterFragment)?.let { it.setRvHeightPercent(0.85f) }

        // Runs only when the dialog is cancelled, for example by back or an outside tap, not on a
        // plain dismiss() call.
        dialog?.setOnCancelListener {
            StatisticsAnalyzeUtils.logEvent("selectDevice_close", bundleOf())
        }
    }

    private fun optimizationBottomSheetDialog(inflate: View) {
        // BottomSheetBehavior.from throws if that parent has no BottomSheetBehavior, so this must
        // run only after the sheet is laid out inside the dialog.
        val bottomSheetBehavior = BottomSheetBehavior.from(inflate.parent as View)
        bottomSheetBehavior.isHideable = true //允许设置为状态为Hidden
        bottomSheetBehavior.skipCollapsed = true
        //设置底部高度 ➡️屏幕全部高度
        bottomSheetBehavior.peekHeight= Resources.getSystem().displayMetrics.heightPixels
        sheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Reaching STATE_HIDDEN, which isHideable allows, closes the whole dialog.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    this@CommonDeviceRegisterDialogFragment.dismiss()
                }
            }
            override fun onSlide(bottomSheet: View,slideOffset: Float) {}
        }
        bottomSheetBehavior.addBottomSheetCallback(sheetCallback!!)
    }
}
