/*
 * Gives an Activity or Fragment typed access to the imageView and textView widgets of the spinner
 * item layout. Each widget goes through a private inline AndroidExtensionsBase getter, which the
 * public getters reach by casting.
 */
package kotlinx.android.synthetic.main.test_device_spinner_item_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because it is private and inline, this getter is expanded into the Activity and Fragment getters
 * below and is not callable from outside the file.
 */
private inline val AndroidExtensionsBase.imageView: ImageView
    get() = findViewByIdCached(this, R.id.imageView, ImageView::class.java)

internal val Activity.imageView: ImageView
    get() = (this as AndroidExtensionsBase).imageView

internal val Fragment.imageView: ImageView
    get() = (this as AndroidExtensionsBase).imageView

private inline val AndroidExtensionsBase.textView: TextView
    get() = findViewByIdCached(this, R.id.textView, TextView::class.java)

internal val Activity.textView: TextView
    get() = (this as AndroidExtensionsBase).textView

internal val Fragment.textView: TextView
    get() = (this as AndroidExtensionsBase).textView
