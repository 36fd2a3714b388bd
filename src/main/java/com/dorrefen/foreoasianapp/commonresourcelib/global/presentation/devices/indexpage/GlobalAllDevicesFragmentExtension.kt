/*
 * Plays the device index page's entry animation as an extension of GlobalAllDevicesFragment. The
 * searching-device view and the device name slide up by 100dp, and the searching view and the
 * buttons list fade in. At the same time the buttons list slides in from the right, all in one set
 * with overshoot. When the set ends, and once the fragment is resumed, the buttons list is enabled
 * and either a warning dialog (FAQ1 series) or the first-use check follows.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.OvershootInterpolator

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.warning.CommonWarningTipsDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.IndexSearchingDeviceAnimView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenSize

fun GlobalAllDevicesFragment.startShareEnterAnim() {
    // Only FAQ1 and Bear series block taps on the buttons list while it moves, but every series
    // has it enabled at the end.
    if (device.isFAQ1Series() || device.isBearSeries()) {
        requireView().findViewById<RecyclerView>(R.id.device_buttons_recycler_view).isEnabled = false
    }
    showDeviceConnectStatusView()

    // The buttons list starts 68% of the first getScreenSize value to the right, e.g. 1080 gives
    // 734.4 px.
    val screenWidth = getScreenSize(activity)[0] * 0.68f
    val animatorSet = AnimatorSet()
    // A duration set on the AnimatorSet overrides each child's own, so all six run 1250 ms.
    animatorSet.duration = 1250

    val deviceConnectStateAnim = ObjectAnimator.ofFloat(
        requireView().findViewById<IndexSearchingDeviceAnimView>(R.id.index_searching_device),
        "TranslationY",
        DensityUtils.dp2px(100) * 1.0F,
        0F
    )

    //device 名称文字的
    val deviceNameAnim = ObjectAnimator.ofFloat(
        requireView().findViewById<AppCompatTextView>(R.id.device_name_text),
        "TranslationY",
        DensityUtils.dp2px(100) * 1.0F,
        0F
    )

    val buttonsAlphaAnim = ObjectAnimator.ofFloat(
        requireView().findViewById<RecyclerView>(R.id.device_buttons_recycler_view),
        "Alpha",
        0F,
        1F
    )

    //进度圈由隐变显
    val deviceConnectAlphaAnim = ObjectAnimator.ofFloat(
        requireView().findViewById<IndexSearchingDeviceAnimView>(R.id.index_searching_device),
        "Alpha",
        0F,
        1F
    )

    val recyclerTranslationYAnim = ObjectAnimator.ofFloat(
        requireView().findViewById<IndexSearchingDeviceAnimView>(R.id.index_searching_device),
        "TranslationY",
        DensityUtils.dp2px(100) * 1.0F,
        0F
    )

    //底部 recyclerview （功能选项）的左右平移动画
    val buttonsTranslateAnim = ObjectAnimator.ofFloat(
        requireView().findViewById<RecyclerView>(R.id.device_buttons_recycler_view),
        "TranslationX",
        screenWidth * 1,
        0F
    )
    animatorSet.playTogether(
        deviceConnectStateAnim,
        deviceNameAnim,
        buttonsAlphaAnim,
        deviceConnectAlphaAnim,
        recyclerTranslationYAnim,
        buttonsTranslateAnim
    )
    // Tension 0.8 lets each value pass its end value slightly before settling.
    animatorSet.interpolator = OvershootInterpolator(0.8F)
    animatorSet.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // This waits until the fragment is at least RESUMED before it touches the view or
            // shows the dialog.
            lifecycleScope.launchWhenResumed {
                requireView().findViewById<RecyclerView>(R.id.device_buttons_recycler_view).isEnabled = true
                if (device.isFAQ1Series()) {
                    cautionDialog =
                        CommonWarningTipsDialogFragment.newInstance(device, {
                            // On confirm, the device is marked as no longer first-time and the OTA
                            // flag is checked, while the second callback does nothing.
                            mViewModelGlobal.setIsFirstTimeUsingDevice(device, false)
                            checkOTAFlag()
                        }, {}) as DialogFragment?
                    cautionDialog?.show(childFragmentManager, "CommonWarningTipsDialogFragment")
                } else {
                    checkIsFirstUseDevice()
                }
            }
        }
    })
    // The listener is added before start, so the end callback is in place for this run.
    animatorSet.start()
}
