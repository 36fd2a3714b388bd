/*
 * Typed topBar and tv_content properties for Activities and Fragments that show the membership
 * agreement layout.
 */
package kotlinx.android.synthetic.main.activity_membership_agreement

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.topBar : View
	get() = findViewByIdCached(this, R.id.topBar, View::class.java)
/**
 * The Activity must implement AndroidExtensionsBase; otherwise reading this property throws
 * ClassCastException before any lookup happens.
 */
val Activity.topBar : View
	get() = (this as AndroidExtensionsBase).topBar
val Fragment.topBar : View
	get() = (this as AndroidExtensionsBase).topBar
/**
 * The layout must declare a TextView, or a subclass of it, under this id.
 */
private inline val AndroidExtensionsBase.tv_content : TextView
	get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)
val Activity.tv_content : TextView
	get() = (this as AndroidExtensionsBase).tv_content
val Fragment.tv_content : TextView
	get() = (this as AndroidExtensionsBase).tv_content
