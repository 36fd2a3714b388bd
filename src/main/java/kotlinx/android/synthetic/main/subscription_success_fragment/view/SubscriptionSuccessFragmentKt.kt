/*
 * Gives any View typed toolbar, icon, title, description and button properties, each found beneath
 * that view through KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.subscription_success_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.kanyun.kace.KaceViewUtils

/**
 * The View receiver keeps these apart from the same-named Activity and Fragment properties.
 */
public val View.toolbar: AppResourceToolbar
  get() = KaceViewUtils.findViewById<AppResourceToolbar>(this, R.id.toolbar)

public val View.icon: ImageView
  get() = KaceViewUtils.findViewById<ImageView>(this, R.id.icon)

public val View.title: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.title)

public val View.description: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.description)

public val View.button: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.button)
