/*
 * Collects content updates and posts, for each one, a mutation of the view model's video state
 * chosen by the content's state; available content also needs a file path and takes its subtitle
 * path from the view model.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import android.util.Log

import com.dorrefen.common.model.Content
import com.dorrefen.common.model.ContentState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class VideoStateCollector(private val scope: CoroutineScope, private val model: GlobalAICommonTreatmentViewModel) : FlowCollector<Content> {

    override suspend fun emit(content: Content) {
        when (content.state) {
            ContentState.Loading ->
                model.videoState.mutatePost(VideoLoadingMutation)

            ContentState.Unavailable ->
                model.videoState.mutatePost(VideoUnavailableMutation)

            ContentState.Available -> {
                val filepath = content.filepath
                // Available content with no file path posts nothing, so the video state keeps its
                // previous value and only a debug log is written.
                if (filepath == null) {
                    Log.d(scope::class.qualifiedName, "Filepath is null")
                    return
                }

                // The subtitle path may be null, which the content state accepts.
                val subtitleFilePath = model.getSubtitle()

                model.videoState.mutatePost(VideoContentMutation(filepath, subtitleFilePath))
            }
            ContentState.Error ->
                model.videoState.mutatePost(VideoErrorMutation)
        }
    }

}
