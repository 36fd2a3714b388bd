package com.dorrefen.foreoapp.faqcare.presentation.plan.changeplan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter that inflates one row layout for every item and leaves the binding to convert.
 * A null list shows no rows.
 */
abstract class BaseAdapter<T>(
    @LayoutRes private val layoutResId: Int,
    private val data: List<T>?
) : RecyclerView.Adapter<BaseViewHolder>() {

    abstract fun convert(helper: BaseViewHolder, position: Int, item: T?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        convert(holder, position, data?.getOrNull(position))
    }

    override fun getItemCount(): Int = data?.size ?: 0
}
