/*
 * Extension properties give an Activity or a Fragment typed access to the rb_group radio group,
 * the rb_1 and rb_2 radio buttons, the refreshLayout and the recyclerview list. Each public getter
 * casts its receiver to AndroidExtensionsBase. It then calls findViewByIdCached on that base,
 * passing the base as the first argument along with the resource id and the class expected. The
 * properties are inline and have no backing field, so every read runs the lookup again at the call
 * site.
 */
package kotlinx.android.synthetic.main.fragment_use_guidance_layout

import android.app.Activity
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so these getters work only on hosts that do. The Fragment overload below
 * has the same precondition. Kotlin picks the Activity or Fragment overload from the receiver's
 * static type.
 */
public inline val Activity.rb_group: RadioGroup
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.rb_group, RadioGroup::class.java) }

public inline val Fragment.rb_group: RadioGroup
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.rb_group, RadioGroup::class.java) }

public inline val Activity.rb_1: RadioButton
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.rb_1, RadioButton::class.java) }

public inline val Fragment.rb_1: RadioButton
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.rb_1, RadioButton::class.java) }

public inline val Activity.rb_2: RadioButton
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.rb_2, RadioButton::class.java) }

public inline val Fragment.rb_2: RadioButton
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.rb_2, RadioButton::class.java) }

public inline val Activity.refreshLayout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.refreshLayout, SmartRefreshLayout::class.java) }

public inline val Fragment.refreshLayout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.refreshLayout, SmartRefreshLayout::class.java) }

public inline val Activity.recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.recyclerview, RecyclerView::class.java) }

public inline val Fragment.recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.recyclerview, RecyclerView::class.java) }

/**
 * These private overloads run on AndroidExtensionsBase itself and pass this as the owner, so they
 * need no cast. Because they are private, they resolve only inside this file, and only when the
 * receiver's static type is AndroidExtensionsBase.
 */
private inline val AndroidExtensionsBase.rb_group: RadioGroup
    get() = findViewByIdCached(this, R.id.rb_group, RadioGroup::class.java)

private inline val AndroidExtensionsBase.rb_1: RadioButton
    get() = findViewByIdCached(this, R.id.rb_1, RadioButton::class.java)

private inline val AndroidExtensionsBase.rb_2: RadioButton
    get() = findViewByIdCached(this, R.id.rb_2, RadioButton::class.java)

private inline val AndroidExtensionsBase.refreshLayout: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java)

private inline val AndroidExtensionsBase.recyclerview: RecyclerView
    get() = findViewByIdCached(this, R.id.recyclerview, RecyclerView::class.java)
