/*
 * Exposes six views of a notification layout to Activity and Fragment code. Each view has a
 * private getter on AndroidExtensionsBase that calls findViewByIdCached, plus public Activity and
 * Fragment getters that cast their receiver and forward to it. Keeping the lookup in the private
 * getter means each ID and widget class is written only once per view.
 */
package kotlinx.android.synthetic.main.upush_notification

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver is passed twice: once as the object findViewByIdCached runs on and once as its
 * first argument.
 */
private val AndroidExtensionsBase.upush_notification1: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.upush_notification1, RelativeLayout::class.java)

/**
 * This is an unchecked cast. An Activity that does not implement AndroidExtensionsBase fails here
 * with ClassCastException on the first read.
 */
public val Activity.upush_notification1: RelativeLayout
    get() = (this as AndroidExtensionsBase).upush_notification1

/**
 * Fragments follow the same rule: the cast fails unless the Fragment implements
 * AndroidExtensionsBase.
 */
public val Fragment.upush_notification1: RelativeLayout
    get() = (this as AndroidExtensionsBase).upush_notification1

private val AndroidExtensionsBase.notification_large_icon1: ImageView
    get() = this.findViewByIdCached(this, R.id.notification_large_icon1, ImageView::class.java)

public val Activity.notification_large_icon1: ImageView
    get() = (this as AndroidExtensionsBase).notification_large_icon1

public val Fragment.notification_large_icon1: ImageView
    get() = (this as AndroidExtensionsBase).notification_large_icon1

private val AndroidExtensionsBase.notification_title: TextView
    get() = this.findViewByIdCached(this, R.id.notification_title, TextView::class.java)

public val Activity.notification_title: TextView
    get() = (this as AndroidExtensionsBase).notification_title

public val Fragment.notification_title: TextView
    get() = (this as AndroidExtensionsBase).notification_title

private val AndroidExtensionsBase.notification_text: TextView
    get() = this.findViewByIdCached(this, R.id.notification_text, TextView::class.java)

public val Activity.notification_text: TextView
    get() = (this as AndroidExtensionsBase).notification_text

public val Fragment.notification_text: TextView
    get() = (this as AndroidExtensionsBase).notification_text

/**
 * This is a second container with its own large icon ID. The title and text getters exist only
 * once in this file, so this block has no separate title or text.
 */
private val AndroidExtensionsBase.upush_notification2: RelativeLayout
    get() = this.findViewByIdCached(this, R.id.upush_notification2, RelativeLayout::class.java)

public val Activity.upush_notification2: RelativeLayout
    get() = (this as AndroidExtensionsBase).upush_notification2

public val Fragment.upush_notification2: RelativeLayout
    get() = (this as AndroidExtensionsBase).upush_notification2

private val AndroidExtensionsBase.notification_large_icon2: ImageView
    get() = this.findViewByIdCached(this, R.id.notification_large_icon2, ImageView::class.java)

public val Activity.notification_large_icon2: ImageView
    get() = (this as AndroidExtensionsBase).notification_large_icon2

public val Fragment.notification_large_icon2: ImageView
    get() = (this as AndroidExtensionsBase).notification_large_icon2
