/*
 * Provides typed accessors for six views of one layout as extensions on View, for code that holds
 * an inflated layout root or a view inside it. Each getter calls KaceViewUtils.findViewById with
 * the receiver, the R.id and the expected class on every read, and keeps no reference of its own.
 */
package kotlinx.android.synthetic.main.premium_treatment_mode_preview_dialog_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoapp.faqcare.R
import com.google.android.material.tabs.TabLayout
import com.kanyun.kace.KaceViewUtils

val View.title: TextView 
	get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)
val View.close: ImageView 
	get() = KaceViewUtils.findViewById(this, R.id.close, ImageView::class.java)
val View.viewPager2: ViewPager2 
	get() = KaceViewUtils.findViewById(this, R.id.viewPager2, ViewPager2::class.java)
val View.tabLayout: TabLayout 
	get() = KaceViewUtils.findViewById(this, R.id.tabLayout, TabLayout::class.java)
val View.bottomGroup: ConstraintLayout 
	get() = KaceViewUtils.findViewById(this, R.id.bottomGroup, ConstraintLayout::class.java)
val View.subscribeButton: AppCompatButton 
	get() = KaceViewUtils.findViewById(this, R.id.subscribeButton, AppCompatButton::class.java)
