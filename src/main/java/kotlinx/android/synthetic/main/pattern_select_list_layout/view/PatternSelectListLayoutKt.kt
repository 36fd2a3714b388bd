/*
 * Gives View receivers the same ids as the Activity and Fragment accessors for the pattern
 * selection list layout. Each property calls KaceViewUtils.findViewById on the receiving view with
 * an id from the commonresourcelib R class and the expected widget class. No AndroidExtensionsBase
 * cast is involved, and the lookup repeats on every read.
 */
package kotlinx.android.synthetic.main.pattern_select_list_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.root: ConstraintLayout
	get() = KaceViewUtils.findViewById(this, R.id.root, ConstraintLayout::class.java)

public val View.name: TextView
	get() = KaceViewUtils.findViewById(this, R.id.name, TextView::class.java)

public val View.patternSelectLayout: ConstraintLayout
	get() = KaceViewUtils.findViewById(this, R.id.patternSelectLayout, ConstraintLayout::class.java)

public val View.patternIcon: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.patternIcon, ImageView::class.java)

public val View.patternTitle: TextView
	get() = KaceViewUtils.findViewById(this, R.id.patternTitle, TextView::class.java)

public val View.patternArrow: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.patternArrow, ImageView::class.java)
