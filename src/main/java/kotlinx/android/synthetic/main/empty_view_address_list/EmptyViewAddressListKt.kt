/*
 * Gives an Activity or Fragment an image and a text view of one layout, each via a private inline
 * AndroidExtensionsBase getter calling findViewByIdCached, which the public getters reach through
 * an unchecked cast.
 */
package kotlinx.android.synthetic.main.empty_view_address_list

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

// Cached lookups; Activity and Fragment owners are expected to implement AndroidExtensionsBase.
private inline val AndroidExtensionsBase.img_empty: ImageView
    get() = findViewByIdCached(this, R.id.img_empty, ImageView::class.java)

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.img_empty: ImageView
    get() = (this as AndroidExtensionsBase).img_empty

public val Fragment.img_empty: ImageView
    get() = (this as AndroidExtensionsBase).img_empty

private inline val AndroidExtensionsBase.tv_empty: TextView
    get() = findViewByIdCached(this, R.id.tv_empty, TextView::class.java)

public val Activity.tv_empty: TextView
    get() = (this as AndroidExtensionsBase).tv_empty

public val Fragment.tv_empty: TextView
    get() = (this as AndroidExtensionsBase).tv_empty
