/*
 * Gives Activity and Fragment one image property. Each casts its receiver to AndroidExtensionsBase
 * and delegates to a private getter that calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.upush_bar_image_notification

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.notification_bar_image: ImageView
    get() = this.findViewByIdCached(this, R.id.notification_bar_image, ImageView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.notification_bar_image: ImageView
    get() = (this as AndroidExtensionsBase).notification_bar_image

public val Fragment.notification_bar_image: ImageView
    get() = (this as AndroidExtensionsBase).notification_bar_image
