/*
 * Turns face landmark maps into drawable geometry. Each location entry, parsed from JSON, names
 * three landmark indices and three weights, and findPoint blends those landmarks into one point,
 * looking up mirrored indices when the image is flipped. The resolved points then become an
 * android Path chosen by path type, a closed Catmull-Rom loop, or a sampled ellipse fitted to
 * three anchors. getPathSegment trims a measured path so it can be drawn progressively. The object
 * holds no state; its functions share only the path-type string constants.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.utils

import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.Log
import com.dorrefen.common.model.Area
import com.dorrefen.common.model.Pathe
import com.dorrefen.common.model.RegionEdgeSubList
import com.google.mlkit.vision.common.PointF3D
import com.dorrefen.common.utils.GsonUtil
import com.logan.presentation.view.mlkit.utils.SymmetryCalculator
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.math.sqrt

object FaceConvertHelper {
    const val ELLIPSE_POINT_COUNT = 100
    /**
     * These strings are the values compared against Pathe.type and pathType; getPathForType
     * returns null for any other value, including null.
     */
    const val bezier = "bezier"
    const val bezier2 = "bezier2"
    const val dot = "dot"
    const val ellipse = "ellipse"
    const val line = "line"

    fun getPathForType(
        pathType: String?,
        points: List<PointF3D>,
    ): android.graphics.Path? {
        // An empty list gives no path; otherwise the path always starts at the first point.
        if (points.isEmpty()) return null
        val path = android.graphics.Path()
        path.moveTo(points[0].x, points[0].y)

        when (pathType) {
            // The loop starts at index 0, so its first lineTo goes to the point moveTo already
            // placed.
            line, dot -> {
                points.forEach { point ->
                    path.lineTo(point.x, point.y)
                }
                return path
            }

            // Ellipse points are already sampled, for example by generateEllipsePoints, so they
            // are joined as a polyline like line and dot.
            ellipse -> {
                points.forEach { point ->
                    path.lineTo(point.x, point.y)
                }
                return path
            }

            // Uses points 0, 1 and 2 as start, control and end; any further points are ignored.
            bezier -> {
                if (points.size < 3) return null
                path.quadTo(
                    points[1].x,
                    points[1].y,
                    points[2].x,
                    points[2].y,
                )
                return path
            }

            // Uses points 0 to 3 as start, two controls and end; any further points are ignored.
            bezier2 -> {
                if (points.size < 4) return null
                path.cubicTo(
                    points[1].x,
                    points[1].y,
                    points[2].x,
                    points[2].y,
                    points[3].x,
                    points[3].y,
                )
                return path
            }

            else -> {
                return null
            }
        }
    }

    /**
     * Treats the points as a closed loop, so the last-to-first span is also interpolated. Each
     * span emits interpolationSteps + 1 samples, from its start point through its end point, so
     * each span's end repeats as the next span's start. For example, 4 points with 5 steps give 24
     * points. interpolationSteps must be at least 1 for ratio to be defined.
     */
    fun drawCatmullRomSpline3D(
        points: List<PointF3D>,
        interpolationSteps: Int = 5,
    ): List<PointF3D> {
        if (points.size < 4) return points // 最小插值点

        val n = points.size
        val interpolatedPoints = mutableListOf<PointF3D>()

        // Catmull-Rom 插值公式
        for (i in 0 until n) {
            // Indices wrap modulo n. For i = 0, p0 is the last point, and for i = n - 2, p3 is the
            // first point.
            val p0 = points[(i - 1 + n) % n]
            val p1 = points[i]
            val p2 = points[(i + 1) % n]
            val p3 = points[(i + 2) % n]

            for (t in 0..interpolationSteps) {
                val ratio = t.toDouble() / interpolationSteps
                val u = ratio
                val u2 = u * u
                val u3 = u2 * u

                // Catmull-Rom 插值公式
                val x = 0.5f * ((2 * p1.x) +
                        (-p0.x + p2.x) * u +
                        (2 * p0.x - 5 * p1.x + 4 * p2.x - p3.x) * u2 +
                        (-p0.x + 3 * p1.x - 3 * p2.x + p3.x) * u3)
                val y = 0.5f * ((2 * p1.y) +
                        (-p0.y + p2.y) * u +
                        (2 * p0.y - 5 * p1.y + 4 * p2.y - p3.y) * u2 +
                        (-p0.y + 3 * p1.y - 3 * p2.y + p3.y) * u3)
                val z = 0.5f * ((2 * p1.z) +
                        (-p0.z + p2.z) * u +
                        (2 * p0.z - 5 * p1.z + 4 * p2.z - p3.z) * u2 +
                        (-p0.z + 3 * p1.z - 3 * p2.z + p3.z) * u3)

                interpolatedPoints.add(PointF3D.from(x.toFloat(), y.toFloat(), z.toFloat()))
            }
        }
        return interpolatedPoints
    }

    /**
     * Resolves each entry of pathe.locations through findPoint. An entry that cannot be resolved
     * is logged and dropped, and a null pathe or null locations gives an empty list.
     */
    fun locationsToPointF3D(
        isImageFlipped: Boolean,
        listPointMap: Map<Int, PointF3D>,
        pathe: Pathe?,
    ): List<PointF3D> {
        val pathPoints: MutableList<PointF3D> = mutableListOf()
        val locations = pathe?.locations
        if (locations != null) {
            GsonUtil.jsonToList(locations, RegionEdgeSubList::class.java).forEachIndexed { index, location ->
                val point =
                    findPoint(
                        isImageFlipped,
                        listPointMap,
                        location,
                    )
                if (point != null) {
                    pathPoints.add(point)
                } else {
                    Log.d("loganTest", "找不到$index 点啊${GsonUtil.toJsonString(location)}")
                }
            }
        }
        // Dropped entries are not kept as placeholders, so the ellipse anchors are simply the
        // first three points that resolved. Fewer than three resolved points give an empty list,
        // not an ellipse.
        return if (pathe?.type == ellipse) {
            if (pathPoints.size < 3) emptyList() else generateEllipsePoints(pathPoints, ELLIPSE_POINT_COUNT).toMutableList()
        } else {
            pathPoints
        }
    }

    /**
     * Works like locationsToPointF3D but reads area.regionEdge and never expands to an ellipse.
     */
    fun regionEdgeToPointF3D(
        isImageFlipped: Boolean,
        listPointMap: Map<Int, PointF3D>,
        area: Area?,
    ): List<PointF3D> {
        val pathPoints: MutableList<PointF3D> = mutableListOf()
        val locations = area?.regionEdge
        if (locations != null) {
            GsonUtil.jsonToList(locations, RegionEdgeSubList::class.java).forEachIndexed { index, location ->
                val point =
                    findPoint(
                        isImageFlipped,
                        listPointMap,
                        location,
                    )
                if (point != null) {
                    pathPoints.add(point)
                } else {
                    Log.d("loganTest", "找不到$index 点啊${GsonUtil.toJsonString(location)}")
                }
            }
        }
        return pathPoints
    }

    /**
     * An entry must hold exactly 6 numbers: three landmark indices, then three weights. For
     * example, [10, 20, 30, 0.5, 0.25, 0.25] gives 0.5·p10 + 0.25·p20 + 0.25·p30. The result is
     * null if any of the three landmarks is missing.
     */
    fun findPoint(
        isImageFlipped: Boolean,
        listPointMap: Map<Int, PointF3D>,
        value: RegionEdgeSubList,
    ): PointF3D? {
        if (value.size != 6) { // 检查 value 是否包含 6 个元素
            return null
        }
        // toInt truncates, so an index stored as 10.9 looks up landmark 10.
        val indices = value.take(3).map { it.toInt() }
        val weights = value.drop(3).map { it }

        val point1 =
            findPointF(isImageFlipped, listPointMap, indices[0])
        val lambda1 = weights[0]
        val point2 =
            findPointF(isImageFlipped, listPointMap, indices[1])
        val lambda2 = weights[1]
        val point3 =
            findPointF(isImageFlipped, listPointMap, indices[2])
        val lambda3 = weights[2]

        return if (point1 != null && point2 != null && point3 != null) {
            calculateBarycentricPoint(point1, lambda1, point2, lambda2, point3, lambda3)
        } else {
            null
        }
    }

    // 重心坐标加权求点，权重之和为 0 时返回原点
    fun calculateBarycentricPoint(
        p1: PointF3D,
        λ1: Double,
        p2: PointF3D,
        λ2: Double,
        p3: PointF3D,
        λ3: Double,
    ): PointF3D {
        // The weights are not divided by their sum, so they are expected to add up to 1. For
        // example, weights 1, 1, 0 give p1 + p2, not their midpoint. Only an exact sum of zero is
        // special-cased.
        if (λ1 + λ2 + λ3 == 0.0) {
            return PointF3D.from(0f, 0f, 0f)
        }
        return PointF3D.from(
            (p1.x * λ1 + p2.x * λ2 + p3.x * λ3).toFloat(),
            (p1.y * λ1 + p2.y * λ2 + p3.y * λ3).toFloat(),
            (p1.z * λ1 + p2.z * λ2 + p3.z * λ3).toFloat(),
        )
    }

    // 镜像时取对称点的索引，返回点的副本
    fun findPointF(
        isImageFlipped: Boolean,
        points: Map<Int, PointF3D>,
        index: Int,
    ): PointF3D? {
        // A key missing from the map gives null, and callers then drop the point.
        val point = points[if (isImageFlipped) SymmetryCalculator.calculator(index) else index]
        return point?.let { PointF3D.from(it.x, it.y, it.z) }
    }

    /**
     * Returns the point at ratio along the line from landmark index1 to landmark index2: 0 gives
     * index1, 1 gives index2, and values outside 0..1 extrapolate. The result is null if either
     * landmark is missing.
     */
    fun findPointF(
        isImageFlipped: Boolean,
        pointF3DMap: Map<Int, PointF3D>,
        index1: Int,
        index2: Int,
        ratio: Double,
    ): PointF3D? =
        interpolatePoints(
            findPointF(isImageFlipped, pointF3DMap, index1),
            findPointF(isImageFlipped, pointF3DMap, index2),
            ratio,
        )

    /**
     * Same as above, except the second end is the given point instead of a landmark.
     */
    fun findPointF(
        isImageFlipped: Boolean,
        pointF3DMap: Map<Int, PointF3D>,
        index1: Int,
        pointF3D: PointF3D?,
        ratio: Double,
    ): PointF3D? =
        interpolatePoints(findPointF(isImageFlipped, pointF3DMap, index1), pointF3D, ratio)

    /**
     * Linear interpolation on all three axes. For example, (0,0,0) to (10,4,2) at ratio 0.5 gives
     * (5,2,1).
     */
    fun interpolatePoints(
        point1: PointF3D?,
        point2: PointF3D?,
        ratio: Double,
    ): PointF3D? =
        if (point1 != null && point2 != null) {
            PointF3D.from(
                (point1.x + (point2.x - point1.x) * ratio).toFloat(),
                (point1.y + (point2.y - point1.y) * ratio).toFloat(),
                (point1.z + (point2.z - point1.z) * ratio).toFloat(),
            )
        } else {
            null
        }

    // 按比例截取路径片段，收缩时从末端对齐
    fun getPathSegment(
        path: Path,
        percentage: Float,
        isShrinking: Boolean,
        lengthToRemove: Float,
    ): Path {
        // With forceClosed false, the measured length and the segment cover only the path's first
        // contour.
        val measure = PathMeasure(path, false)
        val length = measure.length
        // Removing at least the whole length leaves nothing to draw, so an empty Path is returned.
        if (length <= lengthToRemove) {
            return Path()
        }
        val usableLength = length - lengthToRemove
        val segmentLength = percentage * usableLength
        val segment = Path()
        if (segmentLength > 0f) {
            // For example, length 100 and lengthToRemove 20 give a usable length of 80. At
            // percentage 0.25 the segment is 20 long: 0..20 when growing, 60..80 when shrinking.
            // The last 20 units are never drawn.
            val start = if (isShrinking) usableLength - segmentLength else 0f
            measure.getSegment(start, segmentLength + start, segment, true)
        }
        return segment
    }

    /**
     * Distance in x and y only; z is ignored.
     */
    fun PointF3D.distanceTo(other: PointF3D): Float =
        kotlin.math.hypot(this.x - other.x, this.y - other.y)

    /**
     * Needs at least three points, since index 2 is read directly. The center is the midpoint of B
     * and C, the semi-major axis is half of BC and lies along BC, and the semi-minor axis is sized
     * so the ellipse passes through A. Every output point has z = 0.
     */
    fun generateEllipsePoints(
        pathPoints: List<PointF3D>,
        total: Int = ELLIPSE_POINT_COUNT,
    ): List<PointF3D> {
        // 1️⃣ 取三个几何参考点
        val A = pathPoints[0]  // 上顶点（你的点）
        val B = pathPoints[1]  // 左定位点
        val C = pathPoints[2]  // 右定位点

        // 2️⃣ 中心点
        val center =
            PointF(
                (B.x + C.x) * 0.5f,
                (B.y + C.y) * 0.5f,
            )

        // 3️⃣ 半长轴（B/C 的距离）
        val a = hypot(B.x - center.x, B.y - center.y)

        // 4️⃣ 旋转角度：定位线方向
        val rotation = atan2(C.y - B.y, C.x - B.x)

        // 5️⃣ 局部坐标（旋转回坐标系）
        fun toLocal(p: PointF3D): PointF3D {
            val x = p.x - center.x
            val y = p.y - center.y
            // Rotating by -rotation puts B and C on the local x axis at (-a, 0) and (a, 0). z is
            // dropped.
            val cos = cos(-rotation)
            val sin = sin(-rotation)
            return PointF3D.from(
                x * cos - y * sin,
                x * sin + y * cos,
                0f,
            )
        }

        val B_local = toLocal(B)
        val C_local = toLocal(C)
        val A_local = toLocal(A)

        // 6️⃣ 短轴
        val xA = A_local.x
        val yA = A_local.y
        val denominator = a * a - xA * xA
        // A must satisfy |xA| < a in the local frame; otherwise no ellipse through A exists with
        // this major axis, and an empty list is returned.
        if (denominator <= 0f) return emptyList()

        // From x²/a² + y²/b² = 1 it follows that b² = a²·yA² / (a² − xA²). For example, a = 10 and
        // A_local = (0, 5) give b = 5.
        val b = sqrt((a * a * yA * yA) / denominator)

        // 7️⃣ 计算起始角度
        val startAngle = atan2((yA / b), (xA / a))

        // 8️⃣ 使用叉积判断方向
        val cross = (C_local.x - B_local.x) * (A_local.y - B_local.y) -
                (C_local.y - B_local.y) * (A_local.x - B_local.x)

        // B and C lie on the local x axis, so cross reduces to 2a·yA. The angle increases when A
        // is on the positive-y side and decreases otherwise.
        val clockwise = cross >= 0

        // 9️⃣ 生成椭圆点
        val result = mutableListOf<PointF3D>()
        // t covers [0, 2π) without its end, so no closing duplicate is emitted. With total = 100
        // each step is 3.6°, and total = 0 gives an empty list.
        for (i in 0 until total) {
            val t = (i.toFloat() / total) * (2f * PI.toFloat())
            val angle = if (clockwise) startAngle + t else startAngle - t

            val x = a * cos(angle)
            val y = b * sin(angle)

            // 旋转回原坐标系
            val rx = x * cos(rotation) - y * sin(rotation) + center.x
            val ry = x * sin(rotation) + y * cos(rotation) + center.y
            result += PointF3D.from(rx, ry, 0f)
        }

        // 🔟 起点接近 A，可选择保留
        return result
    }

}
