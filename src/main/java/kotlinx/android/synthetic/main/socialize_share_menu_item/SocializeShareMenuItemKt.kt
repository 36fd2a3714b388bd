/*
 * Binds the share menu item's image and label as properties on Activity and Fragment. Its ids come
 * from the app's own R, not the common resource R the LED layout uses. Each public getter casts
 * its receiver to AndroidExtensionsBase before the private inline cached lookup, which throws
 * ClassCastException for a receiver that does not implement it.
 */
package kotlinx.android.synthetic.main.socialize_share_menu_item

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase
import com.umeng.socialize.shareboard.SocializeImageView

private inline val AndroidExtensionsBase.socialize_image_view: SocializeImageView
        get() = findViewByIdCached(this, R.id.socialize_image_view, SocializeImageView::class.java)

val Activity.socialize_image_view: SocializeImageView
    get() = (this as AndroidExtensionsBase).socialize_image_view

val Fragment.socialize_image_view: SocializeImageView
    get() = (this as AndroidExtensionsBase).socialize_image_view

private inline val AndroidExtensionsBase.socialize_text_view: TextView
        get() = findViewByIdCached(this, R.id.socialize_text_view, TextView::class.java)

val Activity.socialize_text_view: TextView
    get() = (this as AndroidExtensionsBase).socialize_text_view

val Fragment.socialize_text_view: TextView
    get() = (this as AndroidExtensionsBase).socialize_text_view
