package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.iossheet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * An iOS style action sheet: the title, one button per option and a cancel button. Choosing an
 * option runs the option callback, cancelling (or dismissing the sheet) the cancel callback.
 */
class IOSBottomSheetMassage : BottomSheetDialogFragment() {

    // The info is kept in the arguments, so a sheet the system recreates (after rotation or process
    // death) still has its title and options. The callbacks cannot be, and are null after one.
    private val info: IosBottomSheetInfo? get() = arguments?.getSerializable("info") as? IosBottomSheetInfo
    private var onOptionClick: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (resources.displayMetrics.density * 16).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        fun row(text: String?, colorRes: Int): TextView = TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setTextColor(ContextCompat.getColor(context, colorRes))
        }
        info?.title?.let { root.addView(row(it, R.color.temperatureDarkGrey)) }
        info?.options?.forEach { option ->
            root.addView(row(option, R.color.app_color_red).apply {
                setOnClickListener {
                    val block = onOptionClick
                    onCancel = null
                    dismissAllowingStateLoss()
                    block?.invoke()
                }
            })
        }
        root.addView(row(getString(R.string.popup_cancel), R.color.temperatureDarkGrey).apply {
            setOnClickListener { dismissAllowingStateLoss() }
        })
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Going away without an option chosen counts as cancelling; a configuration change only
        // recreates the sheet.
        if (activity?.isChangingConfigurations != true) onCancel?.invoke()
        onCancel = null
    }

    companion object {
        fun newInstance(
            info: IosBottomSheetInfo,
            onOptionClick: () -> Unit,
            onCancel: () -> Unit
        ): IOSBottomSheetMassage = IOSBottomSheetMassage().also {
            it.arguments = bundleOf("info" to info)
            it.onOptionClick = onOptionClick
            it.onCancel = onCancel
        }
    }
}
