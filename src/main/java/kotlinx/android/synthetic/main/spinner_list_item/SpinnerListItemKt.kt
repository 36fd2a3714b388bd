/*
 * Gives activities and fragments the spinner item's text view, looked up by an id from the
 * org.angmarch.views resources rather than the app's R class. It follows the same path as the
 * other layout files: an AndroidExtensionsBase cast and then findViewByIdCached.
 */
@file:JvmName("SpinnerListItemKt")

package kotlinx.android.synthetic.main.spinner_list_item

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

import org.angmarch.views.R

private inline val AndroidExtensionsBase.text_view_spinner: TextView
    get() = findViewByIdCached(this, R.id.text_view_spinner, TextView::class.java)

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal inline val Activity.text_view_spinner: TextView get() = (this as AndroidExtensionsBase).text_view_spinner

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "DEPRECATION")
internal inline val Fragment.text_view_spinner: TextView get() = (this as AndroidExtensionsBase).text_view_spinner
