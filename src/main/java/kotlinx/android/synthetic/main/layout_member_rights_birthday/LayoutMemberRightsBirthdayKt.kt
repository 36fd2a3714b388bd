/*
 * Gives Activity and Fragment receivers typed properties for the five views of the birthday rights
 * layout: two LinearLayouts, two TextViews and a HorizontalRecyclerView. Each public getter casts
 * its receiver to AndroidExtensionsBase and calls that object's findViewByIdCached with the id and
 * the expected class. The same object is passed as both the caller and the first argument. A
 * private set of the same five properties is declared directly on AndroidExtensionsBase. No state
 * lives here; anything the lookups share belongs to the AndroidExtensionsBase instance.
 */
package kotlinx.android.synthetic.main.layout_member_rights_birthday

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HorizontalRecyclerView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver is already an AndroidExtensionsBase, so no cast is needed; being private, these
 * copies can only be read inside this file.
 */
private inline val AndroidExtensionsBase.ll_right_birthday_chosen_gift: LinearLayout
    get() = this.findViewByIdCached(this, R.id.ll_right_birthday_chosen_gift,
        LinearLayout::class.`java`)

private inline val AndroidExtensionsBase.right_birthday_chosen_gift_title: TextView
    get() = this.findViewByIdCached(this, R.id.right_birthday_chosen_gift_title,
        TextView::class.`java`)

private inline val AndroidExtensionsBase.ll_right_birthday: LinearLayout
    get() = this.findViewByIdCached(this, R.id.ll_right_birthday, LinearLayout::class.`java`)

private inline val AndroidExtensionsBase.right_birthday_recyclerView_title: TextView
    get() = this.findViewByIdCached(this, R.id.right_birthday_recyclerView_title,
        TextView::class.`java`)

private inline val AndroidExtensionsBase.right_birthday_recyclerView: HorizontalRecyclerView
    get() = this.findViewByIdCached(this, R.id.right_birthday_recyclerView,
        HorizontalRecyclerView::class.`java`)

/**
 * Reading this from an Activity resolves R.id.ll_right_birthday_chosen_gift and returns it typed
 * as LinearLayout; because the property is inline, the cast and lookup are copied into every call
 * site.
 */
public inline val Activity.ll_right_birthday_chosen_gift: LinearLayout
    get() {
        // The as cast throws ClassCastException at the moment of reading if this Activity does not
        // implement AndroidExtensionsBase, since the Activity type alone does not ensure it.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_right_birthday_chosen_gift, LinearLayout::class.`java`)
    }

public inline val Activity.right_birthday_chosen_gift_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.right_birthday_chosen_gift_title, TextView::class.`java`)
    }

public inline val Activity.ll_right_birthday: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_right_birthday, LinearLayout::class.`java`)
    }

public inline val Activity.right_birthday_recyclerView_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.right_birthday_recyclerView_title, TextView::class.`java`)
    }

public inline val Activity.right_birthday_recyclerView: HorizontalRecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base,
            R.id.right_birthday_recyclerView, HorizontalRecyclerView::class.`java`)
    }

/**
 * The Fragment getters mirror the Activity ones id for id and type for type, so Activity and
 * Fragment code read the same views.
 */
public inline val Fragment.ll_right_birthday_chosen_gift: LinearLayout
    get() {
        // As in the Activity case, this cast throws ClassCastException unless the Fragment
        // subclass implements AndroidExtensionsBase.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_right_birthday_chosen_gift, LinearLayout::class.`java`)
    }

public inline val Fragment.right_birthday_chosen_gift_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.right_birthday_chosen_gift_title, TextView::class.`java`)
    }

public inline val Fragment.ll_right_birthday: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_right_birthday, LinearLayout::class.`java`)
    }

public inline val Fragment.right_birthday_recyclerView_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.right_birthday_recyclerView_title, TextView::class.`java`)
    }

public inline val Fragment.right_birthday_recyclerView: HorizontalRecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base,
            R.id.right_birthday_recyclerView, HorizontalRecyclerView::class.`java`)
    }
