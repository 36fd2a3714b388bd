/*
 * Gives any View typed, read-only access to the top bar's child views. Each getter passes the
 * receiver as the search root, an id from the app's R class and the expected class to
 * KaceViewUtils.findViewById, and returns the result under that type. Nothing is stored, so every
 * read does the lookup again.
 */
package kotlinx.android.synthetic.main.topbar.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver is the root of the search, so call these on the inflated top bar or on a view that
 * contains it.
 */
public val View.topBar: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.topBar, RelativeLayout::class.java)

public val View.ivLeftImage: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.ivLeftImage, ImageView::class.java)

public val View.tvTopTextTitle: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tvTopTextTitle, TextView::class.java)

public val View.ivTopImageTitle: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.ivTopImageTitle, ImageView::class.java)

public val View.btnTopLeft: MyRadioButton
  get() = KaceViewUtils.findViewById(this, R.id.btnTopLeft, MyRadioButton::class.java)

public val View.btnTopSeccondRight: MyRadioButton
  get() = KaceViewUtils.findViewById(this, R.id.btnTopSeccondRight, MyRadioButton::class.java)

public val View.btnTopRight: MyRadioButton
  get() = KaceViewUtils.findViewById(this, R.id.btnTopRight, MyRadioButton::class.java)

public val View.rightTextView: TextView
  get() = KaceViewUtils.findViewById(this, R.id.rightTextView, TextView::class.java)
