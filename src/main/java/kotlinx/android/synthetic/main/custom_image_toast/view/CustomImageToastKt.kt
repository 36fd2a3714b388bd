/*
 * Exposes the custom_image_toast layout's toast_image and toast_text children as AppCompat-typed
 * extension properties on a View, each getter calling KaceViewUtils.findViewById with the receiver
 * as search root.
 */
package kotlinx.android.synthetic.main.custom_image_toast.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public inline val View.toast_image: AppCompatImageView
    get() {
        return KaceViewUtils.findViewById(this, R.id.toast_image, AppCompatImageView::class.java)
    }

public inline val View.toast_text: AppCompatTextView
    get() {
        return KaceViewUtils.findViewById(this, R.id.toast_text, AppCompatTextView::class.java)
    }
