/*
 * Shows a bottom-anchored permission prompt whose image, texts and callbacks all come from
 * constructor arguments. When the view is created, each view is filled and hidden if its value is
 * null or blank, and the click handlers are wired. The window is configured again on every
 * onStart, after touch-outside cancelling is turned off. Taps on the indicator or empty area
 * dismiss the dialog before calling outsideOfPopupClick. The allow and cancel buttons only run
 * their callbacks and never dismiss, so callers close the dialog through the instance passed to
 * dialogButtonClick.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.navigationBar

/**
 * 请求权限弹窗
 *
 * @property imageResource 资源id
 * @property title 标题
 * @property desc 描述
 * @property allowButtonText 允许按钮文案
 * @property cancelButtonText 取消按钮文案
 * @property allowButtonClick 点击允许
 * @property cancelButtonClick 点击取消
 * @property outsideOfPopupClick 点击弹窗外部区域
 * @property dialogButtonClick 点击弹窗 参数二：点击了那个按钮 false:取消； true:允许
 */
class RequestPermissionsDialogFragment @JvmOverloads constructor(
    private val imageResource: Int? = null,
    private val title: String? = null,
    private val desc: String? = null,
    private val allowButtonText: String? = null,
    private val cancelButtonText: String? = null,
    private val allowButtonClick: () -> Unit = {},
    private val cancelButtonClick: () -> Unit = {},
    private val outsideOfPopupClick: () -> Unit = {},
    private val dialogButtonClick: ((dialog: RequestPermissionsDialogFragment, result: Boolean) -> Unit)? = null
) : BaseDialogFragment() {

    override fun initLayoutResId(): Int {
        return R.layout.request_permissions_dialog_dragment
    }

    override fun getTheme(): Int {
        return AppResourceConfig.getAppResourceDialogStyle()
    }

    // Skips showing once the manager is destroyed. Every instance uses the same fixed tag, so a
    // lookup by that tag finds whichever one was added.
    fun show(manager: FragmentManager) {
        if (!manager.isDestroyed) {
            show(manager, "GlobalOfflineSettingsDialogFragment")
        }
    }

    // Returns false before the Dialog exists or after it is torn down, because dialog is then
    // null.
    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        initView()
        initListener()
    }

    private fun initView() {
        imageResource?.let {
            requireView().findViewById<AppCompatImageView>(R.id.ivPermissionsImg).setImageResource(it)
        }
        // Hides the image whenever imageResource is null, so the layout's default image never
        // appears.
        requireView().findViewById<AppCompatImageView>(R.id.ivPermissionsImg)?.setVisible(imageResource != null)
        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text = title
        // Blank strings count as missing: a title of "  " is still assigned but the view is
        // hidden.
        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).setVisible(title.isNullOrBlank().not())
        requireView().findViewById<AppCompatTextView>(R.id.tvDesc).text = desc
        requireView().findViewById<AppCompatTextView>(R.id.tvDesc).setVisible(desc.isNullOrBlank().not())
        requireView().findViewById<TextView>(R.id.tvYes).text = allowButtonText
        requireView().findViewById<TextView>(R.id.tvYes).setVisible(allowButtonText.isNullOrBlank().not())
        requireView().findViewById<TextView>(R.id.tvNo).text = cancelButtonText
        requireView().findViewById<TextView>(R.id.tvNo).setVisible(cancelButtonText.isNullOrBlank().not())
    }

    private fun initListener() {
        // Both outside areas dismiss first, so outsideOfPopupClick runs after the dialog is
        // already closing.
        requireView().findViewById<View>(R.id.view_indicator).setSafeOnClickListener {
            dismissDialog()
            outsideOfPopupClick.invoke()
        }
        requireView().findViewById<View>(R.id.view_empty).setSafeOnClickListener {
            dismissDialog()
            outsideOfPopupClick.invoke()
        }
        // No dismiss here: a caller that never calls dismissDialog leaves the dialog on screen
        // after cancelling.
        requireView().findViewById<TextView>(R.id.tvNo).setSafeOnClickListener {
            cancelButtonClick.invoke()
            dialogButtonClick?.invoke(this, false)
        }
        requireView().findViewById<TextView>(R.id.tvYes).setSafeOnClickListener {
            allowButtonClick.invoke()
            dialogButtonClick?.invoke(this, true)
        }
    }

    // Full-screen transparent window anchored at the bottom with a slide animation
    private fun initWindow() {
        dialog?.window?.apply {
            // MATCH_PARENT makes the window cover the whole screen. A dim amount of 0 leaves the
            // backdrop undimmed.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0f)
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(R.style.AppResourceDialogBottomAnimator)
            StatusBarUtils.setTextDark(this, true)
            // Passes false in dark theme and null otherwise.
            this.immersive(android.graphics.Color.TRANSPARENT, if (isDarkTheme()) false else null)
            // Light navigation-bar styling is applied only when the theme is not dark.
            navigationBar().light(isDarkTheme().not())
        }
        isCancelable = true
    }

    // Left empty, so back presses routed to this method do nothing.
    override fun onBackPressed() {
    }


    override fun onStart() {
        super.onStart()
        // The window fills the screen, so outside taps land on view_indicator or view_empty and
        // are handled there instead of by cancel-on-touch.
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        initWindow()
    }

    // The isShowing check skips repeat calls. dismissAllowingStateLoss still works after the
    // host's state has been saved.
    fun dismissDialog() {
        if (isShowing()) {
            dismissAllowingStateLoss()
        }
    }

}
