/*
 * Binds Pattern items into rows of a BaseQuickAdapter list: each row's desc text shows the
 * pattern's localized description, with a 1dp outline in the pattern's colour.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview

import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.getPatternColor
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px

class LedColorPatternAdaper :
    BaseQuickAdapter<Pattern, BaseViewHolder>(R.layout.led_color_pattern_adaper) {
    override fun convert(holder: BaseViewHolder, item: Pattern) {
        holder.getViewOrNull<TextView>(R.id.desc)?.apply {
            text = item.pattern_desc.getTextByKey()
            (background?.mutate() as? GradientDrawable)?.apply {
                setStroke(this@LedColorPatternAdaper.context.dip2px(1), item.getPatternColor())
            }
        }
    }

    /**
     * Treats a non-empty string as a lookup key; when the repository or its text is missing, the
     * key itself is shown. Null and empty strings are returned unchanged.
     */
    private fun String?.getTextByKey(): String? {
        return if (!this.isNullOrEmpty()) {
            AppResourcePhilologyRepositoryFactory.getMyPhilologyRepository()
                ?.getTextOrNull(this)?.toString()
                ?: this
        } else {
            this
        }
    }
}
