/*
 * Adds chainable helpers to BaseViewHolder. Text is looked up by key through
 * CommonEventDisposeUtils.languageInterface with a fallback, and colour lists are applied only
 * when non-null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.customview

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils

class WrapBaseViewHolder(view: View):BaseViewHolder(view) {

    fun setTextByKey(viewId: Int,textKey:String?, defaultText: String? = null):WrapBaseViewHolder{
        val view = getView<TextView>(viewId)
        view.text = getTextByKey(textKey,defaultText)
        return this
    }
    /**
     * Falls back to defaultText when the key is null or empty, languageInterface is null, or the
     * lookup gives null or empty. For example, getTextByKey("", "OK") returns "OK".
     */
    fun getTextByKey(textKey:String?, defaultText: String? = null): String? {
        var textValue = defaultText
        if (!textKey.isNullOrEmpty()) {
            val languageInterface = CommonEventDisposeUtils.languageInterface?.getText(textKey)
            if (!languageInterface.isNullOrEmpty()) {
                textValue = languageInterface
            }
        }
        return textValue
    }
    /**
     * 设置 TextView 的字体颜色
     *
     * @param viewId viewId
     * @param colors ColorStateList 颜色
     */
    fun setTextColor(viewId: Int, colors: ColorStateList?):WrapBaseViewHolder {
        // A null list leaves the current colours unchanged.
        if (colors != null) {
            (getView<View>(viewId) as TextView).setTextColor(colors)
        }
        return this
    }
    /**
     * Works on any View, not only a TextView.
     */
    fun setBackgroundTintList(viewId: Int, colors: ColorStateList?):WrapBaseViewHolder{
        if (colors!=null){
            getView<View>(viewId).backgroundTintList = colors
        }
        return this
    }
}
