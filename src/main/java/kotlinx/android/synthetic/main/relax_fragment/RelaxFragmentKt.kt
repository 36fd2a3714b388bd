/*
 * Gives Activity and Fragment typed property access to seven views of the relax layout: container,
 * scroll view, description text, UfoRelaxLayout, tip card, button group and start label. Each
 * public getter casts its receiver to AndroidExtensionsBase and forwards to a private getter of
 * the same name. That getter calls findViewByIdCached with an id and the expected class. Unlike
 * the app-level files, the ids come from the commonresourcelib R class.
 */
package kotlinx.android.synthetic.main.relax_fragment

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget.UfoRelaxLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Passing this as both receiver and first argument makes findViewByIdCached search from the host
 * object itself.
 */
private val AndroidExtensionsBase.relaxContainer: ConstraintLayout
    get() = findViewByIdCached(this, R.id.relaxContainer, ConstraintLayout::class.java)

public val Activity.relaxContainer: ConstraintLayout
    get() = (this as AndroidExtensionsBase).relaxContainer

public val Fragment.relaxContainer: ConstraintLayout
    get() = (this as AndroidExtensionsBase).relaxContainer

/**
 * The declared type and the class argument both name the androidx NestedScrollView, so they must
 * agree with the widget that carries this id.
 */
private val AndroidExtensionsBase.scrollView: NestedScrollView
    get() = findViewByIdCached(this, R.id.scrollView, NestedScrollView::class.java)

public val Activity.scrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).scrollView

public val Fragment.scrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).scrollView

private val AndroidExtensionsBase.descriptionView: TextView
    get() = findViewByIdCached(this, R.id.descriptionView, TextView::class.java)

public val Activity.descriptionView: TextView
    get() = (this as AndroidExtensionsBase).descriptionView

public val Fragment.descriptionView: TextView
    get() = (this as AndroidExtensionsBase).descriptionView

/**
 * UfoRelaxLayout is a custom widget from the commonresourcelib ufopanel package, so callers get
 * its own API rather than a plain ViewGroup.
 */
private val AndroidExtensionsBase.relaxLayout: UfoRelaxLayout
    get() = findViewByIdCached(this, R.id.relaxLayout, UfoRelaxLayout::class.java)

public val Activity.relaxLayout: UfoRelaxLayout
    get() = (this as AndroidExtensionsBase).relaxLayout

public val Fragment.relaxLayout: UfoRelaxLayout
    get() = (this as AndroidExtensionsBase).relaxLayout

private val AndroidExtensionsBase.tipCardView: CardView
    get() = findViewByIdCached(this, R.id.tipCardView, CardView::class.java)

public val Activity.tipCardView: CardView
    get() = (this as AndroidExtensionsBase).tipCardView

public val Fragment.tipCardView: CardView
    get() = (this as AndroidExtensionsBase).tipCardView

private val AndroidExtensionsBase.buttonGroup: LinearLayout
    get() = findViewByIdCached(this, R.id.buttonGroup, LinearLayout::class.java)

public val Activity.buttonGroup: LinearLayout
    get() = (this as AndroidExtensionsBase).buttonGroup

public val Fragment.buttonGroup: LinearLayout
    get() = (this as AndroidExtensionsBase).buttonGroup

/**
 * Like every property here, start has no backing field and repeats the findViewByIdCached call on
 * each read.
 */
private val AndroidExtensionsBase.start: TextView
    get() = findViewByIdCached(this, R.id.start, TextView::class.java)

public val Activity.start: TextView
    get() = (this as AndroidExtensionsBase).start

public val Fragment.start: TextView
    get() = (this as AndroidExtensionsBase).start
