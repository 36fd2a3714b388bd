/*
 * Extension properties let code holding a View fetch the tv_upload TextView, the ivPhoto ImageView
 * and the ivAddPhoto ImageView by resource id through KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.fragment_upload_old_4_new.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public inline val View.tv_upload: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_upload, TextView::class.java)

public inline val View.ivPhoto: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.ivPhoto, ImageView::class.java)

public inline val View.ivAddPhoto: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.ivAddPhoto, ImageView::class.java)
