/*
 * Plays a video from a URL in a PlayerView built in code, with the URL passed in the fragment's
 * arguments. The player is created in onViewCreated, paused in onPause and released in
 * onDestroyView, so its life follows the view rather than the fragment. createBundle builds the
 * arguments under the same key that onViewCreated reads.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Plays an online video of a toy, with the player's own controls. The player is let go with the
 * view.
 */
class VideoFragment : Fragment() {

    private var player: SimpleExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlayerView(requireContext()).apply { setBackgroundColor(Color.BLACK) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a URL no player is created and the view stays an empty black PlayerView; the
        // later null-safe calls then do nothing.
        val url = arguments?.getString(KEY_VIDEO_URL) ?: return
        player = SimpleExoPlayer.Builder(requireContext()).build().also {
            (view as PlayerView).player = it
            it.setMediaItem(MediaItem.fromUri(url))
            it.prepare()
            it.playWhenReady = true
        }
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onDestroyView() {
        // Releasing and then nulling the field lets a recreated view build a fresh player instead
        // of touching a released one.
        player?.release()
        player = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_VIDEO_URL = "videoUrl"

        fun createBundle(url: String): Bundle = bundleOf(KEY_VIDEO_URL to url)
    }
}
