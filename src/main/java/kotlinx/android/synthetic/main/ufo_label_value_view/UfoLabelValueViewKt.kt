/*
 * Gives activities and fragments typed properties for the labelView, valueView and dividerView
 * views of the ufo label-value view, with ids from the commonresourcelib R class. Public getters
 * cast the receiver to AndroidExtensionsBase and call findViewByIdCached with the receiver, the id
 * and the expected class. The private getters make the same call directly on an
 * AndroidExtensionsBase instance.
 */
package kotlinx.android.synthetic.main.ufo_label_value_view

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.labelView: TextView
    get() = findViewByIdCached(this, R.id.labelView, TextView::class.java)

/**
 * R.id.labelView is a different id from R.id.label in the try-now layout accessors, so the two
 * properties resolve different views.
 */
public val Activity.labelView: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.labelView, TextView::class.java)

public val Fragment.labelView: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.labelView, TextView::class.java)

private val AndroidExtensionsBase.valueView: TextView
    get() = findViewByIdCached(this, R.id.valueView, TextView::class.java)

public val Activity.valueView: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.valueView, TextView::class.java)

public val Fragment.valueView: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.valueView, TextView::class.java)

private val AndroidExtensionsBase.dividerView: View
    get() = findViewByIdCached(this, R.id.dividerView, View::class.java)

/**
 * dividerView is typed as a plain View, so only View members are available on it without a further
 * cast.
 */
public val Activity.dividerView: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.dividerView, View::class.java)

public val Fragment.dividerView: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.dividerView, View::class.java)
