/*
 * Offers the same three option accessors on any View rather than on an Activity or Fragment: each
 * read calls KaceViewUtils.findViewById under that view, so no AndroidExtensionsBase cast is
 * involved.
 */
package kotlinx.android.synthetic.main.adapter_beauty_quiz_text_type.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.optionRoot: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.optionRoot, ConstraintLayout::class.java)

public val View.optionNo: TextView
    get() = KaceViewUtils.findViewById(this, R.id.optionNo, TextView::class.java)

public val View.optionText: TextView
    get() = KaceViewUtils.findViewById(this, R.id.optionText, TextView::class.java)
