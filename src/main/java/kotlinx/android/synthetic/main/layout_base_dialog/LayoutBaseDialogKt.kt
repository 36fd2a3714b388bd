/*
 * Exposes six typed widgets of the base dialog layout on Activity and Fragment receivers. Each
 * widget has a private inline getter on AndroidExtensionsBase that calls findViewByIdCached with
 * the receiver, the widget's R.id and its expected class. Each also has two public getters that
 * cast the Activity or Fragment to AndroidExtensionsBase and delegate to the private getter.
 */
package kotlinx.android.synthetic.main.layout_base_dialog

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The class is passed alongside the id, so the result comes back typed as LinearLayout with no
 * cast needed at the call site.
 */
private inline val AndroidExtensionsBase.llDlgTitle: LinearLayout
    get() = findViewByIdCached(this, R.id.llDlgTitle, LinearLayout::class.java)

/**
 * The cast is not checked at compile time, so an Activity that does not implement
 * AndroidExtensionsBase fails here with ClassCastException.
 */
public val Activity.llDlgTitle: LinearLayout
    get() = (this as AndroidExtensionsBase).llDlgTitle

public val Fragment.llDlgTitle: LinearLayout
    get() = (this as AndroidExtensionsBase).llDlgTitle

private inline val AndroidExtensionsBase.tvDlgTitle: TextView
    get() = findViewByIdCached(this, R.id.tvDlgTitle, TextView::class.java)

public val Activity.tvDlgTitle: TextView
    get() = (this as AndroidExtensionsBase).tvDlgTitle

public val Fragment.tvDlgTitle: TextView
    get() = (this as AndroidExtensionsBase).tvDlgTitle

private inline val AndroidExtensionsBase.rlMsgView: RelativeLayout
    get() = findViewByIdCached(this, R.id.rlMsgView, RelativeLayout::class.java)

public val Activity.rlMsgView: RelativeLayout
    get() = (this as AndroidExtensionsBase).rlMsgView

public val Fragment.rlMsgView: RelativeLayout
    get() = (this as AndroidExtensionsBase).rlMsgView

private inline val AndroidExtensionsBase.twoBtn: LinearLayout
    get() = findViewByIdCached(this, R.id.twoBtn, LinearLayout::class.java)

public val Activity.twoBtn: LinearLayout
    get() = (this as AndroidExtensionsBase).twoBtn

public val Fragment.twoBtn: LinearLayout
    get() = (this as AndroidExtensionsBase).twoBtn

private inline val AndroidExtensionsBase.cancel: TextView
    get() = findViewByIdCached(this, R.id.cancel, TextView::class.java)

public val Activity.cancel: TextView
    get() = (this as AndroidExtensionsBase).cancel

public val Fragment.cancel: TextView
    get() = (this as AndroidExtensionsBase).cancel

/**
 * To add a widget, repeat all three declarations, the private inline lookup and both the Activity
 * and Fragment getters, with a matching id and type.
 */
private inline val AndroidExtensionsBase.sure: TextView
    get() = findViewByIdCached(this, R.id.sure, TextView::class.java)

public val Activity.sure: TextView
    get() = (this as AndroidExtensionsBase).sure

public val Fragment.sure: TextView
    get() = (this as AndroidExtensionsBase).sure
