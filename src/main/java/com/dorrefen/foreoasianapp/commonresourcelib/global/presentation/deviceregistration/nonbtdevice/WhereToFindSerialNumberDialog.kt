/*
 * Bottom-sheet dialog that explains where to find a serial number, shows barcode images and
 * forwards typed serial numbers to `onInputSubmitClickListener`. `onViewCreated` sends the close
 * button, the outside-touch view and the back key to `dismissDialog`, which fires
 * `onDismissListener` only while the dialog is showing. The first non-empty text change logs one
 * analytics event per dialog instance, guarded by `hasReport`. `onStart` pads the layout's bottom
 * by the soft keyboard height, and `loadingShow` and `loadingHide` toggle an animated overlay.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dorrefen.common.model.RegisterInfo
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.KeyboardUtils
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.WhereToFindSerialNumberDialogBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingBottomDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * 弹出找到序列号说明弹窗
 */
class WhereToFindSerialNumberDialog @JvmOverloads constructor(
    private val registerInfo: RegisterInfo? = null,
    private val dialogTitle: String? = null,
    private val onShowListener: ((WhereToFindSerialNumberDialog) -> Unit)? = null,/*弹窗显示时回调当前弹窗*/
    private val onDismissListener: (() -> Unit)? = null/*弹窗消失时回调*/
) : BaseViewBindingBottomDialogFragment<WhereToFindSerialNumberDialogBinding>() {

    /*标记是否已经上报输入时的*/
    private var hasReport = false

    /**
     * Read only when a submit happens, so the caller may assign it after the dialog is created.
     */
    var onInputSubmitClickListener: ((serialNumber: String) -> Unit)? = null

    /**
     * The callback runs before the base dismissal and only if `isShowing()`, so dismissing a
     * dialog that was never shown fires nothing.
     */
    override fun dismissDialog() {
        //如果已经显示，需要回调
        if (isShowing()) {
            onDismissListener?.invoke()
        }
        super.dismissDialog()
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): WhereToFindSerialNumberDialogBinding {
        return WhereToFindSerialNumberDialogBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*关闭弹窗*/
        binding.closeButton.setSafeOnClickListener {
            dismissDialog()
        }
        binding.touchOutside.setSafeOnClickListener { dismissDialog() }

        /*监听提交*/
        binding.inputSerialNumberLayout.onSubmitClickListener = {
            onInputSubmitClickListener?.invoke(it)
        }

        /*监听输入*/
        binding.inputSerialNumberLayout.onTextChanged = {
            if (it.isNotEmpty() && !hasReport) {
                //首次触发
                hasReport = reportInputSN()
            }
        }

        // Passes this dialog instance to the caller once the window is actually shown.
        dialog?.setOnShowListener {
            /*回调显示监听器*/
            onShowListener?.invoke(this)
        }

        /*返回键抬起时关闭弹窗*/
        dialog?.setOnKeyListener { dialogInterface, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the key-up event dismisses, so one back press closes the dialog once rather
                // than on both down and up; returning false for key-down leaves that event
                // unconsumed.
                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    dismissDialog()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

        // Runs after the listeners are wired, filling the title, the description and the images
        // from the constructor arguments.
        render()

    }

    /*渲染界面*/
    private fun render() {
        /*标题*/
        if (!dialogTitle.isNullOrEmpty()) {
            // A null or empty title leaves whatever text the layout already holds.
            binding.whereToFindTitleView.text = dialogTitle
        }

        /*序列号描述*/
        binding.whereToFindDescriptionView.text = getTextByKey(registerInfo?.findDesc)

        /*图片*/
        binding.barcodeImageLayout.render(registerInfo?.iconList)

    }


    fun loadingShow() {
        binding.loadingView.playAnimation()
        binding.loadingLayout.visibility = View.VISIBLE
    }

    /**
     * Unlike `loadingShow`, this does nothing unless the dialog is showing.
     */
    fun loadingHide() {
        if (isShowing()) {
            binding.loadingView.cancelAnimation()
            binding.loadingLayout.visibility = View.GONE
        }
    }


    override fun onStart() {
        super.onStart()
        //注册键盘监听
        dialog?.window?.let {
            // The bottom padding is set to the reported keyboard height, which lifts the dialog
            // content above the keyboard.
            KeyboardUtils.registerSoftInputChangedListener(context, it) { height ->
                //按键盘高度设置底部内边距
                binding.dialogLayout.setPadding(
                    binding.dialogLayout.paddingLeft,
                    binding.dialogLayout.paddingTop,
                    binding.dialogLayout.paddingRight,
                    height
                )
            }

        }

    }

    /**
     * 上报输入sn事件
     */
    private fun reportInputSN(): Boolean {
        // `groupName` may be null when no `RegisterInfo` was given; "pop up enter" marks this
        // event as coming from the dialog.
        FbAnalyzeUtils.logEvent(
            "deviceRegister_enterSN", bundleOf(
                "series_name" to registerInfo?.groupName,
                "position" to "pop up enter"
            )
        )
        // Returning true sets `hasReport`, so later text changes in this instance log nothing
        // more.
        return true
    }

}
