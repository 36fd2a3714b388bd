/*
 * Provides typed accessors on Activity and Fragment for the views of one settings layout,
 * including two widget classes from the app's own packages. The mechanism matches the other
 * Activity and Fragment accessors: the receiver is cast to AndroidExtensionsBase, and
 * findViewByIdCached resolves the id against the expected class. Nothing is stored here, and each
 * property read repeats the call.
 */
package kotlinx.android.synthetic.main.luna4play_smart_setting_fragment

import android.app.Activity
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.widget.Luna4playSmartSettingModeLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * GlobalToolbar is an app class, so the class passed below must match the view declared under
 * R.id.toolbar. The compiler does not check that pairing.
 */
public val Activity.toolbar: GlobalToolbar
        get() {
            (this as AndroidExtensionsBase).run {
                // The getter keeps no reference of its own. Reading toolbar several times calls
                // findViewByIdCached each time.
                return findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)
            }
        }

public val Fragment.toolbar: GlobalToolbar
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)
            }
        }

public val Activity.scrollView: ScrollView
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.scrollView, ScrollView::class.java)
            }
        }

public val Fragment.scrollView: ScrollView
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.scrollView, ScrollView::class.java)
            }
        }

/**
 * Extension resolution follows the receiver type, so this name resolves only on an Activity or a
 * Fragment, never on a View.
 */
public val Activity.description: TextView
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.description, TextView::class.java)
            }
        }

public val Fragment.description: TextView
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.description, TextView::class.java)
            }
        }

/**
 * Returns the custom Luna4playSmartSettingModeLayout type directly, so callers can use its members
 * without a cast.
 */
public val Activity.premiumModeLayout: Luna4playSmartSettingModeLayout
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.premiumModeLayout, Luna4playSmartSettingModeLayout::class.java)
            }
        }

/**
 * The Fragment counterpart also needs the Fragment itself to implement AndroidExtensionsBase, or
 * the cast throws.
 */
public val Fragment.premiumModeLayout: Luna4playSmartSettingModeLayout
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.premiumModeLayout, Luna4playSmartSettingModeLayout::class.java)
            }
        }

public val Activity.bottomLayout: ConstraintLayout
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.bottomLayout, ConstraintLayout::class.java)
            }
        }

public val Fragment.bottomLayout: ConstraintLayout
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.bottomLayout, ConstraintLayout::class.java)
            }
        }

/**
 * saveButton is typed TextView, so callers see only TextView members, whatever widget the layout
 * declares for this id.
 */
public val Activity.saveButton: TextView
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.saveButton, TextView::class.java)
            }
        }

/**
 * This is the final Fragment accessor and mirrors the Activity one above, with the same id and
 * class.
 */
public val Fragment.saveButton: TextView
        get() {
            (this as AndroidExtensionsBase).run {
                return findViewByIdCached(this, R.id.saveButton, TextView::class.java)
            }
        }
