/*
 * Gives an Activity or Fragment typed access to a week label and a check mark. Each public getter
 * casts its receiver to AndroidExtensionsBase and calls a private inline getter, which passes the
 * id and class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.wake_up_repeat_adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.weekView: TextView
    get() = findViewByIdCached(this, R.id.weekView, TextView::class.java)

/**
 * The cast throws ClassCastException for an Activity that does not implement
 * AndroidExtensionsBase.
 */
public val Activity.weekView: TextView
    get() = (this as AndroidExtensionsBase).weekView

public val Fragment.weekView: TextView
    get() = (this as AndroidExtensionsBase).weekView

private inline val AndroidExtensionsBase.checkedView: ImageView
    get() = findViewByIdCached(this, R.id.checkedView, ImageView::class.java)

public val Activity.checkedView: ImageView
    get() = (this as AndroidExtensionsBase).checkedView

public val Fragment.checkedView: ImageView
    get() = (this as AndroidExtensionsBase).checkedView
