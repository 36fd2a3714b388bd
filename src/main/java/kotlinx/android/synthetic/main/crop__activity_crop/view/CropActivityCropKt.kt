/*
 * Exposes crop_image and done_cancel_bar as properties on any View. Each read calls
 * KaceViewUtils.findViewById under that view with the id and expected class, and nothing is stored
 * here.
 */
package kotlinx.android.synthetic.main.crop__activity_crop.view

import android.view.View

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.crop.CropImageView
import com.kanyun.kace.KaceViewUtils

val View.crop_image: com.dorrefen.foreoasianapp.widget.crop.CropImageView get() =
    KaceViewUtils.findViewById(this,
            R.id.crop_image, CropImageView::class.java)

val View.done_cancel_bar: android.view.View get() = KaceViewUtils.findViewById(this,
        R.id.done_cancel_bar, View::class.java)
