/*
 * Activity and Fragment accessors for the select-and-form popup item, which resolve radioButton
 * and etInput from appresourcelib ids. Lookups go through the cached findViewByIdCached behind
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.item_select_popup_multiitem_type_select_and_form

import android.app.Activity
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.radioButton
    get() = findViewByIdCached(this, R.id.radioButton, RadioButton::class.java)

/**
 * Shares its name with the only-select layout's property but lives in another package, so the
 * import decides which layout's accessor is used.
 */
val Activity.radioButton
    get() = (this as AndroidExtensionsBase).radioButton

val Fragment.radioButton
    get() = (this as AndroidExtensionsBase).radioButton

private inline val AndroidExtensionsBase.etInput
    get() = findViewByIdCached(this, R.id.etInput, AppCompatEditText::class.java)

val Activity.etInput
    get() = (this as AndroidExtensionsBase).etInput

val Fragment.etInput
    get() = (this as AndroidExtensionsBase).etInput
