/*
 * Lets an Activity or Fragment reach img_empty, tv_empty and tv_empty_btn by resource id. For each
 * view, the Activity and Fragment properties cast their receiver to AndroidExtensionsBase and
 * share one private inline getter that calls findViewByIdCached. Editing the id or class in that
 * getter changes both receivers at once.
 */
package kotlinx.android.synthetic.main.empty_view_error

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

public val Activity.img_empty: ImageView
    get() = (this as AndroidExtensionsBase).img_empty

private inline val AndroidExtensionsBase.img_empty: ImageView
    get() = findViewByIdCached(this, R.id.img_empty, ImageView::class.java)

public val Fragment.img_empty: ImageView
    get() = (this as AndroidExtensionsBase).img_empty

public val Activity.tv_empty: TextView
    get() = (this as AndroidExtensionsBase).tv_empty

private inline val AndroidExtensionsBase.tv_empty: TextView
    get() = findViewByIdCached(this, R.id.tv_empty, TextView::class.java)

public val Fragment.tv_empty: TextView
    get() = (this as AndroidExtensionsBase).tv_empty

/**
 * Reading this from an Activity that is not an AndroidExtensionsBase fails with ClassCastException
 * before any lookup runs.
 */
public val Activity.tv_empty_btn: TextView
    get() = (this as AndroidExtensionsBase).tv_empty_btn

private inline val AndroidExtensionsBase.tv_empty_btn: TextView
    get() = findViewByIdCached(this, R.id.tv_empty_btn, TextView::class.java)

public val Fragment.tv_empty_btn: TextView
    get() = (this as AndroidExtensionsBase).tv_empty_btn
