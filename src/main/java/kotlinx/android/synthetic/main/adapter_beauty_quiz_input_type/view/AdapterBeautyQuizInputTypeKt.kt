/*
 * Gives any View four typed accessors for child views, each resolved by its id from the
 * appresourcelib R class through KaceViewUtils.findViewById on every read. The getters store
 * nothing, so the receiver must be the inflated row or an ancestor of it.
 */
package kotlinx.android.synthetic.main.adapter_beauty_quiz_input_type.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.optionRoot: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.optionRoot, ConstraintLayout::class.java)

public val View.optionNo: TextView
    get() = KaceViewUtils.findViewById(this, R.id.optionNo, TextView::class.java)

public val View.optionText: TextView
    get() = KaceViewUtils.findViewById(this, R.id.optionText, TextView::class.java)

/**
 * Only accessor here typed as an editable field.
 */
public val View.optionInput: AppCompatEditText
    get() = KaceViewUtils.findViewById(this, R.id.optionInput, AppCompatEditText::class.java)
