/*
 * Activity and Fragment accessors for the ending page item layout, built like the other layout
 * accessors: a private inline AndroidExtensionsBase lookup per widget, wrapped by getters that
 * cast the receiver.
 */
package kotlinx.android.synthetic.main.item_endingpage_layout

import android.app.Activity
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.SquareImageView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.`card_layout`: CardView
  get() = findViewByIdCached(this, R.id.card_layout, CardView::class.java)

val Activity.`card_layout`: CardView
  get() = (this as AndroidExtensionsBase).`card_layout`

val Fragment.`card_layout`: CardView
  get() = (this as AndroidExtensionsBase).`card_layout`

private inline val AndroidExtensionsBase.`iv_show_bg`: SquareImageView
  get() = findViewByIdCached(this, R.id.iv_show_bg, SquareImageView::class.java)

val Activity.`iv_show_bg`: SquareImageView
  get() = (this as AndroidExtensionsBase).`iv_show_bg`

val Fragment.`iv_show_bg`: SquareImageView
  get() = (this as AndroidExtensionsBase).`iv_show_bg`

/**
 * tv_title is also declared for the test layout with the same R.id and the same receivers, so a
 * call site that sees both packages gets an ambiguous reference; import only the package of the
 * layout actually shown.
 */
private inline val AndroidExtensionsBase.`tv_title`: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val Activity.`tv_title`: TextView
  get() = (this as AndroidExtensionsBase).`tv_title`

val Fragment.`tv_title`: TextView
  get() = (this as AndroidExtensionsBase).`tv_title`
