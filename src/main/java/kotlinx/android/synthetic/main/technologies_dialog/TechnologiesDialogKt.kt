/*
 * Exposes divider, title and recyclerView, using commonresourcelib ids, as typed properties on
 * activities and fragments. Each public getter casts the receiver to AndroidExtensionsBase and
 * calls a private inline getter built on findViewByIdCached.
 */
package kotlinx.android.synthetic.main.technologies_dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.`divider`: ImageView
  get() = findViewByIdCached(this, R.id.divider, ImageView::class.java)

public val Activity.`divider`: ImageView
  get() = (this as AndroidExtensionsBase).`divider`

public val Fragment.`divider`: ImageView
  get() = (this as AndroidExtensionsBase).`divider`

/**
 * The title id also comes from commonresourcelib's R, like divider and recyclerView.
 */
private inline val AndroidExtensionsBase.`title`: TextView
  get() = findViewByIdCached(this, R.id.title, TextView::class.java)

public val Activity.`title`: TextView
  get() = (this as AndroidExtensionsBase).`title`

public val Fragment.`title`: TextView
  get() = (this as AndroidExtensionsBase).`title`

private inline val AndroidExtensionsBase.`recyclerView`: RecyclerView
  get() = findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

public val Activity.`recyclerView`: RecyclerView
  get() = (this as AndroidExtensionsBase).`recyclerView`

/**
 * Fragment receivers must implement AndroidExtensionsBase, or this cast throws ClassCastException.
 */
public val Fragment.`recyclerView`: RecyclerView
  get() = (this as AndroidExtensionsBase).`recyclerView`
