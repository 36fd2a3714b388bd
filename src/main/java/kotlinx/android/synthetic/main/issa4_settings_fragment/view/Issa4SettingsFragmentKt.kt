/*
 * Exposes the views of one layout as read-only extension properties on View, each found by its id
 * from the shared resource library. Every getter passes the receiver, the R.id value and the
 * expected view class to KaceViewUtils.findViewById and returns the result. Nothing is stored
 * here, so each read repeats the lookup. The receiver must be a view whose hierarchy holds these
 * ids, such as the root of the inflated settings layout.
 */
@file:JvmName("Issa4SettingsFragmentKt")

package kotlinx.android.synthetic.main.issa4_settings_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewpager2.widget.ViewPager2

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget.ResetFactorySettingsLayout
import com.kanyun.kace.KaceViewUtils

import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * The class argument fixes the return type. If a view's type changes in the layout, the class
 * passed here and the declared property type must change together.
 */
public val View.pagerGroup: Group
  get() = KaceViewUtils.findViewById(this, R.id.pagerGroup, Group::class.java)

public val View.viewPager: ViewPager2
  get() = KaceViewUtils.findViewById(this, R.id.viewPager, ViewPager2::class.java)

public val View.top: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.top, ConstraintLayout::class.java)

public val View.bg: View
  get() = KaceViewUtils.findViewById(this, R.id.bg, View::class.java)

public val View.shadow: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.shadow, ImageView::class.java)

public val View.resetCard: CardView
  get() = KaceViewUtils.findViewById(this, R.id.resetCard, CardView::class.java)

public val View.reset: ResetFactorySettingsLayout
  get() = KaceViewUtils.findViewById(this, R.id.reset, ResetFactorySettingsLayout::class.java)

public val View.magicIndicator: MagicIndicator
  get() = KaceViewUtils.findViewById(this, R.id.magicIndicator, MagicIndicator::class.java)

public val View.toolbar: GlobalToolbar
  get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * The smart-control file declares a buttonLayout of type LinearLayout in another package. The
 * import at the call site decides which one is used, and this one yields a ConstraintLayout.
 */
public val View.buttonLayout: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.buttonLayout, ConstraintLayout::class.java)

public val View.saveButton: TextView
  get() = KaceViewUtils.findViewById(this, R.id.saveButton, TextView::class.java)
