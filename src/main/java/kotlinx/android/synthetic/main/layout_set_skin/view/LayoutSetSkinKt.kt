/*
 * Offers the same skin-layout ids as extension properties on a View, for code that holds an
 * inflated layout root rather than an Activity or Fragment. Each getter hands the receiver, id and
 * class to KaceViewUtils.findViewById on every read, with no AndroidExtensionsBase cast involved.
 */
package kotlinx.android.synthetic.main.layout_set_skin.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * title and line reuse the names and ids of the sex-layout view package, so a file that
 * wildcard-imports both packages gets an ambiguous reference for these two.
 */
public val View.title: TextView
	get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

public val View.line: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.line, ImageView::class.java)

public val View.tv_neutral_skin: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_neutral_skin, TextView::class.java)

public val View.rl_center: RelativeLayout
	get() = KaceViewUtils.findViewById(this, R.id.rl_center, RelativeLayout::class.java)

public val View.tv_dry_skin: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_dry_skin, TextView::class.java)

public val View.iv_select: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.iv_select, ImageView::class.java)

public val View.tv_oil_skin: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_oil_skin, TextView::class.java)

public val View.tv_skin_type: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_skin_type, TextView::class.java)

public val View.tv_sens_skin: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_sens_skin, TextView::class.java)

public val View.card_enter: CardView
	get() = KaceViewUtils.findViewById(this, R.id.card_enter, CardView::class.java)
