/*
 * Lets code holding a root View reach the iv_image ImageView under it by id.
 */
package kotlinx.android.synthetic.main.activity_user_point_exchange_show_image.view

import android.view.View
import android.widget.ImageView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.iv_image: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_image, ImageView::class.java)
