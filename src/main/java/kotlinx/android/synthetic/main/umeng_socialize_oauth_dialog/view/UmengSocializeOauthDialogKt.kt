/*
 * Gives any View the same eight properties that the Activity and Fragment getters offer for the
 * umeng_socialize_oauth_dialog layout. Each one passes the receiver, an app R id and the expected
 * class to KaceViewUtils.findViewById. These getters need no cast, so they suit views such as a
 * dialog's content view that are not an Activity or Fragment. Nothing is stored, so each read
 * repeats the lookup.
 */
package kotlinx.android.synthetic.main.umeng_socialize_oauth_dialog.view

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import com.kanyun.kace.KaceViewUtils

val View.umeng_socialize_titlebar: RelativeLayout get() = KaceViewUtils.findViewById(this,com.dorrefen.foreoasianapp.R.id.umeng_socialize_titlebar,RelativeLayout::class.java)

val View.umeng_title: TextView get() = KaceViewUtils.findViewById(this,com.dorrefen.foreoasianapp.R.id.umeng_title,TextView::class.java)

val View.umeng_back: RelativeLayout get() = KaceViewUtils.findViewById(this,com.dorrefen.foreoasianapp.R.id.umeng_back,RelativeLayout::class.java)

val View.umeng_share_btn: TextView get() = KaceViewUtils.findViewById(this,com.dorrefen.foreoasianapp.R.id.umeng_share_btn,TextView::class.java)

val View.umeng_socialize_follow: RelativeLayout get() = KaceViewUtils.findViewById(this,com.dorrefen.foreoasianapp.R.id.umeng_socialize_follow,RelativeLayout::class.java)

val View.umeng_socialize_follow_check: CheckBox get() = KaceViewUtils.findViewById(this,com.dorrefen.foreoasianapp.R.id.umeng_socialize_follow_check,CheckBox::class.java)

val View.webView: WebView get() = KaceViewUtils.findViewById(this,com.dorrefen.foreoasianapp.R.id.webView,WebView::class.java)

val View.progress_bar_parent: RelativeLayout get() = KaceViewUtils.findViewById(this,com.dorrefen.foreoasianapp.R.id.progress_bar_parent,RelativeLayout::class.java)
