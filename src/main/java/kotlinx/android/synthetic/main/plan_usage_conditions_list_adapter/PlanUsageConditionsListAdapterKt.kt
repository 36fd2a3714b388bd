/*
 * Exposes the dot icon and the condition text of the plan usage conditions list item as properties
 * on an Activity or Fragment. Each getter casts its host to AndroidExtensionsBase and calls
 * findViewByIdCached, so later reads reuse the cached view. Because the public getters live on
 * Activity and Fragment, this file does not cover lookups inside an adapter's item view. A host
 * without AndroidExtensionsBase fails at the cast.
 */
package kotlinx.android.synthetic.main.plan_usage_conditions_list_adapter

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The class argument AppCompatImageView sets the property type; it must agree with the view that
 * the dot id refers to.
 */
private inline val AndroidExtensionsBase.dot: AppCompatImageView
    get() = findViewByIdCached(this, R.id.dot, AppCompatImageView::class.java)

public inline val Activity.dot: AppCompatImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dot, AppCompatImageView::class.java)
    }

public inline val Fragment.dot: AppCompatImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dot, AppCompatImageView::class.java)
    }

/**
 * The underscore name matches the conditions_text resource id exactly, unlike the camel-case ids
 * elsewhere.
 */
private inline val AndroidExtensionsBase.conditions_text: TextView
    get() = findViewByIdCached(this, R.id.conditions_text, TextView::class.java)

public inline val Activity.conditions_text: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.conditions_text, TextView::class.java)
    }

public inline val Fragment.conditions_text: TextView
    get() {
        // If this Fragment does not implement AndroidExtensionsBase, the cast throws
        // ClassCastException before any lookup runs.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.conditions_text, TextView::class.java)
    }
