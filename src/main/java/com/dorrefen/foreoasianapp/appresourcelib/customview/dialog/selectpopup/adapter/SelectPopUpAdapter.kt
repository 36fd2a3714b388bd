package com.dorrefen.foreoasianapp.appresourcelib.customview.dialog.selectpopup.adapter

import android.text.TextWatcher
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.widget.doAfterTextChanged
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.dialog.selectpopup.SelectPopUpParam

/**
 * The choices of a select pop-up, of which one can be picked; a choice that takes text shows an
 * input whose text is kept in its inputText.
 */
class SelectPopUpAdapter(data: List<SelectPopUpParam>) :
    BaseDelegateMultiAdapter<SelectPopUpParam, BaseViewHolder>(data.toMutableList()) {

    init {
        setMultiTypeDelegate(SelectPopUpMultiTypeDelegate())
    }

    /**
     * The picked choice, or null when none is picked.
     */
    fun getSelectData(): SelectPopUpParam? = data.firstOrNull { it.isSelect }

    override fun convert(holder: BaseViewHolder, item: SelectPopUpParam) {
        holder.getView<RadioButton>(R.id.radioButton).apply {
            text = item.title
            // The listener is cleared first so setting the state of a recycled row reports nothing.
            setOnCheckedChangeListener(null)
            isChecked = item.isSelect
            setOnClickListener { select(holder.layoutPosition) }
        }
        if (holder.itemViewType == SelectPopUpMultiTypeDelegate.TYPE_SELECT_AND_FORM) {
            holder.getView<EditText>(R.id.etInput).apply {
                (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
                hint = item.hintText
                setText(item.inputText)
                tag = doAfterTextChanged { item.inputText = it?.toString() }
            }
        }
    }

    private fun select(position: Int) {
        data.forEachIndexed { index, param -> param.isSelect = index == position }
        notifyDataSetChanged()
    }
}
