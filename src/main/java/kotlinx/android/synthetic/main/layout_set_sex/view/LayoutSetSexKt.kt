/*
 * Exposes children of a sex-selection layout as extension properties on any View. Each getter
 * passes the receiver, a resource id and the expected widget class to KaceViewUtils.findViewById,
 * so callers get a typed result with no cast of their own.
 */
package kotlinx.android.synthetic.main.layout_set_sex.view

import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.kanyun.kace.KaceViewUtils

public val View.title: TextView
	get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

public val View.line: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.line, ImageView::class.java)

public val View.rg_select: RadioGroup
	get() = KaceViewUtils.findViewById(this, R.id.rg_select, RadioGroup::class.java)

/**
 * The class token here is the app's MyRadioButton, matching the declared property type, rather
 * than a platform RadioButton.
 */
public val View.rb_woman: MyRadioButton
	get() =
			KaceViewUtils.findViewById(this, R.id.rb_woman, MyRadioButton::class.java)

public val View.rb_man: MyRadioButton
	get() =
			KaceViewUtils.findViewById(this, R.id.rb_man, MyRadioButton::class.java)

public val View.bg_sex: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.bg_sex, ImageView::class.java)
