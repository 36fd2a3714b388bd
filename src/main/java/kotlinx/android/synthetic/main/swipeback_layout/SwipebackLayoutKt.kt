/*
 * Exposes the swipe view as a SwipeBackLayout on activities and fragments through one shared
 * private getter.
 */
package kotlinx.android.synthetic.main.swipeback_layout

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.swipLib.SwipeBackLayout
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.`swipe`: SwipeBackLayout
  get() = findViewByIdCached(this, R.id.swipe, SwipeBackLayout::class.java)

/**
 * The cast throws ClassCastException when the receiver does not implement AndroidExtensionsBase.
 */
public val Activity.`swipe`: SwipeBackLayout
  get() = (this as AndroidExtensionsBase).`swipe`

public val Fragment.`swipe`: SwipeBackLayout
  get() = (this as AndroidExtensionsBase).`swipe`
