/*
 * Mirrors the five show-code dialog properties on any View, so code that holds the dialog's root
 * view, rather than an Activity or Fragment, can reach them. Each getter passes the receiver, the
 * id and the expected class to KaceViewUtils.findViewById, and nothing is kept between reads.
 */
package kotlinx.android.synthetic.main.layout_dialog_show_code.view

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

public val View.code_view_top: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.code_view_top, LinearLayout::class.java)

public val View.view_image_user_head: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.view_image_user_head, AppCompatImageView::class.java)

/**
 * This uses the same ResizableImageView type as the Activity and Fragment form, so both ways of
 * reaching the view give the same type.
 */
public val View.view_image_user_level: ResizableImageView
    get() = KaceViewUtils.findViewById(this, R.id.view_image_user_level, ResizableImageView::class.java)

public val View.viewTextUserName: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.viewTextUserName, AppCompatTextView::class.java)

public val View.view_image_qr_code: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.view_image_qr_code, AppCompatImageView::class.java)
