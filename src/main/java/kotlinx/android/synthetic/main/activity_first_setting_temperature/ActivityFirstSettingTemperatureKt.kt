/*
 * Exposes the topBar, luna3p_img and next_btn views of one layout as Activity and Fragment
 * properties. Each public getter first casts its receiver to AndroidExtensionsBase, which throws
 * ClassCastException for a receiver that does not implement it. It then reads a private inline
 * getter that calls findViewByIdCached with the receiver, the id and the expected class.
 */
package kotlinx.android.synthetic.main.activity_first_setting_temperature

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.topBar: View
	get() = findViewByIdCached(this, R.id.topBar, View::class.java)

val Activity.topBar: View
	get() = (this as AndroidExtensionsBase).topBar

val Fragment.topBar: View
	get() = (this as AndroidExtensionsBase).topBar

private inline val AndroidExtensionsBase.luna3p_img: ImageView
	get() = findViewByIdCached(this, R.id.luna3p_img, ImageView::class.java)

val Activity.luna3p_img: ImageView
	get() = (this as AndroidExtensionsBase).luna3p_img

val Fragment.luna3p_img: ImageView
	get() = (this as AndroidExtensionsBase).luna3p_img

private inline val AndroidExtensionsBase.next_btn: Button
	get() = findViewByIdCached(this, R.id.next_btn, Button::class.java)

val Activity.next_btn: Button
	get() = (this as AndroidExtensionsBase).next_btn

val Fragment.next_btn: Button
	get() = (this as AndroidExtensionsBase).next_btn
