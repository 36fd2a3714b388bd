/*
 * Exposes the tv_upload text view and the ivPhoto and ivAddPhoto image views of the
 * fragment_upload_old_4_new layout to Activities and Fragments. Each view follows one pattern: a
 * private inline AndroidExtensionsBase getter doing the cached, typed lookup, then public Activity
 * and Fragment properties that cast the receiver and delegate to it.
 */
package kotlinx.android.synthetic.main.fragment_upload_old_4_new

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tv_upload: TextView
    get() = findViewByIdCached(this, R.id.tv_upload, TextView::class.java)

public val Activity.tv_upload: TextView
    get() = (this as AndroidExtensionsBase).tv_upload

/**
 * Only valid on Fragments implementing AndroidExtensionsBase; otherwise the cast throws
 * ClassCastException before any lookup runs.
 */
public val Fragment.tv_upload: TextView
    get() = (this as AndroidExtensionsBase).tv_upload

private inline val AndroidExtensionsBase.ivPhoto: ImageView
    get() = findViewByIdCached(this, R.id.ivPhoto, ImageView::class.java)

public val Activity.ivPhoto: ImageView
    get() = (this as AndroidExtensionsBase).ivPhoto

public val Fragment.ivPhoto: ImageView
    get() = (this as AndroidExtensionsBase).ivPhoto

private inline val AndroidExtensionsBase.ivAddPhoto: ImageView
    get() = findViewByIdCached(this, R.id.ivAddPhoto, ImageView::class.java)

public val Activity.ivAddPhoto: ImageView
    get() = (this as AndroidExtensionsBase).ivAddPhoto

public val Fragment.ivAddPhoto: ImageView
    get() = (this as AndroidExtensionsBase).ivAddPhoto
