/*
 * Activity and Fragment accessors for the section content layout's views. Each public property
 * casts its receiver to AndroidExtensionsBase and delegates to a private inline getter. That
 * getter calls findViewByIdCached, so repeated reads can reuse a stored lookup instead of
 * searching the hierarchy again.
 */
package kotlinx.android.synthetic.main.item_section_content

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.card_view_content
    get() = findViewByIdCached(this, R.id.card_view_content, LinearLayout::class.java)

/**
 * The cast throws ClassCastException if the Activity does not implement AndroidExtensionsBase, so
 * only hosts that implement it can use these properties.
 */
val Activity.card_view_content
    get() = (this as AndroidExtensionsBase).card_view_content

val Fragment.card_view_content
    get() = (this as AndroidExtensionsBase).card_view_content

private inline val AndroidExtensionsBase.iv_goods
    get() = findViewByIdCached(this, R.id.iv_goods, ImageView::class.java)

val Activity.iv_goods
    get() = (this as AndroidExtensionsBase).iv_goods

val Fragment.iv_goods
    get() = (this as AndroidExtensionsBase).iv_goods

private inline val AndroidExtensionsBase.tv
    get() = findViewByIdCached(this, R.id.tv, TextView::class.java)

val Activity.tv
    get() = (this as AndroidExtensionsBase).tv

val Fragment.tv
    get() = (this as AndroidExtensionsBase).tv
