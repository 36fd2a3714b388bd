/*
 * Gives Activity and Fragment a typed tipText accessor resolved from the faqcare R class. The
 * receiver is cast to AndroidExtensionsBase, which throws ClassCastException if it does not
 * implement it, and is then looked up via findViewByIdCached.
 */
package kotlinx.android.synthetic.main.adapter_change_subscription_grade_tip_layout

import android.app.Activity

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tipText: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tipText, AppCompatTextView::class.java)

public val Activity.tipText: AppCompatTextView
    get() = (this as AndroidExtensionsBase).tipText

public val Fragment.tipText: AppCompatTextView
    get() = (this as AndroidExtensionsBase).tipText
