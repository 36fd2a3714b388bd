/*
 * Inline view version of the serial-number help: a description, barcode images and an input field,
 * without title or dismiss handling. `init` wires the input's submit and text-change callbacks at
 * construction. `render` stores the `RegisterInfo` so the one-time analytics event can read its
 * group name. `getTextByKey` resolves the description key through the language repository.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.nonbtdevice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.dorrefen.common.model.RegisterInfo
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.WhereToFindSerialNumberLayoutBinding

/**
 * 找到序列号布局
 */
class WhereToFindSerialNumberLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: WhereToFindSerialNumberLayoutBinding = WhereToFindSerialNumberLayoutBinding.inflate(LayoutInflater.from(context), this, true)


    /*标记是否已经上报输入时的*/
    private var hasReport = false

    var onInputSubmitClickListener: ((serialNumber: String) -> Unit)? = null

    /**
     * Wired in `init`, so submits and the first-input report work even before `render` is called.
     */
    init {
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

    }

    /**
     * The `init` lambdas read this only when they fire, so declaring it after `init` is harmless;
     * until `render` runs it is null.
     */
    private var registerInfo: RegisterInfo? = null

    /*渲染界面*/
    fun render(registerInfo: RegisterInfo? = null) {
        // Stored for `reportInputSN`; if the user types before any `render`, the logged
        // `series_name` is null.
        this.registerInfo = registerInfo
        /*序列号描述*/
        binding.whereToFindDescriptionView.text = getTextByKey(registerInfo?.findDesc)

        /*图片*/
        binding.barcodeImageLayout.render(registerInfo?.iconList)

    }

    /*根据多语言key获取文案，key为空时返回null*/
    private fun getTextByKey(key: String? = null): String? {
        // A null, empty or whitespace-only key such as "  " returns null without querying the
        // repository.
        if (key.isNullOrBlank()) {
            return null
        }
        // The result is null if the factory returns no repository or `getTextOrNull` yields null.
        return AppResourcePhilologyRepositoryFactory.getMyPhilologyRepository()?.getTextOrNull(key)?.toString()
    }

    /**
     * 上报输入sn事件
     */
    private fun reportInputSN(): Boolean {
        // "page enter" separates this event from the dialog's "pop up enter"; returning true sets
        // `hasReport`, so it logs once per view instance.
        FbAnalyzeUtils.logEvent(
            "deviceRegister_enterSN", bundleOf(
                "series_name" to registerInfo?.groupName,
                "position" to "page enter"
            )
        )
        return true
    }

}
