/*
 * Gives an Activity or Fragment typed access to a CardView and a TextView by id. Private extension
 * properties on AndroidExtensionsBase do the lookup through findViewByIdCached, and the public
 * getters reach those properties by casting their receiver.
 */
package kotlinx.android.synthetic.main.item_goods_desc_notity_list

import android.app.Activity
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.iv_item: CardView
    get() = findViewByIdCached(this, R.id.iv_item, CardView::class.java)

private val AndroidExtensionsBase.tv_notify_text: TextView
    get() = findViewByIdCached(this, R.id.tv_notify_text, TextView::class.java)

/**
 * Throws ClassCastException when the activity does not implement AndroidExtensionsBase.
 */
fun Activity.getIv_item(): CardView = (this as AndroidExtensionsBase).iv_item

fun Fragment.getIv_item(): CardView = (this as AndroidExtensionsBase).iv_item

fun Activity.getTv_notify_text(): TextView = (this as AndroidExtensionsBase).tv_notify_text

fun Fragment.getTv_notify_text(): TextView = (this as AndroidExtensionsBase).tv_notify_text
