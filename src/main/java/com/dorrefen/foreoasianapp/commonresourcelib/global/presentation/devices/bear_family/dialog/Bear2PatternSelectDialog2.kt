/*
 * Shows the Bear pattern list in a bottom sheet and reports the chosen pattern id. show builds the
 * dialog, whose init inflates the layout and fills the list adapter, then displays it and returns
 * it, so setConfirmCallback is chained on afterwards; this works because each row's click listener
 * reads confirmCallback only when tapped.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.PatternDialogBean
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.ChoosePatternDialogFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet listing the patterns of a Bear device. The row of the selected id is marked; a tap
 * on a row passes its id to the confirm callback and closes the sheet. Titles and descriptions
 * are text keys.
 */
class Bear2PatternSelectDialog2 private constructor(
    context: Context,
    private val selectedId: Int?,
    title: String,
    patternList: List<PatternDialogBean>
) : BottomSheetDialog(context) {

    /**
     * Null until setConfirmCallback runs; a tap while it is unset only closes the sheet.
     */
    private var confirmCallback: ((Int?) -> Unit)? = null

    init {
        val binding = ChoosePatternDialogFragmentBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.titleView.text = title
        binding.patternRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets its own list from toMutableList, so changes to its data leave the
        // caller's list untouched.
        binding.patternRecyclerView.adapter = object :
            BaseQuickAdapter<PatternDialogBean, BaseViewHolder>(
                R.layout.choose_pattern_adapter, patternList.toMutableList()
            ) {
            override fun convert(holder: BaseViewHolder, item: PatternDialogBean) {
                // Text is looked up through languageInterface; when that is null the row gets null
                // text.
                holder.setText(
                    R.id.patternTitleView,
                    CommonEventDisposeUtils.languageInterface?.getText(item.title)
                )
                holder.setText(
                    R.id.patternDescView,
                    CommonEventDisposeUtils.languageInterface?.getText(item.desc)
                )
                Glide.with(holder.itemView).load(item.icon)
                    .into(holder.getView<ImageView>(R.id.patternIconView))
                // Assigned on every bind, not only set to true, so a recycled row that was
                // selected before is cleared.
                holder.itemView.isSelected = item.id == selectedId
                holder.itemView.setOnClickListener {
                    // The id is reported before dismiss, so the callback runs while the sheet is
                    // still showing.
                    confirmCallback?.invoke(item.id)
                    dismiss()
                }
            }
        }
    }

    /**
     * Returns the dialog itself so the call can follow show in one chain.
     */
    fun setConfirmCallback(callback: (Int?) -> Unit): Bear2PatternSelectDialog2 {
        confirmCallback = callback
        return this
    }

    companion object {
        fun show(
            context: Context,
            selectedId: Int?,
            title: String,
            patternList: List<PatternDialogBean>
        ): Bear2PatternSelectDialog2 =
            Bear2PatternSelectDialog2(context, selectedId, title, patternList).apply { show() }
    }
}
