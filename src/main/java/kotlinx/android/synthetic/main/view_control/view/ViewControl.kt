/*
 * Exposes widgets of a control layout as read-only extension properties on any View, so calling
 * code can read view.scan_qrcode instead of writing a manual lookup. Every getter forwards its
 * receiver, an R.id constant and TextView::class.java to KaceViewUtils.findViewById, so each read
 * calls that lookup again and no result is kept in this file.
 */
package kotlinx.android.synthetic.main.view_control.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver is passed to the lookup as the view to search from, with TextView::class.java
 * matching the declared non-null type; every getter below has this shape and changes only the id.
 */
val View.start_spot : TextView
    get() = KaceViewUtils.findViewById(this, R.id.start_spot, TextView::class.java)
val View.stop_spot : TextView
    get() = KaceViewUtils.findViewById(this, R.id.stop_spot, TextView::class.java)
val View.show_rect : TextView
    get() = KaceViewUtils.findViewById(this, R.id.show_rect, TextView::class.java)
val View.hidden_rect : TextView
    get() = KaceViewUtils.findViewById(this, R.id.hidden_rect, TextView::class.java)
val View.start_spot_showrect : TextView
    get() = KaceViewUtils.findViewById(this, R.id.start_spot_showrect, TextView::class.java)
val View.stop_spot_hiddenrect : TextView
    get() = KaceViewUtils.findViewById(this, R.id.stop_spot_hiddenrect, TextView::class.java)
val View.start_preview : TextView
    get() = KaceViewUtils.findViewById(this, R.id.start_preview, TextView::class.java)
val View.stop_preview : TextView
    get() = KaceViewUtils.findViewById(this, R.id.stop_preview, TextView::class.java)
val View.scan_barcode : TextView
    get() = KaceViewUtils.findViewById(this, R.id.scan_barcode, TextView::class.java)
val View.scan_qrcode : TextView
    get() = KaceViewUtils.findViewById(this, R.id.scan_qrcode, TextView::class.java)
val View.open_flashlight : TextView
    get() = KaceViewUtils.findViewById(this, R.id.open_flashlight, TextView::class.java)
val View.close_flashlight : TextView
    get() = KaceViewUtils.findViewById(this, R.id.close_flashlight, TextView::class.java)
val View.choose_qrcde_from_gallery : TextView
    get() = KaceViewUtils.findViewById(this, R.id.choose_qrcde_from_gallery, TextView::class.java)
