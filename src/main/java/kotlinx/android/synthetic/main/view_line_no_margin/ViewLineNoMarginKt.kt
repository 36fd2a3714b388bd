/*
 * Gives Activity and Fragment a typed view_line property, both routed through one private lookup
 * on AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.view_line_no_margin

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.view_line: View
    get() = findViewByIdCached(this, R.id.view_line, View::class.java)

/**
 * The cast throws ClassCastException if the Activity does not implement AndroidExtensionsBase, so
 * only such hosts may read this.
 */
public val Activity.view_line: View
    @JvmName(name = "getView_line")
    get() = (this as AndroidExtensionsBase).view_line

public val Fragment.view_line: View
    @JvmName(name = "getView_line")
    get() = (this as AndroidExtensionsBase).view_line
