/*
 * Exposes the six views of the options picker layout as properties on Activity and Fragment: two
 * TextViews, one LinearLayout and three WheelViews. Each view has a private inline getter on
 * AndroidExtensionsBase that calls findViewByIdCached with the receiver, the view's R.id and its
 * expected class. The public Activity and Fragment getters only cast their receiver to
 * AndroidExtensionsBase and delegate to that private getter. As extension properties, none of them
 * has a backing field, so each access runs the lookup call again.
 */
package kotlinx.android.synthetic.main.pickerview_custom_options

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.contrarywind.view.WheelView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The getter is inline, so its lookup call is copied into both public getters below. Because it is
 * private, outside code must use the Activity or Fragment form.
 */
private inline val AndroidExtensionsBase.iv_cancel: TextView
    get() = findViewByIdCached(this, R.id.iv_cancel, TextView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so call this only on activities that do.
 */
public val Activity.iv_cancel: TextView
    get() = (this as AndroidExtensionsBase).iv_cancel

/**
 * The Fragment form has the same precondition: the Fragment itself must implement
 * AndroidExtensionsBase, or the cast throws.
 */
public val Fragment.iv_cancel: TextView
    get() = (this as AndroidExtensionsBase).iv_cancel

private inline val AndroidExtensionsBase.tv_finish: TextView
    get() = findViewByIdCached(this, R.id.tv_finish, TextView::class.java)

public val Activity.tv_finish: TextView
    get() = (this as AndroidExtensionsBase).tv_finish

public val Fragment.tv_finish: TextView
    get() = (this as AndroidExtensionsBase).tv_finish

private inline val AndroidExtensionsBase.optionspicker: LinearLayout
    get() = findViewByIdCached(this, R.id.optionspicker, LinearLayout::class.java)

public val Activity.optionspicker: LinearLayout
    get() = (this as AndroidExtensionsBase).optionspicker

public val Fragment.optionspicker: LinearLayout
    get() = (this as AndroidExtensionsBase).optionspicker

/**
 * options1 to options3 follow the same pattern, each passing WheelView::class.java so that the
 * result is typed as a WheelView.
 */
private inline val AndroidExtensionsBase.options1: WheelView
    get() = findViewByIdCached(this, R.id.options1, WheelView::class.java)

public val Activity.options1: WheelView
    get() = (this as AndroidExtensionsBase).options1

public val Fragment.options1: WheelView
    get() = (this as AndroidExtensionsBase).options1

private inline val AndroidExtensionsBase.options2: WheelView
    get() = findViewByIdCached(this, R.id.options2, WheelView::class.java)

public val Activity.options2: WheelView
    get() = (this as AndroidExtensionsBase).options2

public val Fragment.options2: WheelView
    get() = (this as AndroidExtensionsBase).options2

private inline val AndroidExtensionsBase.options3: WheelView
    get() = findViewByIdCached(this, R.id.options3, WheelView::class.java)

public val Activity.options3: WheelView
    get() = (this as AndroidExtensionsBase).options3

public val Fragment.options3: WheelView
    get() = (this as AndroidExtensionsBase).options3
