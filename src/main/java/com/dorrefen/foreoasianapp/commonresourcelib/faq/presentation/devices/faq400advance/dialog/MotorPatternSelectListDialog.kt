/*
 * Builds a bottom-sheet dialog that lists patterns in a RecyclerView and reports the id of the
 * tapped pattern. The constructor is private, so callers go through show(), which constructs and
 * displays the dialog. They then attach the handler with setConfirmCallback(), which returns the
 * same dialog for chaining. The callback is read at tap time, so setting it after show() still
 * takes effect, and a tap before it is set just closes the sheet.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.ChoosePatternDialogFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet listing the patterns of a function (motor or microcurrent). The row of the
 * selected pattern is marked; a tap on a row passes its pattern id to the confirm callback and
 * closes the sheet. Titles and descriptions are text keys.
 */
class MotorPatternSelectListDialog private constructor(
    context: Context,
    private val selectedPatternId: Int?,
    title: String,
    patternList: MutableList<Pattern>,
    themeStyle: ThemeStyle?
) : BottomSheetDialog(context, getTheme(themeStyle)) {

    /**
     * Read when a row is tapped, not when the row is bound, so it can be replaced at any time
     * while the sheet is open.
     */
    private var confirmCallback: ((Int?) -> Unit)? = null

    init {
        // Inflated from the dialog's own context, which carries the theme chosen by getTheme.
        val binding = ChoosePatternDialogFragmentBinding.inflate(LayoutInflater.from(getContext()))
        setContentView(binding.root)
        binding.titleView.text = title
        binding.patternRecyclerView.layoutManager = LinearLayoutManager(getContext())
        binding.patternRecyclerView.adapter =
            object : BaseQuickAdapter<Pattern, BaseViewHolder>(R.layout.choose_pattern_adapter, patternList) {
                override fun convert(holder: BaseViewHolder, item: Pattern) {
                    holder.setText(R.id.patternTitleView, getTextByKey(item.pattern_title))
                    holder.setText(R.id.patternDescView, getTextByKey(item.pattern_desc))
                    Glide.with(holder.itemView).load(item.pattern_icon)
                        .into(holder.getView<ImageView>(R.id.patternIconView))
                    // isSelected is set on every bind, to true or false, so a recycled row never
                    // keeps the mark of an earlier item.
                    holder.itemView.isSelected = item.pattern_id == selectedPatternId
                    holder.itemView.setOnClickListener {
                        // The callback runs before dismiss, so it executes while the dialog is
                        // still showing.
                        confirmCallback?.invoke(item.pattern_id)
                        dismiss()
                    }
                }
            }
    }

    /**
     * Falls back to the key itself when no language interface is set or when it returns null for
     * that key.
     */
    private fun getTextByKey(textKey: String?): String? =
        CommonEventDisposeUtils.languageInterface?.getText(textKey) ?: textKey

    fun setConfirmCallback(callback: (Int?) -> Unit): MotorPatternSelectListDialog {
        confirmCallback = callback
        return this
    }

    companion object {
        /**
         * FAQ and LELO share one style, null falls back to the app-wide default, and any other
         * value gets the global style.
         */
        private fun getTheme(themeStyle: ThemeStyle?): Int = when (themeStyle) {
            null -> AppResourceConfig.getAppResourceBottomSheetDialogStyle()
            ThemeStyle.FAQ, ThemeStyle.LELO -> com.dorrefen.foreoasianapp.appresourcelib.R.style.Theme_AppResource_Faq_BottomSheetDialog
            else -> com.dorrefen.foreoasianapp.appresourcelib.R.style.Theme_AppResource_Global_BottomSheetDialog
        }

        /**
         * Leaving themeStyle at its null default picks the app-wide bottom-sheet style through
         * getTheme.
         */
        fun show(
            context: Context,
            selectedPatternId: Int?,
            title: String,
            patternList: MutableList<Pattern>,
            themeStyle: ThemeStyle? = null
        ): MotorPatternSelectListDialog =
            MotorPatternSelectListDialog(context, selectedPatternId, title, patternList, themeStyle).apply { show() }
    }
}
