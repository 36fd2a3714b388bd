/*
 * Exposes the children of the pro mode adapter layout as properties on any Activity or Fragment.
 * Each id has one private getter on AndroidExtensionsBase that calls findViewByIdCached with an id
 * from the faqcare R class and the widget class. The public Activity and Fragment properties only
 * cast their receiver to AndroidExtensionsBase and delegate to that getter. The receiver must
 * therefore implement AndroidExtensionsBase, or the cast throws ClassCastException on the first
 * read.
 */
package kotlinx.android.synthetic.main.plan_pro_mode_adapter

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.google.android.exoplayer2.ui.PlayerView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is private, so callers go through the Activity or Fragment form, and both forms for
 * planIcon funnel into this one lookup.
 */
private val AndroidExtensionsBase.planIcon: ImageView
    get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

public val Activity.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon

/**
 * A Fragment subclass that does not implement AndroidExtensionsBase still compiles here and fails
 * only when the property is read.
 */
public val Fragment.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon

private val AndroidExtensionsBase.planTitle: TextView
    get() = findViewByIdCached(this, R.id.planTitle, TextView::class.java)

public val Activity.planTitle: TextView
    get() = (this as AndroidExtensionsBase).planTitle

public val Fragment.planTitle: TextView
    get() = (this as AndroidExtensionsBase).planTitle

private val AndroidExtensionsBase.planDesc: TextView
    get() = findViewByIdCached(this, R.id.planDesc, TextView::class.java)

public val Activity.planDesc: TextView
    get() = (this as AndroidExtensionsBase).planDesc

public val Fragment.planDesc: TextView
    get() = (this as AndroidExtensionsBase).planDesc

private val AndroidExtensionsBase.imageLayout: FrameLayout
    get() = findViewByIdCached(this, R.id.imageLayout, FrameLayout::class.java)

public val Activity.imageLayout: FrameLayout
    get() = (this as AndroidExtensionsBase).imageLayout

public val Fragment.imageLayout: FrameLayout
    get() = (this as AndroidExtensionsBase).imageLayout

private val AndroidExtensionsBase.imageView: ImageView
    get() = findViewByIdCached(this, R.id.imageView, ImageView::class.java)

public val Activity.imageView: ImageView
    get() = (this as AndroidExtensionsBase).imageView

public val Fragment.imageView: ImageView
    get() = (this as AndroidExtensionsBase).imageView

/**
 * The videoView id is looked up as an ExoPlayer 2 PlayerView, so the layout entry under that id is
 * expected to be that class.
 */
private val AndroidExtensionsBase.videoView: PlayerView
    get() = findViewByIdCached(this, R.id.videoView, PlayerView::class.java)

public val Activity.videoView: PlayerView
    get() = (this as AndroidExtensionsBase).videoView

public val Fragment.videoView: PlayerView
    get() = (this as AndroidExtensionsBase).videoView

private val AndroidExtensionsBase.progressBar: ProgressBar
    get() = findViewByIdCached(this, R.id.progressBar, ProgressBar::class.java)

public val Activity.progressBar: ProgressBar
    get() = (this as AndroidExtensionsBase).progressBar

public val Fragment.progressBar: ProgressBar
    get() = (this as AndroidExtensionsBase).progressBar
