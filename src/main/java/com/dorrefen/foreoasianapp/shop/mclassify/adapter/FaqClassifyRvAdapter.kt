/*
 * Binds each FaqClassifyBean to one row of layout_faq_classify_rv_item and sets its drawableRes as
 * the image of iv_classify. BaseQuickAdapter handles item creation and list updates.
 */
package com.dorrefen.foreoasianapp.shop.mclassify.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.shop.mclassify.bean.FaqClassifyBean

class FaqClassifyRvAdapter(data: MutableList<FaqClassifyBean>?) :
    BaseQuickAdapter<FaqClassifyBean, FaqClassifyRvAdapter.FaqClassifyRvViewHolder>(
        R.layout.layout_faq_classify_rv_item,
        data
    ) {


    override fun convert(helper: FaqClassifyRvViewHolder, item: FaqClassifyBean) {
        helper.setImageResource(
            R.id.iv_classify,
            item.drawableRes
        )
    }

    /**
     * Adds nothing to BaseViewHolder; it names the holder type in the adapter's generic signature.
     */
    class FaqClassifyRvViewHolder(itemView: View): BaseViewHolder(itemView)

}
