/*
 * Draws the selected area of an ML Kit face mesh onto an overlay canvas. Each draw recomputes the
 * depth range and rebuilds listPointMap with the mesh points mapped to view coordinates. When
 * isDrawAble is set, it splits the area's JSON region edge into groups, converts them to 3D
 * points, smooths each group with a Catmull-Rom spline and strokes it. The onDrawFinisher callback
 * then runs on the same canvas, whether or not the area was drawn.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.facemeshdetector

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.dorrefen.common.model.Area
import com.dorrefen.common.model.RegionEdgeSubList
import com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.GraphicOverlay
import com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.utils.FaceConvertHelper
import com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.utils.FaceMeshHelper
import com.google.mlkit.vision.common.PointF3D
import com.google.mlkit.vision.facemesh.FaceMesh
import com.dorrefen.common.utils.GsonUtil
import kotlin.math.max
import kotlin.math.min

class FaceMeshGraphic(
    overlay: GraphicOverlay,
    val faceMesh: FaceMesh,
    val area: Area? = null,
    val alphaPercentage: Float,
    val onDrawFinisher: ((Canvas) -> Unit)?
) : GraphicOverlay.Graphic(overlay) {
    val pointColorAlpha = 128
    val pointColor = Color.WHITE
    val areaColorAlpha = 128
    val areaColor = Color.WHITE
    val pathColor = Color.WHITE
    val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = pointColor
        alpha = pointColorAlpha
    }
    val areaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = areaColor
        alpha = areaColorAlpha
        style = Paint.Style.STROKE
        strokeWidth = 0.5f
    }
    val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = pathColor }

    /**
     * Depth range of the current frame, reset and recomputed at the start of every draw.
     */
    private var zMin = Float.MAX_VALUE
    private var zMax = Float.MIN_VALUE

    var isDrawAble = false

    /**
     * Keyed by mesh point index; x and y are translated into overlay coordinates while z stays as
     * reported by the mesh.
     */
    var listPointMap: MutableMap<Int, PointF3D> = mutableMapOf()

    override fun draw(canvas: Canvas) {
        val faceMeshPoints = faceMesh.allPoints
        // Update depth range when each new frame is processed
        zMin = Float.MAX_VALUE
        zMax = Float.MIN_VALUE
        faceMeshPoints.forEach {
            zMin = min(zMin, it.position.z)
            zMax = max(zMax, it.position.z)
        }
        // Cleared first so that indices from a previous frame with more points do not linger.
        listPointMap.clear()
        faceMeshPoints.forEachIndexed { index, it ->
            listPointMap[index] =
                PointF3D.from(translateX(it.position.x), translateY(it.position.y), it.position.z)
        }
        if (isDrawAble) {
            drawArea(canvas, area)
        }
        onDrawFinisher?.invoke(canvas)
    }

    fun drawArea(canvas: Canvas, area: Area?) {
        if (area == null) return
        val regionEdge = area.regionEdge ?: return
        // Both paints are shared fields, so their alpha is reset on each call: with
        // alphaPercentage 0.5, the base 128 becomes 64.
        areaPaint.alpha = (alphaPercentage * areaColorAlpha).toInt()
        pointPaint.alpha = (alphaPercentage * pointColorAlpha).toInt()

        val groupAreas =
            splitByEmpty(GsonUtil.jsonToList(regionEdge, RegionEdgeSubList::class.java))
        groupAreas.forEach {
            // Each group is serialized into a copy of the area, so the converter sees only that
            // group's edges.
            val groupArea = area.copy(regionEdge = GsonUtil.toJsonString(it) ?: "")
            val listFacePointF3D =
                FaceConvertHelper.regionEdgeToPointF3D(isImageFlipped(), listPointMap, groupArea)
            // An empty group stops drawing of the remaining groups
            if (listFacePointF3D.isNullOrEmpty()) return
            val listPointF = FaceConvertHelper.drawCatmullRomSpline3D(listFacePointF3D, 10)
            FaceMeshHelper.drawAreaPathAndPoint(canvas, areaPaint, pointPaint, listPointF)
        }
    }

    companion object {
        // Groups consecutive non-empty sub lists, using empty sub lists as separators
        fun <T> splitByEmpty(list: List<List<T>>): List<List<List<T>>> {
            // Example: [[a],[],[],[b],[c],[]] yields [[[a]],[[b],[c]]]. Leading, repeated or
            // trailing empty lists never create empty groups.
            val result = mutableListOf<List<List<T>>>()
            var current = mutableListOf<List<T>>()

            for (subList in list) {
                if (subList.isEmpty()) {
                    if (current.isNotEmpty()) {
                        result.add(current)
                        current = mutableListOf()
                    }
                } else {
                    current.add(subList)
                }
            }

            // Flushes the last group, since no empty list follows it to trigger the add.
            if (current.isNotEmpty()) {
                result.add(current)
            }

            return result
        }
    }
}
