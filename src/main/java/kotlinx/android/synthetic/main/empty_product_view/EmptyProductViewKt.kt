/*
 * Resolves one ImageView for an Activity or Fragment through findViewByIdCached on the receiver
 * cast to AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.empty_product_view

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

// Cached lookup; Activity and Fragment owners are expected to implement AndroidExtensionsBase.
private inline val AndroidExtensionsBase.ivEmpty: ImageView
    get() = findViewByIdCached(this, R.id.ivEmpty, ImageView::class.java)

/**
 * A receiver lacking AndroidExtensionsBase makes this cast throw ClassCastException.
 */
public val Activity.ivEmpty: ImageView
    get() = (this as AndroidExtensionsBase).ivEmpty

public val Fragment.ivEmpty: ImageView
    get() = (this as AndroidExtensionsBase).ivEmpty
