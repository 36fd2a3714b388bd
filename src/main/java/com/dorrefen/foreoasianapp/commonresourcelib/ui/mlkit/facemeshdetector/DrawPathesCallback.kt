/*
 * Turns path progress updates into drawing: it redraws the one path at the given index on the
 * processor, or calls clearPathes.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.facemeshdetector

import android.util.Log
import com.dorrefen.common.model.Pathe

internal class DrawPathesCallback(
	private val pathes: List<Pathe>?,
	private val processor: FaceMeshDetectorProcessor
) : (Int, Float, Boolean) -> Unit {
	override fun invoke(pathIndex: Int, progress: Float, isShrinking: Boolean) {
		Log.d("SelfieFaceProcessor", "pathIndex:$pathIndex; progress:$progress; isShrinking:$isShrinking")
		// A null list or an out-of-range index does nothing, so the current paths stay as they
		// are.
		pathes?.getOrNull(pathIndex)
			?.let {
				// A progress of exactly 0f, or isDrawAble being false, leads to clearPathes
				// instead of a refresh.
				if (processor.isDrawAble && progress != 0f) {
					processor.refreshPathesProgress(listOf(it), progress, isShrinking)
				} else {
					processor.clearPathes()
				}
			}
	}
}
