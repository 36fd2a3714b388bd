/*
 * Binds the views of an efficacy introduction dialog layout to properties on Activity and
 * Fragment: an outside-touch area, the dialog container, a title, a close icon and a
 * PercentHeightRecyclerView list. Each public getter casts its receiver to AndroidExtensionsBase
 * and calls findViewByIdCached with that receiver, so repeat lookups share the receiver's view
 * cache. Ids come from the common resource library's R class, and all results are nullable.
 */
package kotlinx.android.synthetic.main.efficacy_introduction_dialog_fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.PercentHeightRecyclerView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.touch_outside: View?
    get() = findViewByIdCached(this, R.id.touch_outside, View::class.java)

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase for view caching.
inline val Activity.touch_outside: View?
    get() {
        // This view is requested as a plain View, so callers get only the base View API, which is
        // enough for setting a click or touch listener.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.touch_outside, View::class.java)
    }

inline val Fragment.touch_outside: View?
    get() {
        val base = this as AndroidExtensionsBase
        // A Fragment that doesn't implement AndroidExtensionsBase throws ClassCastException here,
        // just like an Activity.
        return base.findViewByIdCached(base, R.id.touch_outside, View::class.java)
    }

private inline val AndroidExtensionsBase.dialogLayout: ConstraintLayout?
    get() = findViewByIdCached(this, R.id.dialogLayout, ConstraintLayout::class.java)

inline val Activity.dialogLayout: ConstraintLayout?
    get() {
        val base = this as AndroidExtensionsBase
        // The container is typed as ConstraintLayout, so callers can reach its constraint-specific
        // API without a further cast.
        return base.findViewByIdCached(base, R.id.dialogLayout, ConstraintLayout::class.java)
    }

inline val Fragment.dialogLayout: ConstraintLayout?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dialogLayout, ConstraintLayout::class.java)
    }

private inline val AndroidExtensionsBase.title: TextView?
    get() = findViewByIdCached(this, R.id.title, TextView::class.java)

inline val Activity.title: TextView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title, TextView::class.java)
    }

inline val Fragment.title: TextView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title, TextView::class.java)
    }

private inline val AndroidExtensionsBase.close: ImageView?
    get() = findViewByIdCached(this, R.id.close, ImageView::class.java)

inline val Activity.close: ImageView?
    get() {
        val base = this as AndroidExtensionsBase
        // The nullable type lets a call such as close?.setOnClickListener { } skip silently when
        // the layout has no such view.
        return base.findViewByIdCached(base, R.id.close, ImageView::class.java)
    }

inline val Fragment.close: ImageView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.close, ImageView::class.java)
    }

private inline val AndroidExtensionsBase.introductionRecyclerView: PercentHeightRecyclerView?
    get() = findViewByIdCached(this, R.id.introductionRecyclerView, PercentHeightRecyclerView::class.java)

inline val Activity.introductionRecyclerView: PercentHeightRecyclerView?
    get() {
        val base = this as AndroidExtensionsBase
        // The requested class is the custom PercentHeightRecyclerView, so the result keeps that
        // type's members. Asking for a plain RecyclerView would give a result without them.
        return base.findViewByIdCached(base, R.id.introductionRecyclerView, PercentHeightRecyclerView::class.java)
    }

inline val Fragment.introductionRecyclerView: PercentHeightRecyclerView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.introductionRecyclerView, PercentHeightRecyclerView::class.java)
    }
