/*
 * Gives any View typed getters for the widgets of the download-video dialog layout, each resolving
 * its R.id under the receiver through KaceViewUtils.findViewById with the expected widget class.
 * Nothing is stored here, so every property read repeats the lookup; call it on the dialog's
 * inflated root or another view containing those ids.
 */
package kotlinx.android.synthetic.main.layout_download_video_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ZYDownloading
import com.kanyun.kace.KaceViewUtils

/**
 * Same name and View receiver as iv_cancle in the essence gif hint dialog view package, so a file
 * importing both must qualify one.
 */
public val View.iv_cancle: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_cancle, ImageView::class.java)
public val View.downLoading: ZYDownloading
        get() = KaceViewUtils.findViewById(this, R.id.downLoading, ZYDownloading::class.java)
public val View.rl_100: RelativeLayout
        get() = KaceViewUtils.findViewById(this, R.id.rl_100, RelativeLayout::class.java)
public val View.loading_ota_finish: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.loading_ota_finish, ImageView::class.java)
public val View.ll_ota_hint: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.ll_ota_hint, LinearLayout::class.java)
public val View.tv: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv, TextView::class.java)
