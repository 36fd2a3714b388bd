/*
 * Binds each NewProductFunctions item to a function button row. The icon is loaded with Glide, and
 * the name is looked up by its key through the shared language interface.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils

/**
 * The function buttons of a toy's page: each function's icon and name.
 */
class IndexPageButtonAdapter(functions: List<NewProductFunctions>) :
    BaseQuickAdapter<NewProductFunctions, BaseViewHolder>(
        R.layout.global_device_buttons,
        functions.toMutableList()
    ) {

    override fun convert(holder: BaseViewHolder, item: NewProductFunctions) {
        Glide.with(holder.itemView).load(item.functionIcon)
            .into(holder.getView<ImageView>(R.id.device_button_image))
        // When languageInterface is null the text passed is null, which a TextView shows as empty.
        holder.setText(
            R.id.device_button_text,
            CommonEventDisposeUtils.languageInterface?.getText(item.functionNameKey)
        )
    }
}
