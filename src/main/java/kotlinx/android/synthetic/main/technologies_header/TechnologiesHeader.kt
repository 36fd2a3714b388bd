/*
 * Gives an Activity or Fragment typed access to the image widget by casting the receiver to
 * AndroidExtensionsBase and looking up the id through its findViewByIdCached.
 */
package kotlinx.android.synthetic.main.technologies_header

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.image: ImageView
    get() = findViewByIdCached(this, R.id.image, ImageView::class.java)

internal val Activity.image: ImageView
    get() = (this as AndroidExtensionsBase).image

internal val Fragment.image: ImageView
    get() = (this as AndroidExtensionsBase).image
