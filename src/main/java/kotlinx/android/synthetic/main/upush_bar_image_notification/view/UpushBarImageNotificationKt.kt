/*
 * Reads the notification image from any View by resource ID, repeating the lookup on each access.
 */
package kotlinx.android.synthetic.main.upush_bar_image_notification.view

import android.view.View
import android.widget.ImageView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.notification_bar_image: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.notification_bar_image, ImageView::class.java)
