/*
 * Gives any View properties for its player_view and topBar children. Each read calls
 * KaceViewUtils.findViewById again, starting from the receiver view, with the id and the class to
 * return.
 */
package kotlinx.android.synthetic.main.activity_dorrefen_app_model_video_play.view

import android.view.View

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.kanyun.kace.KaceViewUtils

val View.player_view: AutoVideoPlayer
	get() {
		return KaceViewUtils.findViewById(this, R.id.player_view, AutoVideoPlayer::class.java)
	}

val View.topBar: View
	get() {
		return KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)
	}
