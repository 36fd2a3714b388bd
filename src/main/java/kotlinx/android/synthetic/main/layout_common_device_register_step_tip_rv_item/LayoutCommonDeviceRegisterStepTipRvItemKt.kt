/*
 * Gives Activities and Fragments typed properties for the seven views of a step-tip row layout,
 * each resolved by id through findViewByIdCached. Every public getter follows one pattern: it
 * casts the host to AndroidExtensionsBase, then passes the host as both the call's receiver and
 * its owner argument, together with the id and the expected view class. A private
 * AndroidExtensionsBase twin repeats the same lookup for each name.
 */
package kotlinx.android.synthetic.main.layout_common_device_register_step_tip_rv_item

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so it can only be read from this file. The receiver is already an
 * AndroidExtensionsBase, so no cast is needed, and this is passed as the owner argument.
 */
private val AndroidExtensionsBase.iv_device_img: ImageView
    get() = findViewByIdCached(this, R.id.iv_device_img, ImageView::class.java)

public val Activity.iv_device_img: ImageView
    get() {
        // The unchecked cast throws ClassCastException when the Activity does not implement
        // AndroidExtensionsBase, so the getter only works on hosts that do.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_device_img, ImageView::class.java)
    }

public val Fragment.iv_device_img: ImageView
    get() {
        // Same cast as the Activity form: a Fragment that does not implement AndroidExtensionsBase
        // fails here with ClassCastException.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_device_img, ImageView::class.java)
    }

private val AndroidExtensionsBase.view_space: View
    get() = findViewByIdCached(this, R.id.view_space, View::class.java)

/**
 * view_space is typed as plain View, so callers get only View members, such as visibility and
 * layout params, without a further cast.
 */
public val Activity.view_space: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_space, View::class.java)
    }

public val Fragment.view_space: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_space, View::class.java)
    }

private val AndroidExtensionsBase.tv_step_title: TextView
    get() = findViewByIdCached(this, R.id.tv_step_title, TextView::class.java)

public val Activity.tv_step_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_step_title, TextView::class.java)
    }

public val Fragment.tv_step_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_step_title, TextView::class.java)
    }

private val AndroidExtensionsBase.view_split: View
    get() = findViewByIdCached(this, R.id.view_split, View::class.java)

public val Activity.view_split: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_split, View::class.java)
    }

public val Fragment.view_split: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.view_split, View::class.java)
    }

private val AndroidExtensionsBase.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * The id comes from the resource library's R, which is the same R.id.tv_title that the View
 * extension in the view subpackage uses.
 */
public val Activity.tv_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_title, TextView::class.java)
    }

public val Fragment.tv_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_title, TextView::class.java)
    }

private val AndroidExtensionsBase.tv_desc: TextView
    get() = findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

public val Activity.tv_desc: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_desc, TextView::class.java)
    }

public val Fragment.tv_desc: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_desc, TextView::class.java)
    }

private val AndroidExtensionsBase.tv_subtitle: TextView
    get() = findViewByIdCached(this, R.id.tv_subtitle, TextView::class.java)

public val Activity.tv_subtitle: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_subtitle, TextView::class.java)
    }

/**
 * Like every other name here, tv_subtitle exists in three forms (private, Activity and Fragment),
 * and all three resolve the same id and class.
 */
public val Fragment.tv_subtitle: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_subtitle, TextView::class.java)
    }
