/*
 * Gives Activity and Fragment receivers typed properties for the five views of the join rights
 * layout: two LinearLayouts, two TextViews and a HorizontalRecyclerView. Each public getter casts
 * its receiver to AndroidExtensionsBase and calls that object's findViewByIdCached with the id and
 * the expected class. The same object is passed as both the caller and the first argument. A
 * private copy of each property is also declared on AndroidExtensionsBase itself. This follows the
 * birthday layout's accessors with join ids, and no state is kept outside the
 * AndroidExtensionsBase instance.
 */
package kotlinx.android.synthetic.main.layout_member_rights_join

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.HorizontalRecyclerView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver already has the AndroidExtensionsBase type, so the lookup is made directly; private
 * visibility keeps these copies usable only within this file.
 */
private inline val AndroidExtensionsBase.ll_right_join_chosen_gift: LinearLayout
    get() = this.findViewByIdCached(this, R.id.ll_right_join_chosen_gift,
        LinearLayout::class.`java`)

private inline val AndroidExtensionsBase.right_join_chosen_gift_title: TextView
    get() = this.findViewByIdCached(this, R.id.right_join_chosen_gift_title,
        TextView::class.`java`)

private inline val AndroidExtensionsBase.ll_right_join: LinearLayout
    get() = this.findViewByIdCached(this, R.id.ll_right_join, LinearLayout::class.`java`)

private inline val AndroidExtensionsBase.right_join_recyclerView_title: TextView
    get() = this.findViewByIdCached(this, R.id.right_join_recyclerView_title,
        TextView::class.`java`)

private inline val AndroidExtensionsBase.right_join_recyclerView: HorizontalRecyclerView
    get() = this.findViewByIdCached(this, R.id.right_join_recyclerView,
        HorizontalRecyclerView::class.`java`)

/**
 * Reading this on an Activity yields the view with id R.id.ll_right_join_chosen_gift as a
 * LinearLayout; because the property is inline, each read site gets its own copy of the cast and
 * lookup.
 */
public inline val Activity.ll_right_join_chosen_gift: LinearLayout
    get() {
        // The cast throws ClassCastException if the Activity subclass does not implement
        // AndroidExtensionsBase, and that happens when the property is read, not when the code
        // compiles.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_right_join_chosen_gift, LinearLayout::class.`java`)
    }

public inline val Activity.right_join_chosen_gift_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.right_join_chosen_gift_title, TextView::class.`java`)
    }

public inline val Activity.ll_right_join: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_right_join, LinearLayout::class.`java`)
    }

public inline val Activity.right_join_recyclerView_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.right_join_recyclerView_title, TextView::class.`java`)
    }

/**
 * The result is typed as the project's HorizontalRecyclerView, so callers get that class directly
 * without casting it themselves.
 */
public inline val Activity.right_join_recyclerView: HorizontalRecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.right_join_recyclerView, HorizontalRecyclerView::class.`java`)
    }

/**
 * The Fragment getters repeat the Activity getters with the same ids and types, so both kinds of
 * screen resolve identical views.
 */
public inline val Fragment.ll_right_join_chosen_gift: LinearLayout
    get() {
        // This throws ClassCastException on reading unless the Fragment subclass implements
        // AndroidExtensionsBase.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_right_join_chosen_gift, LinearLayout::class.`java`)
    }

public inline val Fragment.right_join_chosen_gift_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.right_join_chosen_gift_title, TextView::class.`java`)
    }

public inline val Fragment.ll_right_join: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_right_join, LinearLayout::class.`java`)
    }

public inline val Fragment.right_join_recyclerView_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.right_join_recyclerView_title, TextView::class.`java`)
    }

/**
 * The last Fragment getter resolves the join recycler view the same way as its Activity
 * counterpart.
 */
public inline val Fragment.right_join_recyclerView: HorizontalRecyclerView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.right_join_recyclerView, HorizontalRecyclerView::class.`java`)
    }
