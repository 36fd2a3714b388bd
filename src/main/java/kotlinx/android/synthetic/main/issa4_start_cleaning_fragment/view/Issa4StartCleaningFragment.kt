/*
 * Gives any View typed shortcut properties for the widgets of the Issa4 start-cleaning screen, so
 * code holding the inflated root can write root.startButton instead of a manual lookup. Each
 * property is an inline getter that, on every read, passes the receiver, an id from the shared
 * common-resource R class and the expected widget class to KaceViewUtils.findViewById. Nothing is
 * stored here, so which widget comes back depends only on the receiver the caller reads the
 * property from.
 */
package kotlinx.android.synthetic.main.issa4_start_cleaning_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.StereoView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.Issa4StartCleansingLayout
import com.kanyun.kace.KaceViewUtils
import io.fotoapparat.view.CameraView

/**
 * Because the getter is inline, the lookup call is copied into each call site, so reading toolbar
 * twice performs two lookups rather than reusing a stored field.
 */
internal inline val View.toolbar: GlobalToolbar get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

internal inline val View.cameraView: CameraView get() = KaceViewUtils.findViewById(this, R.id.cameraView, CameraView::class.java)

internal inline val View.currentPhaseText: TextView get() = KaceViewUtils.findViewById(this, R.id.currentPhaseText, TextView::class.java)

internal inline val View.mainScrollView: NestedScrollView get() = KaceViewUtils.findViewById(this, R.id.mainScrollView, NestedScrollView::class.java)

internal inline val View.description: TextView get() = KaceViewUtils.findViewById(this, R.id.description, TextView::class.java)

/**
 * The class passed here fixes the type handed back to the caller, while the other file reads the
 * same R.id.cleaningLayout as a ConstraintLayout, so an import decides which of the two a caller
 * gets.
 */
internal inline val View.cleaningLayout: Issa4StartCleansingLayout get() = KaceViewUtils.findViewById(this, R.id.cleaningLayout, Issa4StartCleansingLayout::class.java)

internal inline val View.buttonLayout: ConstraintLayout get() = KaceViewUtils.findViewById(this, R.id.buttonLayout, ConstraintLayout::class.java)

internal inline val View.mirrorButton: TextView get() = KaceViewUtils.findViewById(this, R.id.mirrorButton, TextView::class.java)

internal inline val View.stereoView: StereoView get() = KaceViewUtils.findViewById(this, R.id.stereoView, StereoView::class.java)

internal inline val View.startLayout: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.startLayout, LinearLayout::class.java)

/**
 * sensitiveStart, deepStart and whiteningStart are sibling ImageView lookups that differ only in
 * their id.
 */
internal inline val View.sensitiveStart: ImageView get() = KaceViewUtils.findViewById(this, R.id.sensitiveStart, ImageView::class.java)

internal inline val View.deepStart: ImageView get() = KaceViewUtils.findViewById(this, R.id.deepStart, ImageView::class.java)

internal inline val View.whiteningStart: ImageView get() = KaceViewUtils.findViewById(this, R.id.whiteningStart, ImageView::class.java)

internal inline val View.startButton: TextView get() = KaceViewUtils.findViewById(this, R.id.startButton, TextView::class.java)
