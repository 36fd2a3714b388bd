/*
 * Exposes the three recy_ufo_item views, a LinearLayout, an ImageView and a TextView, as typed
 * properties on an Activity or Fragment. Each public getter casts its receiver to
 * AndroidExtensionsBase and reads a private inline getter, which hands the id and class to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.recy_ufo_item

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.ll_item_container: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_item_container, 
      LinearLayout::class.java)

/**
 * Throws ClassCastException if the Activity does not implement AndroidExtensionsBase, and the
 * Fragment getter below behaves the same.
 */
public val Activity.ll_item_container: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_item_container

public val Fragment.ll_item_container: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_item_container

private inline val AndroidExtensionsBase.img_item: ImageView
  get() = findViewByIdCached(this, R.id.img_item, 
      ImageView::class.java)

public val Activity.img_item: ImageView
  get() = (this as AndroidExtensionsBase).img_item

public val Fragment.img_item: ImageView
  get() = (this as AndroidExtensionsBase).img_item

private inline val AndroidExtensionsBase.txt_item: TextView
  get() = findViewByIdCached(this, R.id.txt_item, 
      TextView::class.java)

public val Activity.txt_item: TextView
  get() = (this as AndroidExtensionsBase).txt_item

public val Fragment.txt_item: TextView
  get() = (this as AndroidExtensionsBase).txt_item
