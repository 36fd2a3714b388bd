/*
 * Chooses one of two row layouts for each quiz option in a multi-type adapter, by reading the
 * option's isText flag.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.dorrefen.foreoasianapp.appresourcelib.R

class BeautyQuizMultiTypeDelegate : BaseMultiTypeDelegate<BeautyQuizOption>() {

    companion object {
        const val TEXT_TYPE = 1
        const val INPUT_TYPE = 2
    }

    init {
        addItemType(TEXT_TYPE, R.layout.adapter_beauty_quiz_text_type)
        addItemType(INPUT_TYPE, R.layout.adapter_beauty_quiz_input_type)
    }

    override fun getItemType(data: List<BeautyQuizOption>, position: Int): Int {
        // An isText value of exactly 1 selects the input layout. Any other value, such as 0,
        // selects the text layout.
        return if (data[position].option.isText == 1) INPUT_TYPE else TEXT_TYPE
    }
}
