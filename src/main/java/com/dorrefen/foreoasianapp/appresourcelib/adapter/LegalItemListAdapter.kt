/*
 * Shows a flat list of regulation and certification entries in a RecyclerView, and picks an image,
 * text or web row for each entry from its cerType "1", "2" or "3". setList replaces the data and
 * records where each type first appears. onBindViewHolder then hands the content to the holder's
 * bind and shows the top divider only on those first rows. Web rows report their title and
 * cerValue through the constructor callback when tapped.
 */
package com.dorrefen.foreoasianapp.appresourcelib.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorrefen.common.model.RegulationCertification
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * View types are layout resource ids, so onCreateViewHolder can inflate the view type directly;
 * type 0 (any other cerType) inflates the text layout. Holders outlive setList, so
 * onBindViewHolder sets the top line from the current first indexes.
 */
internal class LegalItemListAdapter(val onSubItemClick:(String, String)->Unit) :
    RecyclerView.Adapter<LegalItemListAdapter.LegalItemViewHolder>() {

    /**
     * Only setList fills this list, by clearing it and copying the entries in, so the list object
     * the caller passed is not kept.
     */
    private var data: MutableList<RegulationCertification> = mutableListOf()
    /**
     * Each first index is -1 when no entry has that type, and -1 never equals a position. For
     * example, types ["2","1","1"] give firstImgIndex 1, firstTextIndex 0 and firstWebIndex -1.
     */
    private var firstImgIndex: Int = -1
    private var firstTextIndex: Int = -1
    private var firstWebIndex: Int = -1

    /**
     * A full refresh is used because setList can change both the row contents and which positions
     * carry a top line.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<RegulationCertification>) {
        this.data.clear()
        this.data.addAll(list)
        //把索引的分类记录下来
        //图片
        firstImgIndex = list.indexOfFirst {
            it.cerType == "1"
        }
        //文字
        firstTextIndex = list.indexOfFirst {
            it.cerType == "2"
        }
        //网页
        firstWebIndex = list.indexOfFirst {
            it.cerType == "3"
        }
        notifyDataSetChanged()
    }

    sealed class LegalItemViewHolder(
        val view: View,
        val onSubItemClick: ((String, String) -> Unit)? = null
    ) : RecyclerView.ViewHolder(view) {

        private val bottomLine: View? = view.findViewById(R.id.view_bottom_line)
        /**
         * This is nullable because findViewById returns null when the inflated layout has no view
         * with that id, so onBindViewHolder sets it with a safe call.
         */
        val topLine: View? = view.findViewById(R.id.view_top_line)

        /**
         * Gets the whole list plus a position. The top line is set by onBindViewHolder.
         */
        open fun bind(data: List<RegulationCertification>, position: Int) {

        }

        open class LegalImgHolder(imgView: View) : LegalItemViewHolder(imgView) {
            val title: TextView = imgView.findViewById(R.id.tv_legal_img_title)
            val img: ImageView = imgView.findViewById(R.id.iv_legal_img_icon)
            override fun bind(data: List<RegulationCertification>, position: Int) {
                super.bind(data, position)
                // When cerKeyValue is null, the title keeps whatever text the view already had.
                data[position].cerKeyValue?.let {
                    title.text = it
                }
                //赋值
                Glide.with(img.context).load(data[position].cerValue).into(img)
            }
        }

        open class LegalTextHolder(tView: View) : LegalItemViewHolder(tView) {
            val tv: TextView = tView.findViewById(R.id.tv_legal_text_item)
            override fun bind(data: List<RegulationCertification>, position: Int) {
                super.bind(data, position)
                // This builds "cerKey:cerValue", so key "CE" and value "123" show "CE:123". A null
                // part is written as "null" by Kotlin string concatenation.
                tv.text = data[position].cerKey + ":" + data[position].cerValue
            }

        }

        open class LegalWebHolder(
            view: View,
            private val onWebItemClick: (String, String) -> Unit
        ) : LegalItemViewHolder(view, onWebItemClick) {
            val tv: TextView = view.findViewById(R.id.tv_legal_web_title)
            private val constLayout: ConstraintLayout = view.findViewById(R.id.const_medical_device)

            override fun bind(data: List<RegulationCertification>, position: Int) {
                super.bind(data, position)
                tv.text = data[position].cerKeyValue.toString()
                // The listener is replaced on every bind. It sends the title that is shown at tap
                // time and the cerValue of the entry for the bound position.
                constLayout.setSafeOnClickListener {
                    onWebItemClick(tv.text.toString(), data[position].cerValue.toString())
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegalItemViewHolder {
        // 0 is not a layout id, so it is mapped to the text layout before inflating.
        val layoutId = if (viewType == 0) R.layout.item_legal_text else viewType
        val view: View = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        // getItemViewType returns only the three layout ids or 0, so 0 falls to the else branch
        // and gets a text holder.
        return when (viewType) {
            R.layout.item_legal_img -> LegalItemViewHolder.LegalImgHolder(view)
            R.layout.item_legal_text -> LegalItemViewHolder.LegalTextHolder(view)
            R.layout.item_legal_web -> LegalItemViewHolder.LegalWebHolder(view, onSubItemClick)
            else -> LegalItemViewHolder.LegalTextHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (data.isEmpty()) {
            0
        } else {
            // Any cerType other than "1", "2" or "3" returns 0 and is drawn as a text row.
            when (data[position].cerType) {
                "1" -> {
                    //image
                    R.layout.item_legal_img
                }
                "2" -> {
                    //text
                    R.layout.item_legal_text
                }
                "3" -> {
                    //web
                    R.layout.item_legal_web
                }
                else ->
                    0
            }
        }
    }

    override fun onBindViewHolder(holder: LegalItemViewHolder, position: Int) {
        holder.bind(data, position)
        //如果是该类型的第一个，则展示上面的分割线
        holder.topLine?.visibility =
            if (position == firstImgIndex || position == firstTextIndex || position == firstWebIndex) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
