/*
 * Finds the welcome layout's icon, title and description web view below any View, such as a list
 * item or inflated root, using KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.plan_welcome_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.NoScrollWebView
import com.kanyun.kace.KaceViewUtils

public val View.`icon`: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.icon, ImageView::class.java)

public val View.`title`: TextView
    get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

/**
 * Passing NoScrollWebView::class.java gives the result the custom web view type, not plain View.
 */
public val View.`descWebView`: NoScrollWebView
    get() = KaceViewUtils.findViewById(this, R.id.descWebView, NoScrollWebView::class.java)
