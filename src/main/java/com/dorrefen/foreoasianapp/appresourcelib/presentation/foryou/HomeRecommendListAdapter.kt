/*
 * Builds each banner page in code: an image on the left and, to its right, a subtitle above the
 * price and a struck-through original price. Pages are bound by taking the position modulo the
 * item count, and a placeholder item shows a gray image with empty texts. The list is replaced as
 * a whole through setData.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.foryou

import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The recommended items of the "for you" banner, one page each. With more than one item the pages
 * repeat without end, so the banner can be scrolled round; a tap on any item calls onItemClick.
 */
class HomeRecommendListAdapter(
    private val onItemClick: () -> Unit
) : RecyclerView.Adapter<HomeRecommendListAdapter.RecommendViewHolder>() {

    /**
     * Filled only through setData; getItemCount and binding both read it.
     */
    val data: MutableList<Recommend> = mutableListOf()

    /**
     * Replaces the whole list. A null list empties it, and the banner then has no pages.
     */
    fun setData(list: List<Recommend>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Example: with 3 items there are Int.MAX_VALUE positions, and position 7 shows item 1. With 0
     * or 1 items the count is the real size, so a single item does not repeat.
     */
    override fun getItemCount(): Int = if (data.size > 1) Int.MAX_VALUE else data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        val density = parent.resources.displayMetrics.density
        // Sizes are in dp turned into pixels: at density 2.0 the image is 144 px square and the
        // text column starts 24 px from it.
        val imageSize = (72 * density).toInt()
        val image = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val subtitle = TextView(parent.context).apply { maxLines = 2 }
        val price = TextView(parent.context)
        val originalPrice = TextView(parent.context).apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        val texts = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding((12 * density).toInt(), 0, 0, 0)
            addView(subtitle)
            addView(LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(price)
                addView(originalPrice, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { marginStart = (8 * density).toInt() })
            })
        }
        val root = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // Each page fills the RecyclerView in both directions.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(image, LinearLayout.LayoutParams(imageSize, imageSize))
            addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return RecommendViewHolder(root, image, subtitle, price, originalPrice)
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        // The modulo cannot divide by zero, because an empty list has no items to bind.
        val item = data[position % data.size]
        holder.itemView.setOnClickListener { onItemClick() }
        if (item.isPlaceholder) {
            // The pending Glide load is cleared so a late image cannot land on a recycled
            // placeholder page.
            Glide.with(holder.image).clear(holder.image)
            holder.image.setImageDrawable(null)
            holder.image.setBackgroundColor(Color.LTGRAY)
            holder.subtitle.text = null
            holder.price.text = null
            holder.originalPrice.text = null
            return
        }
        // Undoes the gray background a placeholder may have left on this recycled holder.
        holder.image.background = null
        Glide.with(holder.image).load(item.image).into(holder.image)
        holder.subtitle.text = if (item.isHtmlSubtitle) {
            // A null subtitle is read as empty text for HTML, while in the plain branch it simply
            // clears the view.
            HtmlCompat.fromHtml(item.subtitle.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else {
            item.subtitle
        }
        // Shows the discounted price when there is one, otherwise the original.
        holder.price.text = item.discountedPrice ?: item.originalPrice
        // The original price is struck through, and shown only beside a lower discounted price.
        holder.originalPrice.text = if (item.discountedPrice != null) item.originalPrice else null
    }

    class RecommendViewHolder(
        root: LinearLayout,
        val image: ImageView,
        val subtitle: TextView,
        val price: TextView,
        val originalPrice: TextView
    ) : RecyclerView.ViewHolder(root)
}
