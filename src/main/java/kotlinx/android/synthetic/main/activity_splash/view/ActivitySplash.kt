/*
 * Gives any View typed accessors for the splash screen's children: the background layout, video
 * player, sound checkbox, image area, skip controls and countdown view. Each getter calls
 * KaceViewUtils.findViewById with the receiver, an id from R and the expected class. The getters
 * keep no state themselves, so every read repeats the call; the receiver is the view that gets
 * searched.
 */
package kotlinx.android.synthetic.main.activity_splash.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.widget.SplashCountDownView
import com.kanyun.kace.KaceViewUtils

/**
 * Because the lookup runs on every read, code that touches a view many times should read it once
 * into a local value.
 */
val View.rlayoutSplash: PercentRelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rlayoutSplash, PercentRelativeLayout::class.java)

/**
 * Typed as AutoVideoPlayer, the app's own player class, so callers get its API without a cast.
 */
val View.player_view: AutoVideoPlayer
  get() = KaceViewUtils.findViewById(this, R.id.player_view, AutoVideoPlayer::class.java)

/**
 * Declared as plain View, so only the base View API is available through this accessor.
 */
val View.content_videoView: View
  get() = KaceViewUtils.findViewById(this, R.id.content_videoView, View::class.java)

val View.cbSound: CheckBox
  get() = KaceViewUtils.findViewById(this, R.id.cbSound, CheckBox::class.java)

val View.rl_img_content: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_img_content, RelativeLayout::class.java)

val View.iv_sp: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_sp, ImageView::class.java)

val View.skipView: LinearLayoutCompat
  get() = KaceViewUtils.findViewById(this, R.id.skipView, LinearLayoutCompat::class.java)

val View.skipText: AppCompatTextView
  get() = KaceViewUtils.findViewById(this, R.id.skipText, AppCompatTextView::class.java)

/**
 * The countdown child is returned as SplashCountDownView, the app widget class imported above.
 */
val View.cd_view: SplashCountDownView
  get() = KaceViewUtils.findViewById(this, R.id.cd_view, SplashCountDownView::class.java)
