/*
 * Gives Activity and Fragment hosts typed access to the four views of the member-rights normal
 * header layout: two ResizableImageView and two TextView. Each id goes through a private
 * AndroidExtensionsBase extension that calls findViewByIdCached. The public Activity and Fragment
 * versions reach that extension by casting the host, and a host lacking AndroidExtensionsBase
 * throws ClassCastException.
 */
package kotlinx.android.synthetic.main.layout_member_rights_normal_head

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The class passed must match the widget declared for this id, since the result is typed as
 * ResizableImageView.
 */
private val AndroidExtensionsBase.`iv_top_bg`: ResizableImageView
    get() = findViewByIdCached(this, R.id.`iv_top_bg`, ResizableImageView::class.java)

public val Activity.iv_top_bg: ResizableImageView
    get() = (this as AndroidExtensionsBase).`iv_top_bg`

public val Fragment.iv_top_bg: ResizableImageView
    get() = (this as AndroidExtensionsBase).`iv_top_bg`

/**
 * This uses the same R.id.tv_title as the list item package's accessor. Importing both packages
 * into one file makes tv_title ambiguous for an Activity or Fragment receiver.
 */
private val AndroidExtensionsBase.`tv_title`: TextView
    get() = findViewByIdCached(this, R.id.`tv_title`, TextView::class.java)

/**
 * [TextView] to show title.
 */
public val Activity.tv_title: TextView
    get() = (this as AndroidExtensionsBase).`tv_title`

/**
 * [TextView] to show title.
 */
public val Fragment.tv_title: TextView
    get() = (this as AndroidExtensionsBase).`tv_title`

private val AndroidExtensionsBase.`tv_subtitle`: TextView
    get() = findViewByIdCached(this, R.id.`tv_subtitle`, TextView::class.java)

/**
 * [TextView] to show subtitle.
 */
public val Activity.tv_subtitle: TextView
    get() = (this as AndroidExtensionsBase).`tv_subtitle`

/**
 * [TextView] to show subtitle.
 */
public val Fragment.tv_subtitle: TextView
    get() = (this as AndroidExtensionsBase).`tv_subtitle`

private val AndroidExtensionsBase.`iv_unlocked_state`: ResizableImageView
    get() = findViewByIdCached(this, R.id.`iv_unlocked_state`, ResizableImageView::class.java)

public val Activity.iv_unlocked_state: ResizableImageView
    get() = (this as AndroidExtensionsBase).`iv_unlocked_state`

public val Fragment.iv_unlocked_state: ResizableImageView
    get() = (this as AndroidExtensionsBase).`iv_unlocked_state`
