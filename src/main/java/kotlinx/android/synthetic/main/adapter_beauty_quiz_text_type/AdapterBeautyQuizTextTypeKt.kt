/*
 * Exposes typed child-view accessors on Activity and Fragment for three option ids. Each public
 * getter casts its receiver to AndroidExtensionsBase and hands off to a private inline getter.
 * That getter calls findViewByIdCached with the receiver, the id and the expected class. A
 * receiver that does not implement AndroidExtensionsBase makes the cast throw ClassCastException.
 */
package kotlinx.android.synthetic.main.adapter_beauty_quiz_text_type

import android.app.Activity
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Inlined into both public getters below, so the Activity and Fragment paths share one lookup
 * body.
 */
private inline val AndroidExtensionsBase.optionRoot: ConstraintLayout
    get() = findViewByIdCached(this, R.id.optionRoot, ConstraintLayout::class.java)

public val Activity.optionRoot: ConstraintLayout
    get() = (this as AndroidExtensionsBase).optionRoot

public val Fragment.optionRoot: ConstraintLayout
    get() = (this as AndroidExtensionsBase).optionRoot

private inline val AndroidExtensionsBase.optionNo: TextView
    get() = findViewByIdCached(this, R.id.optionNo, TextView::class.java)

public val Activity.optionNo: TextView
    get() = (this as AndroidExtensionsBase).optionNo

public val Fragment.optionNo: TextView
    get() = (this as AndroidExtensionsBase).optionNo

private inline val AndroidExtensionsBase.optionText: TextView
    get() = findViewByIdCached(this, R.id.optionText, TextView::class.java)

public val Activity.optionText: TextView
    get() = (this as AndroidExtensionsBase).optionText

public val Fragment.optionText: TextView
    get() = (this as AndroidExtensionsBase).optionText
