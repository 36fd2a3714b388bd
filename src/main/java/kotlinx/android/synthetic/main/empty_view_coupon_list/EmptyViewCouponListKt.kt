/*
 * Lets an Activity or Fragment reach the img_empty ImageView and tv_empty TextView by resource id.
 * Each public property casts its receiver to AndroidExtensionsBase and hands off to a private
 * inline getter that calls findViewByIdCached with the id and the expected view class.
 */
package kotlinx.android.synthetic.main.empty_view_coupon_list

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

/**
 * The cast throws ClassCastException when this Fragment does not implement AndroidExtensionsBase.
 */
public val Fragment.img_empty: ImageView
    get() = (this as AndroidExtensionsBase).img_empty

public val Activity.tv_empty: TextView
    get() = (this as AndroidExtensionsBase).tv_empty

private inline val AndroidExtensionsBase.tv_empty: TextView
    get() = findViewByIdCached(this, R.id.tv_empty, TextView::class.java)

public val Fragment.tv_empty: TextView
    get() = (this as AndroidExtensionsBase).tv_empty
