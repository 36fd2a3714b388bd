package com.dorrefen.foreoapp.faqcare.presentation.plan.changeplan

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A row holder that finds its views by id; setText returns the holder so calls chain.
 */
class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setText(@IdRes viewId: Int, text: CharSequence?): BaseViewHolder {
        itemView.findViewById<TextView>(viewId)?.text = text
        return this
    }
}
