/*
 * Provides the loading layout's views to Activities and Fragments through a two-step pattern. A
 * private inline getter on AndroidExtensionsBase resolves the id with findViewByIdCached, and
 * public Activity and Fragment getters cast their receiver and delegate to it. Reads fail with
 * ClassCastException when the receiver does not implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.layout_loading

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

import pl.droidsonroids.gif.GifImageView

/**
 * topBar is typed as plain View, so callers get only View members unless they cast it themselves.
 */
private inline val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached(this, R.id.topBar, View::class.java)

public val Activity.topBar: View
  get() = (this as AndroidExtensionsBase).topBar

public val Fragment.topBar: View
  get() = (this as AndroidExtensionsBase).topBar

/**
 * GifImageView comes from the pl.droidsonroids.gif package rather than the platform widgets.
 */
private inline val AndroidExtensionsBase.gifImageView: GifImageView
  get() = findViewByIdCached(this, R.id.gifImageView, GifImageView::class.java)

public val Activity.gifImageView: GifImageView
  get() = (this as AndroidExtensionsBase).gifImageView

public val Fragment.gifImageView: GifImageView
  get() = (this as AndroidExtensionsBase).gifImageView

private inline val AndroidExtensionsBase.tv_content: TextView
  get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Activity.tv_content: TextView
  get() = (this as AndroidExtensionsBase).tv_content

public val Fragment.tv_content: TextView
  get() = (this as AndroidExtensionsBase).tv_content

private inline val AndroidExtensionsBase.tv_bottom_content: TextView
  get() = findViewByIdCached(this, R.id.tv_bottom_content,
      TextView::class.java)

public val Activity.tv_bottom_content: TextView
  get() = (this as AndroidExtensionsBase).tv_bottom_content

public val Fragment.tv_bottom_content: TextView
  get() = (this as AndroidExtensionsBase).tv_bottom_content
