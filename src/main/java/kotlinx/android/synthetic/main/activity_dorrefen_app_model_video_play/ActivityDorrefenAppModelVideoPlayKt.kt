/*
 * Exposes the player_view and topBar views of one layout as Activity and Fragment properties. Each
 * public getter reads a private inline property through the shared AndroidExtensionsBase receiver.
 */
package kotlinx.android.synthetic.main.activity_dorrefen_app_model_video_play

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.player_view: AutoVideoPlayer
	get() = findViewByIdCached(this, R.id.player_view, AutoVideoPlayer::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only such receivers can use this property.
 */
val Activity.player_view: AutoVideoPlayer
	get() = (this as AndroidExtensionsBase).player_view

val Fragment.player_view: AutoVideoPlayer
	get() = (this as AndroidExtensionsBase).player_view

private inline val AndroidExtensionsBase.topBar: View
	get() = findViewByIdCached(this, R.id.topBar, View::class.java)

val Activity.topBar: View
	get() = (this as AndroidExtensionsBase).topBar

val Fragment.topBar: View
	get() = (this as AndroidExtensionsBase).topBar
