/*
 * Exposes the views of one layout as typed, read-only extension properties on Activity and
 * Fragment, each tied to a fixed id from the common resource library's R. Every getter casts its
 * receiver to AndroidExtensionsBase and passes that object, the id and the expected class to
 * findViewByIdCached. That call is made again on every read, and this file holds no fields or
 * state of its own. Each view has an Activity property and a Fragment property with identical
 * bodies, differing only in receiver type.
 */
package kotlinx.android.synthetic.main.luna4play_smart_cleansing_mode_value_layout

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The `as` cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, and the getter has no path that falls back to a plain findViewById.
 */
public val Activity.flag: ImageView
        get() {
            (this as AndroidExtensionsBase).run {
                // Because run is inline, this return exits the getter itself. Inside run, this is
                // the cast object, so the same instance is both the receiver of findViewByIdCached
                // and its first argument.
                return findViewByIdCached(this, R.id.flag, ImageView::class.java)
            }
        }

/**
 * The Fragment itself is cast and passed, not its host activity, so the Fragment class must
 * implement AndroidExtensionsBase as well.
 */
public val Fragment.flag: ImageView
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.flag, ImageView::class.java)
            }
        }

/**
 * The compiler checks only that R.id.phaseLayout exists, not that the view with that id is a
 * ConstraintLayout. The id and the class argument must be kept in step with the layout by hand.
 */
public val Activity.phaseLayout: ConstraintLayout
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.phaseLayout, ConstraintLayout::class.java)
            }
        }

public val Fragment.phaseLayout: ConstraintLayout
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.phaseLayout, ConstraintLayout::class.java)
            }
        }

/**
 * The two Guideline getters differ only in their id. Swapping the ids would still compile and
 * would quietly return the other guide.
 */
public val Activity.verticalGuideline: Guideline
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.verticalGuideline, Guideline::class.java)
            }
        }

public val Fragment.verticalGuideline: Guideline
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.verticalGuideline, Guideline::class.java)
            }
        }

public val Activity.tsonicGuideline: Guideline
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.tsonicGuideline, Guideline::class.java)
            }
        }

public val Fragment.tsonicGuideline: Guideline
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.tsonicGuideline, Guideline::class.java)
            }
        }

public val Activity.tsonicIcon: ImageView
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.tsonicIcon, ImageView::class.java)
            }
        }

public val Fragment.tsonicIcon: ImageView
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.tsonicIcon, ImageView::class.java)
            }
        }

public val Activity.tsonicValue: TextView
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.tsonicValue, TextView::class.java)
            }
        }

public val Fragment.tsonicValue: TextView
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.tsonicValue, TextView::class.java)
            }
        }

/**
 * Typed as plain View, so callers see only View members such as visibility, not any subclass API.
 */
public val Activity.tsonicDivider: View
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.tsonicDivider, View::class.java)
            }
        }

public val Fragment.tsonicDivider: View
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.tsonicDivider, View::class.java)
            }
        }

public val Activity.durationIcon: ImageView
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.durationIcon, ImageView::class.java)
            }
        }

public val Fragment.durationIcon: ImageView
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.durationIcon, ImageView::class.java)
            }
        }

/**
 * To add a view to this layout, add both an Activity property and a Fragment property with the
 * same id and class, following this pair.
 */
public val Activity.durationValue: TextView
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.durationValue, TextView::class.java)
            }
        }

public val Fragment.durationValue: TextView
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.durationValue, TextView::class.java)
            }
        }
