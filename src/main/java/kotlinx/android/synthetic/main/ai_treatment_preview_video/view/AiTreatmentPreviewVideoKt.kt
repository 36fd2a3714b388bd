/*
 * Gives any View the rootView and playerView properties. KaceViewUtils finds each one under that
 * view by its common-resource ID and returns it as a ConstraintLayout or an AutoVideoPlayer.
 */
package kotlinx.android.synthetic.main.ai_treatment_preview_video.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

val View.rootView: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.rootView, ConstraintLayout::class.java)

val View.playerView: AutoVideoPlayer
    get() = KaceViewUtils.findViewById(this, R.id.playerView, AutoVideoPlayer::class.java)
