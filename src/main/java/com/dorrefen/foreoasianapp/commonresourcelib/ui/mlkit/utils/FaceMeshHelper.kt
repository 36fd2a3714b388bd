/*
 * Draws animated guide strokes over face-landmark points on an Android Canvas: paths that grow or
 * shrink with a tapered start and an arrow image at their head, Lottie views placed at dot points,
 * and glowing points sampled around a closed region. drawArrowAndPath is the entry point. It
 * converts landmark locations through FaceConvertHelper, styles the paint, and hands off to
 * drawArrowPercentagePath. That method sets the stroke width and dispatches by path type to a
 * builder that feeds drawPath. drawPath takes the percentage segment, caps its length, draws it,
 * and reports the result through a callback, which then places the arrow. ARROW_LENGTH and the
 * passed-in paints are shared, mutable state that later steps read after earlier steps write them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.common.model.Pathe
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.parseColorOrDefault
import com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.GraphicOverlay
import com.google.mlkit.vision.common.PointF3D

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Stateless apart from ARROW_LENGTH, so every caller on any thread shares that one value.
 */
object FaceMeshHelper {

    /**
     * Arrow image width in canvas units. It holds 35 only until the first drawArrowPercentagePath
     * call, which overwrites it from the path width. drawArrowAndPath and drawArrowAlongPath read
     * whatever the last call wrote.
     */
    var ARROW_LENGTH = 35f

    /**
     * Length of the tapered start that drawPath draws in one-unit slices, widening from zero to
     * the full stroke.
     */
    val tadpoleMaxLength = 90
    /**
     * Longest segment drawPath keeps; longer segments are cut so that only their final 180 units
     * remain.
     */
    val maxTotalLength = 180f


    /**
     * Draws one glow for each point in the list; an empty list draws nothing. pointPaint's shader
     * is replaced for every circle, and the last gradient stays set on the paint after return.
     */
    fun drawPoint(canvas: Canvas, pointPaint: Paint, newPointF3DList: List<PointF3D>) {

        // Glow radius is 4 dp, converted to pixels through DensityUtils.
        val radius = DensityUtils.dp2px(4).toFloat()
        // Rebuilds the paint colour from its RGB channels only, so the gradient centre is opaque
        // whatever alpha the paint colour carried.
        val baseColor = Color.rgb(
            Color.red(pointPaint.color),
            Color.green(pointPaint.color),
            Color.blue(pointPaint.color)
        )

        // Each point gets two circles: a wide halo that fades from the centre out to 90% of the
        // radius, and a small core a quarter of that size that stays solid until 90% of its
        // radius.
        newPointF3DList.forEach { point ->
            // 外圈光效
            pointPaint.shader = RadialGradient(
                point.x,
                point.y,
                radius,
                intArrayOf(baseColor, Color.TRANSPARENT),
                floatArrayOf(0f, 0.9f),
                Shader.TileMode.CLAMP
            )
            canvas.drawCircle(point.x, point.y, radius, pointPaint)

            // 内圈高亮
            val innerRadius = radius * 0.25f
            pointPaint.shader = RadialGradient(
                point.x,
                point.y,
                innerRadius,
                intArrayOf(baseColor, Color.TRANSPARENT),
                floatArrayOf(0.9f, 1f),
                Shader.TileMode.CLAMP
            )
            canvas.drawCircle(point.x, point.y, innerRadius, pointPaint)


        }
    }

    /**
     * Used by drawAreaPathAndPoint to stroke each edge between consecutive boundary points.
     */
    private fun drawLine(canvas: Canvas, areaPaint: Paint, point1: PointF3D, point2: PointF3D) {
        canvas.drawLine(
            point1.x,
            point1.y,
            point2.x,
            point2.y,
            areaPaint
        )
    }

    /**
     * Draw the part of a path given by the percentage, in the style chosen by the path type.
     *
     * @param canvas The canvas object to draw the path.
     * @param points The list of points that determines the path.
     * @param pathType The type of path to be drawn.
     */
    fun drawArrowPercentagePath(
        context: Context,
        graphicOverlay: GraphicOverlay,
        canvas: Canvas,
        pathPaint: Paint,
        pathType: String?,
        points: List<PointF3D>,
        pathe: Pathe?,
        lottieAnimationViews: MutableMap<String, LottieAnimationView>?,
        percentage: Float,
        isShrinking: Boolean,
        callBack: ((
            isEmpty: Boolean,
            path: Path?,
        ) -> Unit)? = null,
    ) {
        // A missing Pathe or width falls back to 2 dp before conversion to pixels.
        val pathWidth = pathe?.width ?: 2
        val sWidth = DensityUtils.dp2px(pathWidth).toFloat()
        // Side effect shared with the arrow code. For example, if sWidth is 6 px, ARROW_LENGTH
        // becomes 20 + 24 = 44.
        ARROW_LENGTH = 20.plus(4 * sWidth)

        // The stroke reaches full width at the halfway point and scales linearly before it. With
        // sWidth 6 and percentage 0.25, the width is 0.25 * 2 * 6 = 3.
        when {
            percentage > 0.5 -> sWidth
            else -> percentage * 2 * sWidth
        }.let { pathPaint.strokeWidth = it }

        // Unknown or null types draw nothing and never invoke the callback, so drawArrowAndPath
        // places no arrow for them.
        when (pathType) {
            "line" -> drawLinePath(canvas, pathPaint, points, percentage, isShrinking, callBack)
            "bezier" -> drawBezierPath(canvas, pathPaint, points, percentage, isShrinking, callBack)
            "bezier2" -> drawBezier2Path(
                canvas,
                pathPaint,
                points,
                percentage,
                isShrinking,
                callBack
            )

            "ellipse" -> drawEllipsePath(
                canvas,
                pathPaint,
                points,
                percentage,
                isShrinking,
                callBack
            )

            "dot" -> drawDotPath(
                graphicOverlay,
                canvas,
                pathPaint,
                points,
                pathe,
                lottieAnimationViews,
                percentage,
                isShrinking,
                callBack
            )

            else -> {}
        }


    }

    /**
     * Runs the built path through every point, starting with a zero-length lineTo to points[0]
     * itself. points must be non-empty because drawPath reads points[0] without a check.
     */
    fun drawLinePath(
        canvas: Canvas,
        pathPaint: Paint,
        points: List<PointF3D>,
        percentage: Float,
        isShrinking: Boolean,
        callBack: ((isEmpty: Boolean, path: Path?) -> Unit)? = null,
    ) {

        drawPath(canvas, pathPaint, points, percentage, isShrinking, callBack) {
            points.forEach { point ->
                lineTo(point.x, point.y)
            }
        }
    }

    fun drawBezierPath(
        canvas: Canvas,
        pathPaint: Paint,
        points: List<PointF3D>,
        percentage: Float,
        isShrinking: Boolean,
        callBack: ((isEmpty: Boolean, path: Path?) -> Unit)? = null,
    ) {
        // Fewer than three points returns without drawing and without calling the callback.
        if (points.size < 3) return

        drawPath(canvas, pathPaint, points, percentage, isShrinking, callBack) {
            // Quadratic curve from points[0] with points[1] as control and points[2] as end; any
            // further points are ignored.
            quadTo(
                points[1].x,
                points[1].y,
                points[2].x,
                points[2].y,
            )
        }
    }

    fun drawBezier2Path(
        canvas: Canvas,
        pathPaint: Paint,
        points: List<PointF3D>,
        percentage: Float,
        isShrinking: Boolean,
        callBack: ((isEmpty: Boolean, path: Path?) -> Unit)? = null,
    ) {
        // A cubic needs a start, two controls and an end; shorter lists return without drawing or
        // callback.
        if (points.size < 4) return

        drawPath(canvas, pathPaint, points, percentage, isShrinking, callBack) {
            // points[1] and points[2] are the control points and points[3] is the end; points past
            // index 3 are ignored.
            cubicTo(
                points[1].x,
                points[1].y,
                points[2].x,
                points[2].y,
                points[3].x,
                points[3].y
            )
        }
    }

    /**
     * Strokes nothing on the canvas. It drives Lottie views looked up by tag and positions them at
     * the points, then reports false with a null path so that no arrow follows.
     */
    fun drawDotPath(
        graphicOverlay: GraphicOverlay,
        canvas: Canvas,
        pathPaint: Paint,
        points: List<PointF3D>,
        pathe: Pathe?,
        lottieAnimationViews: MutableMap<String, LottieAnimationView>?,
        percentage: Float,
        isShrinking: Boolean,
        callBack: ((isEmpty: Boolean, path: Path?) -> Unit)? = null,
    ) {
        // 出现阶段映射到 0~0.5，收缩阶段映射到 0.5~1
        var percentage100 =
            (if (isShrinking) 2.0 - percentage else percentage.toDouble()) / 2.0
        // Leaves pathPaint in FILL style after return.
        pathPaint.style = Paint.Style.FILL
        // View edge length is twice the width in pixels; a missing width uses 8 dp.
        val size = DensityUtils.dp2px(pathe?.width ?: 8) * 2

        // Maps the time fraction to a unit index. For example, with duration 3.0, unitDuration 1.0
        // and a shrinking percentage of 0.4, percentage100 is (2 - 0.4) / 2 = 0.8 and index is
        // int(2.4) = 2. A missing duration gives index 0.
        var index =
            (((pathe?.duration?.toDouble() ?: 0.0)) * percentage100 / (pathe?.unitDuration
                ?: 1.0)).toInt()
        Log.d("drawDotPath1", "index:$index; percentage100=$percentage100")
        // Every point looks up the same tag and lays out the same view, so the last point in the
        // list decides its final position.
        points.forEach { point ->
            val tag = "${pathe?.index}${pathe?.showName}"
            // Points whose tag has no view in the map are skipped.
            lottieAnimationViews?.get(tag)?.let { view ->
                if (pathe?.totalUnitNumber != null && pathe != null && index + 1 == pathe.totalUnitNumber && percentage100 >= 0.98) {
                    if (view.isAnimating) {
                        view.pauseAnimation()
                        Log.d(
                            "drawDotPath2",
                            "view=$view; percentage100=$percentage100; view.isAnimating=${view.isAnimating}; view.progress=${view.progress}"
                        )
                    }
                    // Because forEach and let are inline, this returns from drawDotPath itself:
                    // remaining points are not processed and the callback is not invoked.
                    return
                }

                // The view plays only while the computed index equals the Pathe's own index; a
                // null Pathe compares against 0.
                if (index == (pathe?.index ?: 0)) {
                    Log.d(
                        "drawDotPath3",
                        "view=$view; percentage100=$percentage100; view.isAnimating=${view.isAnimating}; view.progress=${view.progress}"
                    )
                    // Checking isAnimating stops every frame from restarting the fade and the
                    // animation.
                    if (!view.isAnimating) {
                        view.fadeIn(300)
                        view.playAnimation()
                    }
                } else {
                    Log.d(
                        "drawDotPath4",
                        "view=$view; percentage100=$percentage100; view.isAnimating=${view.isAnimating}; view.progress=${view.progress}"
                    )
                    // Outside its unit the view is paused and rewound to the first frame, so it
                    // starts from the beginning when its unit comes round again.
                    if (view.isAnimating) {
                        view.pauseAnimation()
                    }
                    if (view.progress != 0f) {
                        view.progress = 0f
                    }
                }
                // Coordinates are truncated to whole pixels for layout.
                val x = point.x.toInt()
                val y = point.y.toInt()
                // 先设置可见性
                view.visibility = View.VISIBLE

                // 计算布局参数
                val left = x
                val top = y
                val right = x + size
                val bottom = y + size

                // The point is the view's top-left corner, not its centre; the view spans size
                // pixels right and down.
                view.layout(left, top, right, bottom)
            }

        }
        // Reached only when the last-unit freeze above did not return early.
        callBack?.let { it(false, null) }
    }

    /**
     * Same builder as drawLinePath, but fewer than three points returns without drawing or
     * callback.
     */
    fun drawEllipsePath(
        canvas: Canvas,
        pathPaint: Paint,
        points: List<PointF3D>,
        percentage: Float,
        isShrinking: Boolean,
        callBack: ((isEmpty: Boolean, path: Path?) -> Unit)? = null,
    ) {
        // Also keeps points[0] and the last() reads below from failing on an empty list.
        if (points.size < 3) return

        drawPath(canvas, pathPaint, points, percentage, isShrinking, callBack) {
            points.forEach { point ->
                lineTo(point.x, point.y)
            }
        }
    }

    /**
     * Draw a region with points in the area.
     *
     * @param canvas The canvas object to draw the area.
     * @param areaPaint The paint object to draw the area and the vector.
     * @param pointPaint The paint object to draw the sampled points.
     * @param points The list of boundary points that determines the area.
     */
    fun drawAreaPathAndPoint(
        canvas: Canvas,
        areaPaint: Paint,
        pointPaint: Paint,
        points: List<PointF3D>,
    ) {
        // Starting at the last point and joining it to the first closes the polygon's edge from
        // its first vertex, so the loop below only needs to add forward edges.
        val path = Path()
        // points must be non-empty; last() throws NoSuchElementException otherwise.
        path.moveTo(points.last().x, points.last().y)
        path.lineTo(points.first().x, points.first().y)

        // Each step from index 1 both extends the fill path and strokes the edge from the previous
        // point. The last-to-first edge is not stroked here and appears only through drawPath.
        points.mapIndexed { index, point ->
            if (index > 0) {
                path.lineTo(
                    point.x,
                    point.y
                )
                drawLine(
                    canvas,
                    areaPaint,
                    points[index - 1],
                    point,
                )
            }
        }

        path.close()

        // Drawn with whatever style areaPaint carries, so it fills, strokes or both depending on
        // the caller's paint.
        canvas.drawPath(path, areaPaint)

        // forceClosed true measures the closing edge too, so samples run all the way round the
        // contour.
        val pathMeasure = PathMeasure(path, true)
        val pathLength = pathMeasure.length

        // Sample spacing is a fixed 25 canvas units. For example, a contour 100 long yields
        // samples at 0, 25, 50, 75 and 100, which is 5 points, the last falling back on the start.
        val spacing = 25F

        val newPoints = mutableListOf<PointF3D>()

        var distance = 0f
        while (distance <= pathLength) {
            // getPosTan fills only the first two slots, so each sampled point has z = 0.
            val tempPoint = FloatArray(3)

            // A false return adds nothing for that distance; the loop still advances by the
            // spacing.
            if (pathMeasure.getPosTan(
                    distance,
                    tempPoint,
                    null
                )
            ) {
                newPoints.add(
                    PointF3D.from(
                        tempPoint[0],
                        tempPoint[1],
                        tempPoint[2]
                    )
                )
            }

            distance += spacing
        }

        drawPoint(
            canvas,
            pointPaint,
            newPoints
        )
    }

    /**
     * Shared renderer for the line, bezier, bezier2 and ellipse builders. It builds the full path
     * from points[0], takes the animated segment, limits it, draws it tapered, and reports it.
     * points must be non-empty.
     */
    fun drawPath(
        canvas: Canvas,
        pathPaint: Paint,
        points: List<PointF3D>,
        percentage: Float,
        isShrinking: Boolean,
        callBack: ((isEmpty: Boolean, path: Path?) -> Unit)? = null,
        pathBuilder: Path.() -> Unit,
    ) {
        val path = Path().apply {
            moveTo(points[0].x, points[0].y)
            pathBuilder()
        }
        // The segment comes from FaceConvertHelper.getPathSegment for this percentage and
        // direction; everything below works on its measured length.
        val rawArrowPath = FaceConvertHelper.getPathSegment(
            path,
            percentage,
            isShrinking,
            0f
        )

        val rawArrowMeasure = PathMeasure(rawArrowPath, false)
        val totalRawArrowLength = rawArrowMeasure.length

        var targetArrowPath = Path()
        // In both directions a segment longer than maxTotalLength is cut to its last 180 units.
        // For example, a length of 250 keeps 70..250.
        if (isShrinking) {
            // 收缩阶段处理
            if (totalRawArrowLength > maxTotalLength) {
                // 截取最大长度段
                targetArrowPath =
                    Path().also {
                        rawArrowMeasure.getSegment(
                            totalRawArrowLength - maxTotalLength,
                            totalRawArrowLength,
                            it,
                            true
                        )
                    }
            } else {
                // 正常收缩
                targetArrowPath = rawArrowPath
            }

            val targetPathMeasure = PathMeasure(targetArrowPath, false)
            val targetArrowLength = targetPathMeasure.length
            // 反向计算收缩段位置
            val newEndDistance = targetArrowLength

            // Keeps the trailing fraction of the target. For example, with a length of 120 and
            // percentage 0.25, it keeps 90..120, so the visible stroke ends at the same place
            // while it retreats from its start.
            val renderArrowPath =
                Path().also {
                    targetPathMeasure.getSegment(
                        max(0f, targetArrowLength - percentage * targetArrowLength),
                        newEndDistance,
                        it,
                        true
                    )
                }


            targetArrowPath = renderArrowPath
        } else {
            // 伸长阶段处理
            if (totalRawArrowLength > maxTotalLength) {
                // 截取最大长度段
                val renderArrowPath =
                    Path().also {
                        rawArrowMeasure.getSegment(
                            totalRawArrowLength - maxTotalLength,
                            totalRawArrowLength,
                            it,
                            true
                        )
                    }
                targetArrowPath = renderArrowPath
            } else {
                // 正常伸长
                val renderArrowPath =
                    Path().also {
                        // Copied so that later drawing works on a path separate from the raw
                        // segment object.
                        it.set(rawArrowPath)
                    }
                targetArrowPath = renderArrowPath
            }
        }

        val targetPathMeasure = PathMeasure(targetArrowPath, false)
        val totalLength = targetPathMeasure.length

        // The tapered start covers at most 90 units and never more than the whole length. For
        // example, a length of 150 gives 90, and a length of 40.7 gives 40.
        val maxTadposeLength = min(tadpoleMaxLength, totalLength.toInt())

        // Draw tadpole part: from start to tadpoleMaxLength, widening step by step
        for (i in 0 until maxTadposeLength) {
            // Each slice is one unit long; slice i runs from i to i + 1 along the path.
            val startDistance = i.toFloat()
            val endDistance = (i + 1).toFloat()
            if (startDistance < totalLength) {
                val progress = i.toFloat() / maxTadposeLength
                // Width grows linearly from 0 at the start. For example, with a stroke of 6 and a
                // taper of 90, slice 45 is 3 wide.
                val segmentWidth = pathPaint.strokeWidth * (progress)
                val segmentPath = Path()
                targetPathMeasure.getSegment(
                    startDistance,
                    endDistance,
                    segmentPath,
                    true
                )
                // A copied paint keeps these per-slice width and style changes off pathPaint,
                // which still holds the full width for the remainder and for the caller.
                val segmentPaint = Paint(pathPaint).apply {
                    strokeWidth = segmentWidth
                    style = Paint.Style.STROKE
                }
                canvas.drawPath(segmentPath, segmentPaint)
            }
        }

        // Draw path part: from tadpoleMaxLength to end
        if (totalLength > maxTadposeLength) {
            val segmentPath = Path()
            targetPathMeasure.getSegment(
                maxTadposeLength.toFloat(),
                totalLength,
                segmentPath,
                true
            )
            pathPaint.strokeWidth = pathPaint.strokeWidth
            canvas.drawPath(segmentPath, pathPaint)
        }

        // The first argument is true when the final segment has content, not when it is empty.
        // drawArrowAndPath only places an arrow in that case.
        callBack?.let { it(!targetArrowPath.isEmpty, targetArrowPath) }
    }


    fun drawArrowAndPath(
        graphicOverlay: GraphicOverlay,
        canvas: Canvas,
        pathe: Pathe?,
        lottieAnimationViews: MutableMap<String, LottieAnimationView>?,
        isImageFlipped: Boolean,
        pathPaint: Paint,
        listPointMap: Map<Int, PointF3D>,
        percentage: Float,
        alphaPercentage: Float,
        isShrinking: Boolean,
        context: Context,
    ) {
        // Returns silently when there are no landmark locations, or when conversion or path
        // building yields null.
        if (listPointMap.isEmpty()) return
        val newPointF3DList =
            FaceConvertHelper.locationsToPointF3D(isImageFlipped, listPointMap, pathe) ?: return

        // rawPath is the full path for the type. The arrow is positioned along it, not along the
        // trimmed segment that drawPath draws.
        val rawPath = FaceConvertHelper.getPathForType(
            pathe?.type,
            newPointF3DList
        ) ?: return
        // 设置初始画笔状态
        pathPaint.apply {
            style = Paint.Style.STROKE
            // Falls back to white when the Pathe colour is missing or cannot be parsed.
            color = pathe?.color.parseColorOrDefault("#FFFFFF")
            // For example, an alphaPercentage of 0.5 gives alpha int(127.5) = 127.
            alpha = (255 * alphaPercentage).toInt()
        }
        drawArrowPercentagePath(
            context,
            graphicOverlay,
            canvas,
            pathPaint,
            pathe?.type,
            newPointF3DList,
            pathe,
            lottieAnimationViews,
            percentage,
            isShrinking
        ) { isEmpty, path ->
            if (isEmpty) {
                // This branch runs after drawPath has stroked the segment, so the arrow is painted
                // on top of it.
                val pathMeasure = PathMeasure(path, false)
                // While shrinking, the arrow is hidden once the remaining stroke is shorter than
                // half the arrow. For example, with ARROW_LENGTH 44, that happens below 22.
                if (isShrinking && pathMeasure.length < ARROW_LENGTH * 0.5f) {
                    return@drawArrowPercentagePath
                }

                pathPaint.style = Paint.Style.FILL
                // Alpha is set again because drawArrowAlongPath scales paint.alpha in place, and
                // this restores the base value before that scaling.
                pathPaint.alpha = (255 * alphaPercentage).toInt()

                drawArrowAlongPath(
                    canvas,
                    pathPaint,
                    rawPath,
                    pathe,
                    percentage,
                    isShrinking,
                    context
                )
            }
        }


    }

    /**
     * 沿路径绘制箭头
     * @param percentage 路径百分比 (0.0-1.0)
     * @param isShrinking 是否在收缩阶段
     */
    fun drawArrowAlongPath(
        canvas: Canvas,
        paint: Paint,
        path: Path,
        pathe: Pathe?,
        percentage: Float,
        isShrinking: Boolean,
        context: Context,
    ) {
        // Measures the full path passed in, so positions are fractions of the whole path length.
        val pathMeasure = PathMeasure(path, false)
        val pathLength = pathMeasure.length
        // While shrinking the tip stays pinned at the path end; while growing it follows the
        // percentage. For example, 0.5 of a 200-long path gives position 100.
        val actualPercentage = if (isShrinking) 1f else percentage
        // 计算当前动画位置
        val currentPosition = actualPercentage * pathLength

        // 获取动画位置点和切线方向
        val position = FloatArray(2)
        val tangent = FloatArray(2)
        // If getPosTan fails, position and tangent stay zero and the arrow lands at the origin
        // with angle 0.
        pathMeasure.getPosTan(currentPosition, position, tangent)

        val tipX = position[0]
        val tipY = position[1]

        // 计算动态角度
        val arrowAngle = Math.toDegrees(
            atan2(
                tangent[1].toDouble(),
                tangent[0].toDouble()
            )
        ).toFloat()

        // Dot paths never draw an arrow here.
        if (pathe?.type != "dot") {
            // 计算动画进度百分比（0.0 ~ 1.0）
            val alphaProgress = if (isShrinking) {
                // Shrinking fades only below 0.25 because percentage * 4 reaches 1 there. For
                // example, 0.5 gives 1 and 0.1 gives 0.4. Growing uses the same ramp on
                // actualPercentage.
                if (percentage > 0.75) {
                    1f
                } else {
                    (percentage * 4).coerceAtMost(1f)
                }
            } else {
                if (actualPercentage > 0.25) {
                    1f
                } else {
                    (actualPercentage * 4).coerceAtMost(1f)
                }
            }

            // 应用透明度（0-255）
            paint.alpha = (paint.alpha * alphaProgress).toInt()

            // 绘制动态箭头
            drawArrowWithImage(
                canvas,
                tipX,
                tipY,
                arrowAngle,
                ARROW_LENGTH,
                paint,
                context
            )
        }
    }

    /**
     * 执行箭头绘制方法
     * @param startX 起点X坐标
     * @param startY 起点Y坐标
     * @param arrowAngle 箭头角度（度）
     */
    fun drawArrowWithImage(
        canvas: Canvas,
        startX: Float,
        startY: Float,
        arrowAngle: Float,
        arrowLength: Float,
        paint: Paint,
        context: Context,
    ) {
        // 加载需要染色的箭头图片
        val arrowDrawable = ContextCompat.getDrawable(
            context, R.drawable.icon_ai_arrow
        )

        // 设置染色过滤器（使用画笔颜色）
        val colorFilter = PorterDuffColorFilter(paint.color, PorterDuff.Mode.SRC_IN)
        arrowDrawable?.colorFilter = colorFilter

        // 计算图片缩放比例
        val scale = arrowDrawable?.let {
            // Scale is chosen so the image width equals arrowLength, and the height uses the same
            // scale to keep the aspect ratio. For example, a length of 44 on an 88-wide image
            // gives a scale of 0.5. If the drawable cannot be loaded, nothing is drawn.
            arrowLength / it.intrinsicWidth
        } ?: 1f
        val scaledWidth = (arrowDrawable?.intrinsicWidth ?: 0) * scale
        val scaledHeight = (arrowDrawable?.intrinsicHeight ?: 0) * scale

        // Adding 90 degrees means a tangent pointing straight up the screen (-90 degrees, since y
        // grows downward) draws the image unrotated; a tangent pointing right (0 degrees) rotates
        // it by 90.
        val drawArrowAngle = arrowAngle + 90f
        // 保存画布状态
        canvas.save()

        // 以箭头位置为中心旋转画布
        canvas.rotate(
            drawArrowAngle,
            startX,
            startY
        )

        // 绘制箭头图片（中心点位于线段终点）
        arrowDrawable?.let {
            val halfWidth = scaledWidth / 2
            val halfHeight = scaledHeight / 2

            // The bounds are centred on the tip, so the image's centre, not one of its ends, sits
            // on the path point.
            it.setBounds(
                (startX - halfWidth).toInt(), // 左边界
                (startY - halfHeight).toInt(), // 上边界
                (startX + halfWidth).toInt(),  // 右边界
                (startY + halfHeight).toInt()  // 下边界
            )
            // save and restore around this keeps the rotation from affecting anything drawn on the
            // canvas afterwards.
            it.draw(canvas)
        }

        // 恢复画布状态
        canvas.restore()
    }

    /**
     * 执行箭头绘制方法
     * @param endX 终点X坐标
     * @param endY 终点Y坐标
     * @param arrowAngle 箭头角度（度）
     */
    fun drawArrowWithPath(
        canvas: Canvas,
        endX: Float,
        endY: Float,
        arrowAngle: Double,
        arrowLength: Float,
        paint: Paint,
    ) {
        // Draws a closed triangle whose tip is at the end point, with the given paint's style.
        val arrowPath = createArrowPath(
            endX,
            endY,
            arrowLength,
            arrowAngle
        )
        canvas.drawPath(arrowPath, paint)
    }

    /**
     * 创建反向箭头路径
     */
    fun createArrowPath(
        endX: Float,
        endY: Float,
        arrowLength: Float,
        arrowAngle: Double,
    ): Path {
        // Half the opening angle in degrees: each side leans 45 degrees off the arrow direction.
        val arrowWidth = 45f
        return Path().apply {
            // 箭头尖端（原线段起点）
            moveTo(
                endX,
                endY
            )

            // 绘制箭头两侧（调整方向）
            for (i in -1..1 step 2) {
                // i takes only -1 and 1, giving the two back corners. For example, at angle 0 with
                // length 20, the corners are (endX - 14.1, endY + 14.1) and (endX - 14.1, endY -
                // 14.1), so the tip points along +x.
                val rad = Math.toRadians(arrowAngle + i * arrowWidth)
                val arrowX = endX - cos(rad).toFloat() * arrowLength
                val arrowY = endY - sin(rad).toFloat() * arrowLength
                lineTo(
                    arrowX,
                    arrowY
                )
            }
            // Closing joins the second corner back to the tip, completing the triangle.
            close()
        }
    }

    /**
     * Returns an animator that is already started. It makes the view visible and animates alpha
     * from 0 to 1 over the duration in milliseconds.
     */
    fun LottieAnimationView.fadeIn(duration: Long = 500): Animator {
        this.alpha = 0.5f
        this.visibility = View.VISIBLE
        // The explicit start value of 0 replaces the 0.5 set above once the animator begins.
        return ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
            this.duration = duration
            start()
        }
    }

    /**
     * Animates alpha from 1 to 0 and sets the view to GONE at the end, then runs onEnd.
     */
    fun LottieAnimationView.fadeOut(duration: Long = 500, onEnd: (() -> Unit)? = null): Animator {

        return ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            this.duration = duration
            // onAnimationEnd also runs after a cancel, so the view is hidden and onEnd called even
            // if the fade is interrupted.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@fadeOut.visibility = View.GONE
                    onEnd?.invoke()
                }
            })
            start()
        }
    }


}
