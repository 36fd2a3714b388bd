package com.dorrefen.foreoasianapp.appresourcelib.presentation.selectlanguage

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.SelectLanguageEntity
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory

/**
 * The languages on offer, one row each, with the one in use checked. It shows the app-wide list
 * kept by AppResourcePhilologyRepositoryFactory, so switching the language there shows here after
 * notifyDataSetChanged, which also marks the entry in use as selected (isSelect, which the screen
 * reads on a tap and to roll a failed switch back).
 */
class LanguageListRVAdapter :
    BaseQuickAdapter<SelectLanguageEntity, BaseViewHolder>(0, AppResourcePhilologyRepositoryFactory.allLanguageList) {

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                data.forEach { it.isSelect = it.languageCode == AppResourcePhilologyRepositoryFactory.language }
            }
        })
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val density = parent.resources.displayMetrics.density
        val checkMark = TypedValue()
        parent.context.theme.resolveAttribute(android.R.attr.listChoiceIndicatorSingle, checkMark, true)
        val row = CheckedTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (56 * density).toInt()
            )
            gravity = Gravity.CENTER_VERTICAL
            setPadding((20 * density).toInt(), 0, (20 * density).toInt(), 0)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            if (checkMark.resourceId != 0) {
                setCheckMarkDrawable(checkMark.resourceId)
            }
        }
        return BaseViewHolder(row)
    }

    override fun convert(holder: BaseViewHolder, item: SelectLanguageEntity) {
        (holder.itemView as CheckedTextView).apply {
            text = item.languageName
            isChecked = item.languageCode == AppResourcePhilologyRepositoryFactory.language
        }
    }
}
