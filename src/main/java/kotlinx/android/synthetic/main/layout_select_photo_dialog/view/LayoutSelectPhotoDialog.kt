/*
 * Exposes tv_takephoto, tv_album and tv_cancel of the photo selection dialog layout as extensions
 * on any View. Every read calls KaceViewUtils.findViewById with the receiver, the id and the
 * expected class.
 */
package kotlinx.android.synthetic.main.layout_select_photo_dialog.view

import android.view.View
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView
import com.kanyun.kace.KaceViewUtils

public val View.tv_takephoto: TextView
    @JvmName(name = "getTv_takephoto") get() = KaceViewUtils.findViewById(this, R.id.tv_takephoto,
            android.widget.TextView::class.java) 

public val View.tv_album: TextView
    @JvmName(name = "getTv_album") get() = KaceViewUtils.findViewById(this, R.id.tv_album,
            android.widget.TextView::class.java) 

/**
 * tv_cancel keeps the RoundTextView type here, matching its Activity and Fragment getters.
 */
public val View.tv_cancel: RoundTextView
    @JvmName(name = "getTv_cancel") get() = KaceViewUtils.findViewById(this, R.id.tv_cancel,
            com.dorrefen.foreoasianapp.widget.roundview.RoundTextView::class.java)
