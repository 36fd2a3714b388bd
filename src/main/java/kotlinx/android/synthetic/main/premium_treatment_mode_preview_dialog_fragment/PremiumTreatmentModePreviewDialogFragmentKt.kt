/*
 * Gives Activities and Fragments typed accessors for six views, each resolved through
 * AndroidExtensionsBase.findViewByIdCached with its R.id and expected class. Every view gets three
 * getters: a private one on AndroidExtensionsBase that calls the method directly, and public ones
 * on Activity and Fragment that cast the receiver first. The public getters therefore require the
 * receiving Activity or Fragment to implement AndroidExtensionsBase. If it does not, the cast
 * throws ClassCastException on first access.
 */
package kotlinx.android.synthetic.main.premium_treatment_mode_preview_dialog_fragment

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoapp.faqcare.R
import com.google.android.material.tabs.TabLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Needs no cast because the receiver already is AndroidExtensionsBase, and it passes itself as the
 * first argument to its own findViewByIdCached.
 */
private val AndroidExtensionsBase.title: TextView
	get() = findViewByIdCached(this, R.id.title, TextView::class.java)

/**
 * The receiver is cast with as, not as?. An Activity that does not implement AndroidExtensionsBase
 * therefore fails here with ClassCastException instead of yielding null.
 */
val Activity.title: TextView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.title, TextView::class.java)

/**
 * Same cast as the Activity getter, but the Fragment itself, not its host Activity, is passed as
 * the first argument to findViewByIdCached.
 */
val Fragment.title: TextView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.title, TextView::class.java)

private val AndroidExtensionsBase.close: ImageView
	get() = findViewByIdCached(this, R.id.close, ImageView::class.java)

val Activity.close: ImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.close, ImageView::class.java)

val Fragment.close: ImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.close, ImageView::class.java)

private val AndroidExtensionsBase.viewPager2: ViewPager2
	get() = findViewByIdCached(this, R.id.viewPager2, ViewPager2::class.java)

val Activity.viewPager2: ViewPager2
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.viewPager2, ViewPager2::class.java)

val Fragment.viewPager2: ViewPager2
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.viewPager2, ViewPager2::class.java)

private val AndroidExtensionsBase.tabLayout: TabLayout
	get() = findViewByIdCached(this, R.id.tabLayout, TabLayout::class.java)

val Activity.tabLayout: TabLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabLayout, TabLayout::class.java)

val Fragment.tabLayout: TabLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tabLayout, TabLayout::class.java)

private val AndroidExtensionsBase.bottomGroup: ConstraintLayout
	get() = findViewByIdCached(this, R.id.bottomGroup, ConstraintLayout::class.java)

val Activity.bottomGroup: ConstraintLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.bottomGroup, ConstraintLayout::class.java)

val Fragment.bottomGroup: ConstraintLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.bottomGroup, ConstraintLayout::class.java)

private val AndroidExtensionsBase.subscribeButton: AppCompatButton
	get() = findViewByIdCached(this, R.id.subscribeButton, AppCompatButton::class.java)

val Activity.subscribeButton: AppCompatButton
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.subscribeButton, AppCompatButton::class.java)

val Fragment.subscribeButton: AppCompatButton
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.subscribeButton, AppCompatButton::class.java)
