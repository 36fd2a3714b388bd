/*
 * Gives Activities and Fragments typed properties for the six views of a dialog layout: title and
 * description text, a divider, a button row and two button texts. Each public getter casts its
 * host to AndroidExtensionsBase and calls findViewByIdCached with the host, the id and the
 * expected class, while a private AndroidExtensionsBase twin does the same without a cast. Unlike
 * the row-item files, these ids come from the app module's R rather than the resource library's.
 */
package kotlinx.android.synthetic.main.layout_common_dialogv2

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Passes the receiver itself as the owner; because it is private, it can only be read from this
 * file.
 */
private val AndroidExtensionsBase.dialog_title_textview: TextView
    get() = findViewByIdCached(this, R.id.dialog_title_textview, TextView::class.java)

public val Activity.dialog_title_textview: TextView
    get() {
        // Throws ClassCastException when the Activity does not implement AndroidExtensionsBase;
        // the cast result is then used as both receiver and owner argument.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dialog_title_textview, TextView::class.java)
    }

public val Fragment.dialog_title_textview: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dialog_title_textview, TextView::class.java)
    }

private val AndroidExtensionsBase.dialog_description_textview: TextView
    get() = findViewByIdCached(this, R.id.dialog_description_textview, TextView::class.java)

public val Activity.dialog_description_textview: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dialog_description_textview, TextView::class.java)
    }

public val Fragment.dialog_description_textview: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dialog_description_textview, TextView::class.java)
    }

private val AndroidExtensionsBase.dialog_divider_view: View
    get() = findViewByIdCached(this, R.id.dialog_divider_view, View::class.java)

public val Activity.dialog_divider_view: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dialog_divider_view, View::class.java)
    }

public val Fragment.dialog_divider_view: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dialog_divider_view, View::class.java)
    }

/**
 * The class argument and declared type are both LinearLayout, so callers get LinearLayout members
 * such as orientation without casting.
 */
private val AndroidExtensionsBase.ll_btn: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_btn, LinearLayout::class.java)

public val Activity.ll_btn: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_btn, LinearLayout::class.java)
    }

public val Fragment.ll_btn: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_btn, LinearLayout::class.java)
    }

private val AndroidExtensionsBase.dialog_disagree_buttonview: TextView
    get() = findViewByIdCached(this, R.id.dialog_disagree_buttonview, TextView::class.java)

/**
 * The button views are typed TextView rather than Button, so only TextView and View members are
 * available without a further cast.
 */
public val Activity.dialog_disagree_buttonview: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dialog_disagree_buttonview, TextView::class.java)
    }

public val Fragment.dialog_disagree_buttonview: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dialog_disagree_buttonview, TextView::class.java)
    }

private val AndroidExtensionsBase.dialog_agree_buttonview: TextView
    get() = findViewByIdCached(this, R.id.dialog_agree_buttonview, TextView::class.java)

public val Activity.dialog_agree_buttonview: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dialog_agree_buttonview, TextView::class.java)
    }

/**
 * Fragment form of the agree button; like every Fragment getter here, it fails with
 * ClassCastException on a Fragment that does not implement AndroidExtensionsBase.
 */
public val Fragment.dialog_agree_buttonview: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dialog_agree_buttonview, TextView::class.java)
    }
