/*
 * Gives Activity and Fragment code typed properties for the five views of the gallery_item_layout
 * layout: a LinearLayout and four TextViews. Each getter passes the receiver, a resource id and
 * the widget class to findViewByIdCached. The public getters are inline, so the cast and the
 * lookup are copied into every caller. No state is held in this file.
 */
package kotlinx.android.synthetic.main.gallery_item_layout

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Used only when the receiver is already typed as AndroidExtensionsBase, so no cast is needed
 * before the lookup.
 */
private val AndroidExtensionsBase.ll_layout: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_layout, LinearLayout::class.java)

/**
 * The cast to AndroidExtensionsBase throws ClassCastException if the Activity does not implement
 * it. A public inline getter may not call the private property, so the same lookup is repeated
 * here.
 */
public inline val Activity.ll_layout: LinearLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.ll_layout, LinearLayout::class.java) }

public inline val Fragment.ll_layout: LinearLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.ll_layout, LinearLayout::class.java) }

private val AndroidExtensionsBase.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public inline val Activity.tv_title: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_title, TextView::class.java) }

public inline val Fragment.tv_title: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_title, TextView::class.java) }

private val AndroidExtensionsBase.tv_name: TextView
    get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)

public inline val Activity.tv_name: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_name, TextView::class.java) }

public inline val Fragment.tv_name: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_name, TextView::class.java) }

private val AndroidExtensionsBase.tv_residue_num: TextView
    get() = findViewByIdCached(this, R.id.tv_residue_num, TextView::class.java)

public inline val Activity.tv_residue_num: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_residue_num, TextView::class.java) }

public inline val Fragment.tv_residue_num: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_residue_num, TextView::class.java) }

private val AndroidExtensionsBase.num_danwei: TextView
    get() = findViewByIdCached(this, R.id.num_danwei, TextView::class.java)

/**
 * Like every public getter in this file, this one depends on the Activity implementing
 * AndroidExtensionsBase; the widget class argument fixes the returned type as TextView.
 */
public inline val Activity.num_danwei: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.num_danwei, TextView::class.java) }

public inline val Fragment.num_danwei: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.num_danwei, TextView::class.java) }
