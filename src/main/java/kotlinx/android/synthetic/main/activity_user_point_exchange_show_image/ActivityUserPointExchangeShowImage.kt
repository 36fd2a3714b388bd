/*
 * Activity and Fragment accessors for the image and top bar of the point exchange image screen.
 * The inline getters cast the receiver to AndroidExtensionsBase at the call site, so a receiver
 * without that interface fails with ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_user_point_exchange_show_image

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.iv_image: ImageView get() = findViewByIdCached(this, R.id.iv_image, ImageView::class.java)

inline val Activity.iv_image: ImageView get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_image, ImageView::class.java)
}

inline val Fragment.iv_image: ImageView get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_image, ImageView::class.java)
}

/**
 * topBar is declared in other packages for other screens as well; the import a caller chooses
 * decides which declaration a call binds to.
 */
private inline val AndroidExtensionsBase.topBar: View get() = findViewByIdCached(this, R.id.topBar, View::class.java)

inline val Activity.topBar: View get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
}

inline val Fragment.topBar: View get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
}
