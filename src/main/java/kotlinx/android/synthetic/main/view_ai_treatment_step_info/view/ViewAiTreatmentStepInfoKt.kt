/*
 * Gives any View typed properties for eight views of one layout: a ViewPager2, a CardView with a
 * PlayerView inside the same layout, a TextureView, three AppCompatImageViews and a
 * MagicIndicator. Each getter passes the receiver, an id from the commonresourcelib R class and
 * the expected class to KaceViewUtils.findViewById. The properties have no backing field, so every
 * read repeats that lookup and nothing is stored between reads.
 */
package kotlinx.android.synthetic.main.view_ai_treatment_step_info.view

import android.view.TextureView
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewpager2.widget.ViewPager2

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.google.android.exoplayer2.ui.PlayerView
import com.kanyun.kace.KaceViewUtils

import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * The receiver is the lookup root, and the class argument must match the declared property type,
 * so changing a widget's class in the layout means changing both here.
 */
public val View.vp2Container: ViewPager2
  get() = KaceViewUtils.findViewById(this, R.id.vp2Container, ViewPager2::class.java)

public val View.cvPlayerView: CardView
  get() = KaceViewUtils.findViewById(this, R.id.cvPlayerView, CardView::class.java)

public val View.playerView: PlayerView
  get() = KaceViewUtils.findViewById(this, R.id.playerView, PlayerView::class.java)

public val View.previewView: TextureView
  get() = KaceViewUtils.findViewById(this, R.id.previewView, TextureView::class.java)

public val View.ivCameraVisibility: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.ivCameraVisibility, AppCompatImageView::class.java)

public val View.ivModeChange: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.ivModeChange, AppCompatImageView::class.java)

public val View.ivCameraPlaceholder: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.ivCameraPlaceholder, AppCompatImageView::class.java)

public val View.magic_indicator: MagicIndicator
  get() = KaceViewUtils.findViewById(this, R.id.magic_indicator,
      MagicIndicator::class.java)
