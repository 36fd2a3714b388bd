/*
 * Exposes seven views of one layout as Activity and Fragment properties: the top bar, a countdown,
 * four text inputs and a button. Each id has a private inline getter on AndroidExtensionsBase that
 * calls findViewByIdCached, plus two public getters that cast their receiver to that type and
 * delegate to it. Only receivers that implement AndroidExtensionsBase work, because for any other
 * Activity or Fragment the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_dorrefen_test

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.fragment.app.Fragment

import cn.iwgang.countdownview.CountdownView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is inline, its findViewByIdCached call is copied into each public getter
 * that reads it.
 */
private inline val AndroidExtensionsBase.topBar: View
	get() = findViewByIdCached(this, R.id.topBar, View::class.java)

val Activity.topBar: View
	get() = (this as AndroidExtensionsBase).topBar

/**
 * A Fragment is cast the same way as an Activity, so the Fragment class itself must implement
 * AndroidExtensionsBase.
 */
val Fragment.topBar: View
	get() = (this as AndroidExtensionsBase).topBar

private inline val AndroidExtensionsBase.countdown_tv: CountdownView
	get() = findViewByIdCached(this, R.id.countdown_tv, CountdownView::class.java)

val Activity.countdown_tv: CountdownView
	get() = (this as AndroidExtensionsBase).countdown_tv

val Fragment.countdown_tv: CountdownView
	get() = (this as AndroidExtensionsBase).countdown_tv

private inline val AndroidExtensionsBase.et_input_url: EditText
	get() = findViewByIdCached(this, R.id.et_input_url, EditText::class.java)

val Activity.et_input_url: EditText
	get() = (this as AndroidExtensionsBase).et_input_url

val Fragment.et_input_url: EditText
	get() = (this as AndroidExtensionsBase).et_input_url

private inline val AndroidExtensionsBase.et_quality: EditText
	get() = findViewByIdCached(this, R.id.et_quality, EditText::class.java)

val Activity.et_quality: EditText
	get() = (this as AndroidExtensionsBase).et_quality

val Fragment.et_quality: EditText
	get() = (this as AndroidExtensionsBase).et_quality

private inline val AndroidExtensionsBase.et_quality_status: EditText
	get() = findViewByIdCached(this, R.id.et_quality_status, EditText::class.java)

val Activity.et_quality_status: EditText
	get() = (this as AndroidExtensionsBase).et_quality_status

val Fragment.et_quality_status: EditText
	get() = (this as AndroidExtensionsBase).et_quality_status

private inline val AndroidExtensionsBase.et_url: EditText
	get() = findViewByIdCached(this, R.id.et_url, EditText::class.java)

val Activity.et_url: EditText
	get() = (this as AndroidExtensionsBase).et_url

val Fragment.et_url: EditText
	get() = (this as AndroidExtensionsBase).et_url

/**
 * The property is typed as Button, so callers get Button methods without a cast of their own.
 */
private inline val AndroidExtensionsBase.tv_testClick8: Button
	get() = findViewByIdCached(this, R.id.tv_testClick8, Button::class.java)

val Activity.tv_testClick8: Button
	get() = (this as AndroidExtensionsBase).tv_testClick8

val Fragment.tv_testClick8: Button
	get() = (this as AndroidExtensionsBase).tv_testClick8
