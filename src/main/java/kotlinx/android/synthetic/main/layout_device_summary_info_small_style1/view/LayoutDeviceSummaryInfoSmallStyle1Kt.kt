/*
 * View-receiver counterparts of the Activity and Fragment properties in the sibling package, using
 * the same five ids from the faqcare R class; each getter calls KaceViewUtils.findViewById on the
 * receiver view itself, with no AndroidExtensionsBase cast, so any View can be the receiver.
 */
package kotlinx.android.synthetic.main.layout_device_summary_info_small_style1.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

val View.device_Icon_View: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.device_Icon_View, ImageView::class.java)

val View.device_Name_View: TextView
    get() = KaceViewUtils.findViewById(this, R.id.device_Name_View, TextView::class.java)

val View.device_Description_View: TextView
    get() = KaceViewUtils.findViewById(this, R.id.device_Description_View, TextView::class.java)

val View.details_More_View: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.details_More_View, ImageView::class.java)

val View.device_Horizontal_Line_View: View
    get() = KaceViewUtils.findViewById(this, R.id.device_Horizontal_Line_View, View::class.java)
