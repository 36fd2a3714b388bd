/*
 * Provides activities and fragments with rl_bg, tv_tag and iv_left as RelativeLayout, TextView and
 * ImageView properties, using the app's own R ids. Every public getter casts its receiver to
 * AndroidExtensionsBase and reuses the matching private getter, which passes the id and class to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.tag_item

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.`rl_bg`: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_bg, RelativeLayout::class.java)

public val Activity.`rl_bg`: RelativeLayout
  get() = (this as AndroidExtensionsBase).`rl_bg`

/**
 * A Fragment that does not implement AndroidExtensionsBase makes this cast throw
 * ClassCastException.
 */
public val Fragment.`rl_bg`: RelativeLayout
  get() = (this as AndroidExtensionsBase).`rl_bg`

private inline val AndroidExtensionsBase.`tv_tag`: TextView
  get() = findViewByIdCached(this, R.id.tv_tag, TextView::class.java)

public val Activity.`tv_tag`: TextView
  get() = (this as AndroidExtensionsBase).`tv_tag`

public val Fragment.`tv_tag`: TextView
  get() = (this as AndroidExtensionsBase).`tv_tag`

private inline val AndroidExtensionsBase.`iv_left`: ImageView
  get() = findViewByIdCached(this, R.id.iv_left, ImageView::class.java)

public val Activity.`iv_left`: ImageView
  get() = (this as AndroidExtensionsBase).`iv_left`

public val Fragment.`iv_left`: ImageView
  get() = (this as AndroidExtensionsBase).`iv_left`
