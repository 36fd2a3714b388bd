/*
 * Draws a round menu of up to eight treatment items in 45° sectors around a central dial with two
 * glyph buttons and a tinted logo. Touches become selection, drag-to-reorder and drag-out removal,
 * reported through OnMenuItemActionListener. setMenuList and addMenu fill mMaskList; setupStones
 * builds one BigStone per sector, and computeCoordinates places each icon on a ring sized in
 * onMeasure. onDraw paints from that shared state. A gesture snapshots slot contents on
 * ACTION_DOWN, swaps items between stones on ACTION_MOVE, and on ACTION_UP removes an item,
 * commits the new order into mMaskList or sends a click.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.ufomask

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MaskMenuView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Copied from width in every onDraw; touch handling takes its centre as mWidth / 2, so it is 0
     * until the first draw.
     */
    private var mWidth = 0
    /**
     * Holds the full side length, not half of it; the outline and the removal test halve it where
     * a radius is needed.
     */
    private var mViewRadius = 0

    private var mInsideCircleRadius = 0f

    /**The radius of the small circle*/
    private val mInsideSmallRadius = 40

    /**Distance from the center to the centers of the block icons*/
    private var mMaskBgRadius = 0
    /**
     * Half the side of the square each icon is drawn into, and the base of the hit radii in
     * getInCircle and getInBigCircle.
     */
    private var mMaskMenuRadius = 0
    /**
     * 360 / 8 = 45 exactly; touch code divides the angle by this to get a sector index.
     */
    private val mDegreeDelta = 360 / BLOCK_COUNT

    /**Half a block, so each icon sits in the middle of its block*/
    private val mstartDegree = mDegreeDelta / 2

    /**
     * One stone per sector, all null until setupStones runs. While a drag is in progress, the item
     * in slot i can differ from mMaskList[i], because swaps touch only the stones.
     */
    private var mMenuBlocks: Array<BigStone?> = arrayOfNulls(BLOCK_COUNT)
    /**
     * May be the caller's own list (setMenuList does not copy it), so addMenu and removal also
     * change the caller's list until updateBlockMask replaces it.
     */
    private var mMaskList: ArrayList<UfoTreatmentsItem> = ArrayList()
    /**
     * Set by onDraw and read by the touch hit tests; while null the distance stays Int.MAX_VALUE,
     * so the button cannot be hit.
     */
    private var mLeftButtonPoint: PointF? = null
    private var mRightButtonPoint: PointF? = null
    private var mDownButtonPoint1: PointF? = null
    private var mDownButtonPoint2: PointF? = null

    /**
     * Set in onMeasure; for the square view this equals mWidth / 2, which touch handling uses
     * instead.
     */
    private var mCenterX = 0
    private var mCenterY = 0

    // Block being dragged
    private var mMoveBlock = -1

    // Theme color, also used to tint the logo
    var mViewThemeColor = Color.WHITE

    // Background color of empty blocks
    var mEmptybgColor = Color.WHITE
    var mSelectBgColor = Color.parseColor("#EF1076")

    // Selected block
    private var mSelectBlock = 0

    /**Block currently under the dragged item*/
    private var onMoveAboveSelectedBlock = -1

    /**Sweep of the separator between blocks*/
    private val blackDegree: Float = 0.35f

    /**Start the first block at the top*/
    private val deviationDegree: Float = -90f

    /**list of block indexes you don't want to drag*/
    private val disableDragList = arrayListOf(-1)
    /**
     * Snapshot of every slot's item taken on ACTION_DOWN, so each swap starts again from the order
     * at touch-down.
     */
    private val mRecordBlockMap = HashMap<Int, UfoTreatmentsItem?>()
    /**
     * False at touch-down and true after the first swap; ACTION_UP commits the new order only when
     * it is true.
     */
    private var isChanged = false
    /**
     * Inset in pixels for the highlighted sectors, animated by updateSelectUI.
     */
    private var offset = 0f

    private var mOnMenuItemClickListener: OnMenuItemActionListener? = null

    companion object {
        private const val TAG = "MaskMenuView"
        /**
         * Kept in the companion, so a change reaches every instance at its next measure.
         */
        var RADIO_DEFAULT_CENTERITEM_DIMENSION = 0.6f

        /**Assume that no more than 8 round gadgets*/
        private const val BLOCK_COUNT = 8
        /**
         * Plain Euclidean distance; the sign of either difference does not matter because both are
         * squared. Example: (0,0) to (3,4) gives 5.0.
         */
        fun getDisForTwoSpot(x1: Float, y1: Float, x2: Float, y2: Float): Double {
            val d_x = if (x1 > x2) x1 - x2 else x2 - x1
            val d_y = y2 - y1
            return sqrt((d_x * d_x).toDouble() + d_y * d_y)
        }

        /**
         * Angle, clockwise from the upward vertical, of the line from the center to a point
         *
         * @param centerX
         * @param centerY
         * @param xInView
         * @param yInView
         * @return angle in degrees
         */
        fun getRotationBetweenLines(
            centerX: Float,
            centerY: Float,
            xInView: Float,
            yInView: Float
        ): Int {
            var degree = 0.0
            /**k1: slope of the horizontal line through the center
             *
             * k2: slope of the line from the center to the point
             *
             * tanA = |k2-k1|/(1+k2*k1)
             */
            val k1 = (centerY.toDouble() - centerY) / (2 * centerX - centerX)
            // k1 is always 0 because its numerator is centerY - centerY, so tanA reduces to |k2|
            // and d is the acute angle between the line and the horizontal.
            val k2 = (yInView - centerY).toDouble() / (xInView - centerX)
            val tanA = abs(k2 - k1) / (1 + k2 * k1)
            val a = atan(tanA)
            /**Convert the result to an angle*/
            val pi = Math.PI
            val d = a / pi * 180
            // Example with centre (100,100): point (150,50) gives k2 = -1, so d = 45 and quadrant
            // 1 yields 45. Point (150,150) gives d = 45 and 135. The result runs clockwise from
            // straight up, so it matches the sector order used by drawArc at -90°.
            degree = if (xInView > centerX && yInView < centerY) {
                /**Quadrant 1*/
                90 - d
            } else if (xInView > centerX && yInView > centerY) {
                /**Quadrant 2*/
                90 + d
            } else if (xInView < centerX && yInView > centerY) {
                /**Quadrant 3*/
                270 - d
            } else if (xInView < centerX && yInView < centerY) {
                /**Quadrant 4*/
                270 + d
            } else if (xInView == centerX && yInView < centerY) {
                /**the y negative semiaxis*/
                0.0
            } else if (xInView == centerX && yInView > centerY) {
                /**the y positive semiaxis*/
                180.0
            } else {
                /**on the horizontal line through the center*/
                0.0
            }
            // Truncated toward zero, so 23.2° becomes 23.
            return degree.toInt()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //Square view sized by the width spec
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec)
        // Example width 1000: side 1000 and inner dial radius 1000 * 0.6 / 2 = 300.
        mViewRadius = min(measuredWidth, measuredHeight)
        mInsideCircleRadius = mViewRadius * RADIO_DEFAULT_CENTERITEM_DIMENSION / 2

        mCenterX = measuredWidth / 2
        mCenterY = measuredHeight / 2

        // Integer maths with width 1000: 500 - 100 = 400 for the icon ring, and (500 /
        // 7.5).toInt() = 66 for the icon half-size.
        mMaskBgRadius = mCenterX - mCenterX / 5

        mMaskMenuRadius = (mCenterX / 7.5).toInt()

        // Re-placing the stones here covers setMenuList being called before the first measure,
        // when the centre and ring radius were still 0.
        computeCoordinates()
    }

    /**
     * Repaints everything each pass: sectors, separators, central dial, buttons, logo and icons.
     * It also stores the button points that touch handling tests against.
     */
    override fun onDraw(canvas: Canvas) {
        mWidth = width
        // With no selection, or an empty selected slot, the view draws nothing at all, not even
        // the dial.
        if (mSelectBlock == -1 || mMenuBlocks[mSelectBlock]?.ufoTreatmentsItem == null) return
        mMenuBlocks[mSelectBlock]?.let {
            // Always replaces mSelectBgColor with the selected item's color before it is used.
            // Color.parseColor throws on a string it cannot parse.
            mSelectBgColor = Color.parseColor(it.ufoTreatmentsItem?.color ?: "#000000")
        }

        val mPaint = Paint().apply {
            color = mViewThemeColor
            strokeWidth = 2f
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        val mBgPaint = Paint().apply {
            strokeWidth = 2f
            isAntiAlias = true
            color = mViewThemeColor
            style = Paint.Style.FILL
        }

        //Draw a dial that wraps the widget.
        val oval1 = RectF(
            (0 + offset),
            (0 + offset),
            mWidth - offset,
            mWidth - offset
        )

        // oval1 is inset by offset on every side and is used only for highlighted sectors, so they
        // shrink and spring back while the others use the full oval.
        val oval = RectF(0f, 0f, mWidth.toFloat(), mWidth.toFloat())
        // (360 - 0.35 * 8) / 8 = 44.65°, plus the 0.35° separator, gives 45° per block, the same
        // span as mDegreeDelta and the touch mapping.
        val sweepAngle = (360f - blackDegree * BLOCK_COUNT) / BLOCK_COUNT

        //Draw the blocks, the selected one with the animated offset
        for (i in 0 until BLOCK_COUNT) {
            // A highlighted sector (the selected or the hovered one) sweeps the full 45°,
            // separator included; the separator wedge is drawn over it afterwards.
            if (onMoveAboveSelectedBlock == i || mSelectBlock == i) {
                val mSwetap = blackDegree + sweepAngle
                // Without a drag, the selected slot gets the item color. During a drag, the
                // hovered slot takes the item color and the selected slot turns white unless it is
                // also the hovered one. Empty slots always use mEmptybgColor.
                if (onMoveAboveSelectedBlock == -1) {

                    if (i < mMaskList.size) {
                        mBgPaint.color = mSelectBgColor
                    } else {
                        mBgPaint.color = mEmptybgColor
                    }
                } else {
                    if (mSelectBlock == i) {

                        if (onMoveAboveSelectedBlock == i) {
                            if (i < mMaskList.size) {
                                mBgPaint.color = mSelectBgColor
                            } else {
                                mBgPaint.color = mEmptybgColor
                            }
                        } else {
                            if (i < mMaskList.size) {
                                mBgPaint.color = Color.WHITE
                            } else {
                                mBgPaint.color = mEmptybgColor
                            }
                        }
                    } else {

                        if (i < mMaskList.size) {
                            mBgPaint.color = mSelectBgColor
                        } else {
                            mBgPaint.color = mEmptybgColor
                        }
                    }
                }
                canvas.drawArc(
                    oval1,
                    deviationDegree + i * mSwetap,
                    mSwetap,
                    true, mBgPaint
                )
            } else {
                // Unhighlighted sectors are white when they hold an item and mEmptybgColor when
                // empty.
                if (i < mMaskList.size) {
                    mBgPaint.color = Color.WHITE
                } else {
                    mBgPaint.color = mEmptybgColor
                }

                canvas.drawArc(
                    oval,
                    deviationDegree + i * (sweepAngle + blackDegree),
                    sweepAngle,
                    true, mBgPaint
                )
            }

            //Separator between blocks
            if (i > mMaskList.size) {
                mBgPaint.color = Color.WHITE
            } else {
                mBgPaint.color = mViewThemeColor
            }

            // Each separator is a 0.35° wedge at the start of block i. With 3 items, separators 0
            // to 3 take the theme color and 4 to 7 are white.
            canvas.drawArc(
                oval,
                deviationDegree + i * (sweepAngle + blackDegree),
                blackDegree,
                true, mBgPaint
            )
            // Leaves the theme color set after the last iteration, so the dial fill at the next
            // draw call uses it.
            mBgPaint.color = mViewThemeColor
        }

        //Central dial
        canvas.drawCircle(mWidth / 2f, mWidth / 2f, mInsideCircleRadius, mBgPaint)
        mBgPaint.color = Color.WHITE
        // Painting white 1 px smaller leaves only a 1 px theme-colored rim around the dial.
        canvas.drawCircle(mWidth / 2f, mWidth / 2f, mInsideCircleRadius - 1, mBgPaint)
        mBgPaint.color = mViewThemeColor

        mBgPaint.strokeWidth = 0.8f
        // The full horizontal diameter plus a vertical line from the top down to the centre split
        // the dial's upper half into the two button areas.
        canvas.drawLine(
            mWidth / 2 - mInsideCircleRadius,
            mWidth / 2f,
            mWidth / 2 + mInsideCircleRadius,
            mWidth / 2f,
            mBgPaint
        )
        canvas.drawLine(
            mWidth / 2f,
            mWidth / 2 - mInsideCircleRadius,
            mWidth / 2f,
            mWidth / 2f,
            mBgPaint
        )

        // Glyph bounds are measured after setting the size, so the + and ! glyphs can be centred
        // on their rings.
        mBgPaint.textSize = 55f
        mBgPaint.strokeWidth = 10f
        //The bounds of a rectangle is "+"
        val rect = Rect()
        mBgPaint.getTextBounds("+", 0, "+".length, rect)

        //The bounds of a rectangle is "!"
        val rectCenterBottom = Rect()
        mBgPaint.getTextBounds("!", 0, "!".length, rectCenterBottom)

        //The bounds of a rectangle is "DORREFEN"
        val rectCenter = Rect()
        mBgPaint.getTextBounds("F O R E O", 0, "F O R E O".length, rectCenter)
        mBgPaint.setTypeface(Typeface.DEFAULT)

        //Draw the outer small ring of the central dial
        canvas.drawCircle(
            (mWidth / 2 - mInsideCircleRadius / 2 + mInsideSmallRadius / 2),
            (mWidth / 2 - mInsideCircleRadius / 2 + mInsideSmallRadius / 2),
            (mInsideSmallRadius + 1).toFloat(),
            mPaint
        )
        // The right ring mirrors the left one across the vertical line. With width 1000 and inner
        // radius 300, the rings are centred at (370,370) and (630,370) with radius 41.
        canvas.drawCircle(
            (mWidth / 2 + mInsideCircleRadius / 2 - mInsideSmallRadius / 2),
            (mWidth / 2 - mInsideCircleRadius / 2 + mInsideSmallRadius / 2),
            (mInsideSmallRadius + 1).toFloat(),
            mPaint
        )

        // Text baseline origin that centres the glyph on its ring. The touch code measures
        // distance to this same point, which lies half a glyph away from the ring centre.
        mLeftButtonPoint = PointF(
            mWidth / 2 - mInsideCircleRadius / 2 +
                    mInsideSmallRadius / 2 - rect.width() / 2,
            mWidth / 2 - mInsideCircleRadius / 2 +
                    mInsideSmallRadius / 2 + rect.height() / 2
        )

        mRightButtonPoint = PointF(
            mWidth / 2 + mInsideCircleRadius / 2 -
                    mInsideSmallRadius / 2 - rectCenterBottom.width() / 2,
            mWidth / 2 - mInsideCircleRadius / 2 +
                    mInsideSmallRadius / 2 + rectCenterBottom.height() / 2
        )


        val color: Int = mViewThemeColor
        //Tinted DORREFEN logo image
        val originalImage = BitmapFactory.decodeResource(
            resources, R.drawable.img_text_dorrefen_sweden
        )
        // The logo is decoded and tinted on every draw.
        val alteredBitmap = setBitmapTintColor(color, originalImage)
        val src = Rect(0, 0, alteredBitmap.width, alteredBitmap.height)
        // A fixed 217 × 66 px box centred horizontally, with its vertical centre at half the dial
        // radius below the view centre. For width 1000 it spans y 617 to 683.
        val dest = Rect(
            mWidth / 2 - 108, (mWidth / 2 + mInsideCircleRadius / 2 - 33).toInt(),
            mWidth / 2 + 109, (mWidth / 2 + mInsideCircleRadius / 2 - 33).toInt() + 33 * 2
        )
        canvas.drawBitmap(alteredBitmap, src, dest, mBgPaint)

        mLeftButtonPoint?.let {
            canvas.drawText(
                "+",
                it.x,
                it.y,
                mBgPaint
            )
        }

        mRightButtonPoint?.let {
            canvas.drawText(
                "!",
                it.x,
                it.y,
                mBgPaint
            )
        }

        //Outline of the whole dial
        canvas.drawCircle(
            mCenterX.toFloat(), mCenterY.toFloat(),
            (mViewRadius / 2 - 1).toFloat(), mPaint
        )

        //Draw the block icons
        for (i in 0 until mMaskList.size) {
            // Only slots 0 up to the list size are drawn, and the stone in each slot may hold a
            // swapped item while a drag is in progress.
            val selectedIconFileName = mMenuBlocks[i]?.ufoTreatmentsItem?.icon_selected_file_name
            val unselectedIconFileName = mMenuBlocks[i]?.ufoTreatmentsItem?.icon_unselected_file_name

            var resultIconFileName = if (mSelectBlock == i) {
                selectedIconFileName
            } else {
                unselectedIconFileName
            }

            // During a drag, the selected icon is shown only when the hovered slot is also the
            // selected one.
            if (onMoveAboveSelectedBlock != -1) {
                resultIconFileName = if (onMoveAboveSelectedBlock == mSelectBlock && mSelectBlock == i
                ) {
                    selectedIconFileName
                } else {
                    unselectedIconFileName
                }
            }

            // A non-zero resource id takes precedence over the file names.
            if (mMenuBlocks[i]?.ufoTreatmentsItem?.iconRes != 0 &&
                mMenuBlocks[i]?.ufoTreatmentsItem?.iconRes != null
            ) {
                val mBitmap = mMenuBlocks[i]?.ufoTreatmentsItem?.iconRes?.let {
                    BitmapFactory.decodeResource(resources, it)
                }

                //Icon from a bundled resource
                if (mBitmap != null)
                    drawInCenter(
                        canvas, mBitmap, mMenuBlocks[i]?.x, mMenuBlocks[i]?.y
                    )
            } else {
                //Icon from a file, downloaded first if missing
                resultIconFileName?.let { fileName ->
                    val index = i
                    // With no contentRepository this is null, so the download branch is skipped.
                    val iconUrlFile = contentRepository?.getDestinationFile(fileName, true)
                    // Glide's get() blocks, so the download runs on Dispatchers.IO. The file is
                    // fetched only when the destination does not exist yet; the view is then
                    // redrawn, and onDraw draws the file. A failed download (no network, no URL)
                    // leaves the block without an icon, as a missing file does, and asks for no
                    // redraw.
                    if (iconUrlFile?.exists() == false) GlobalScope.launch(Dispatchers.IO) {
                        val iconFileUrl = contentRepository?.getDestinationFileUrl(fileName, true)
                        iconUrlFile?.let {
                            // Checked again inside the coroutine because every draw that saw the
                            // file missing launches its own download.
                            if (!iconUrlFile.exists()) {
                                val bitmap = try {
                                    Glide.with(context).load(iconFileUrl)
                                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                                } catch (e: Exception) {
                                    return@launch
                                }
                                // downloadOnly(...).get() returns Glide's cached File, not a
                                // Bitmap; copyTo places it at the destination path for the next
                                // draw to decode.
                                bitmap?.copyTo(iconUrlFile)
                            }
                        }
                        // Runs off the main thread, so it must use postInvalidate rather than
                        // invalidate.
                        postInvalidate()
                    } else {
                        mMenuBlocks[index]?.let { it ->
                            if (it.ufoTreatmentsItem != null && it.ufoTreatmentsItem?.id != null) {
                                // Decodes from disk on every draw, and only for a slot whose item
                                // has an id.
                                val mBitmap = BitmapFactory.decodeFile(iconUrlFile.toString())

                                mBitmap?.let {
                                    drawInCenter(canvas, it, mMenuBlocks[index]?.x, mMenuBlocks[index]?.y)
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Must be set before drawing for items without a resource icon to be shown.
     */
    var contentRepository: ContentRepository? = null

    /**
     * Returns a copy of the bitmap tinted with the given color
     *
     * @param colorTint
     * @param bitmap
     * @return bitmap
     */
    fun setBitmapTintColor(colorTint: Int, bitmap: Bitmap): Bitmap {
        // The bitmap's config can be null, so ARGB_8888 is used as the fallback.
        val tintedBitmap = Bitmap.createBitmap(
            bitmap.width, bitmap.height,
            bitmap.config ?: Bitmap.Config.ARGB_8888
        )
        // With SRC_IN, every pixel takes the tint color while keeping the bitmap's own alpha, so
        // the shape stays and only its color changes.
        val filter: ColorFilter = PorterDuffColorFilter(colorTint, PorterDuff.Mode.SRC_IN)
        val paint = Paint()
        paint.colorFilter = filter
        Canvas(tintedBitmap).drawBitmap(bitmap, 0f, 0f, paint)
        return tintedBitmap
    }

    /**
     * Scales the bitmap into a square of side 2 * mMaskMenuRadius centred on (cX, cY), for example
     * 132 × 132 px. A null coordinate draws nothing.
     */
    private fun drawInCenter(canvas: Canvas, bitmap: Bitmap, cX: Float?, cY: Float?) {
        if (cX != null && cY != null) {
            val rect = Rect().apply {
                left = (cX - mMaskMenuRadius).toInt()
                right = (cX + mMaskMenuRadius).toInt()
                top = (cY - mMaskMenuRadius).toInt()
                bottom = (cY + mMaskMenuRadius).toInt()
            }
            // The filter stays set on the canvas for the later bitmaps of this draw.
            canvas.drawFilter =
                PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            canvas.drawBitmap(bitmap, null, rect, Paint())
        }
    }

    /**
     * Initialised at construction and reset on each ACTION_UP.
     */
    var lastPressTime = System.currentTimeMillis()

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Every event within 100 ms of construction or of the last ACTION_UP is consumed and does
        // nothing, including a new ACTION_DOWN.
        if (System.currentTimeMillis() - lastPressTime < 100) return true

        val mClickX = event.x.toInt()
        val mClickY = event.y.toInt()

        // Both coordinates come from the width because the view is square.
        val center_x = mWidth / 2f
        val center_y = mWidth / 2f

        val dis = getDisForTwoSpot(center_x, center_y, mClickX.toFloat(), mClickY.toFloat()).toInt()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The snapshot must be taken before any ACTION_MOVE swap, because
                // restoreUIByRecord rewinds to it.
                initMenuStoneRecord()
                // Starts the bounce of the highlighted sector on every touch-down.
                updateSelectUI(10)
                /**Touch inside the central dial*/
                if (dis <= mInsideCircleRadius) {
                    // Int.MAX_VALUE keeps a button unhittable when its point has not been set by
                    // onDraw.
                    var mIntervalFromAddButton = Int.MAX_VALUE
                    mLeftButtonPoint?.let {
                        mIntervalFromAddButton = getDisForTwoSpot(
                            it.x, it.y, mClickX.toFloat(), mClickY.toFloat()
                        ).toInt()
                    }

                    var mIntervalFromRemoveButton = Int.MAX_VALUE
                    mRightButtonPoint?.let {
                        mIntervalFromRemoveButton = getDisForTwoSpot(
                            it.x, it.y, mClickX.toFloat(), mClickY.toFloat()
                        ).toInt()
                    }

                    var mIntervalFromDownButton = Int.MAX_VALUE
                    mDownButtonPoint1?.let {
                        mIntervalFromDownButton = getDisForTwoSpot(
                            it.x, it.y, mClickX.toFloat(), mClickY.toFloat()
                        ).toInt()
                    }

                    //Left and right buttons react within mInsideSmallRadius * 2
                    if (mIntervalFromAddButton < mInsideSmallRadius * 2) {
                        mOnMenuItemClickListener?.onItemLeftCenterClick()
                    } else if (mIntervalFromRemoveButton < mInsideSmallRadius * 2) {
                        // Like a block tap, the button acts only while the selection is an item of
                        // the list; after the last item is removed it is -1.
                        if (mSelectBlock in 0 until mMaskList.size) mOnMenuItemClickListener?.onItemRightCenterClick(
                            mMaskList[mSelectBlock],
                            mSelectBlock
                        )
                    }
                    //Down button reacts within mInsideSmallRadius * 4
                    else if (mIntervalFromDownButton < mInsideSmallRadius * 4) {
                        if (mSelectBlock in 0 until mMaskList.size) mOnMenuItemClickListener?.onItemDownCenterClick(
                            mMaskList[mSelectBlock],
                            mSelectBlock
                        )
                    }
                } else if (dis <= mWidth / 2) {
                    // Example with width 1000: a touch at (650,150) gives 23°, so 23 / 45 = 0 and
                    // sector 0 is chosen.
                    val des = (getRotationBetweenLines(
                        mWidth / 2f, mWidth / 2f,
                        mClickX.toFloat(), mClickY.toFloat()
                    ) + 360) % 360
                    val pIndex = (des / mDegreeDelta).toInt()

                    // A touch in an empty sector changes nothing.
                    if (pIndex < mMaskList.size) {
                        mSelectBlock = pIndex
                        invalidate()
                    }

                    //Record the block picked up for dragging
                    mMoveBlock = getInCircle(mClickX, mClickY)
                    // The icon hit area is a circle of radius mMaskMenuRadius * √2, about 93 px
                    // when the radius is 66.
                    if (mMoveBlock != -1 && mMoveBlock < mMaskList.size) {
                        mSelectBlock = mMoveBlock
                        mOnMenuItemClickListener?.let {
                            it.onItemClick(mMaskList[mSelectBlock!!], mSelectBlock!!)
                        }
                    }
                }
            }

            /**Drag the picked block over the others*/
            MotionEvent.ACTION_MOVE -> {
                // Swaps happen only while the finger is inside the outer circle. Outside it, the
                // dragged stone still follows the finger.
                if (dis <= mWidth / 2) {
                    val des = (getRotationBetweenLines(
                        mWidth / 2f, mWidth / 2f,
                        mClickX.toFloat(), mClickY.toFloat()
                    ) + 360) % 360
                    val pIndex = (des / mDegreeDelta).toInt()

                    //Swap the dragged item with the block under the finger
                    if (mMoveBlock != -1) {
                        // Disabled slots can neither be picked up nor taken over, and a slot past
                        // the list cannot receive an item.
                        if (!disableDragList.contains(mMoveBlock) &&
                            !disableDragList.contains(pIndex) &&
                            pIndex < mMaskList.size
                        ) {
                            if (onMoveAboveSelectedBlock != pIndex) {
                                onMoveAboveSelectedBlock = pIndex

                                // Each swap starts from the touch-down order. Items A B C D with
                                // block 0 picked give C B A D over slot 2; moving on to slot 1
                                // restores the order and gives B A C D.
                                restoreUIByRecord()

                                val temp = mMenuBlocks[mMoveBlock]?.ufoTreatmentsItem

                                mMenuBlocks[mMoveBlock]?.let {
                                    it.ufoTreatmentsItem = mMenuBlocks[onMoveAboveSelectedBlock]?.ufoTreatmentsItem
                                }

                                mMenuBlocks[onMoveAboveSelectedBlock]?.let {
                                    it.ufoTreatmentsItem = temp
                                }

                                // Snaps every stone back to its slot. The lines below then move
                                // the stone now holding the dragged item to the finger.
                                computeCoordinates()
                            }
                        }
                    }
                }

                // -1 is always in disableDragList, so before the first swap no stone follows the
                // finger.
                if (!disableDragList.contains(onMoveAboveSelectedBlock)) {
                    mMenuBlocks[onMoveAboveSelectedBlock]?.let {
                        it.x = mClickX.toFloat()
                    }
                    mMenuBlocks[onMoveAboveSelectedBlock]?.let {
                        it.y = mClickY.toFloat()
                    }
                    invalidate()
                }
            }

            /**Finish a click, a removal or a reordering*/
            MotionEvent.ACTION_UP -> {
                lastPressTime = System.currentTimeMillis()
                // Release with no block picked up has mMoveBlock == -1, which passes this test. -1
                // is always in disableDragList (setDisableDragMenu keeps it), and that keeps such
                // a release from reaching removeAt. A tap on a block icon was already sent as a
                // click on ACTION_DOWN, so the click below is sent only when no icon was picked up.
                if (mMoveBlock < mMaskList.size && mSelectBlock >= 0 && mSelectBlock < BLOCK_COUNT) {
                    //Remove the item when it is released well outside the dial
                    if (getDisForTwoSpot(
                            mCenterX.toFloat(), mCenterY.toFloat(), mClickX.toFloat(), mClickY.toFloat()
                        ).toInt() - mMaskMenuRadius * 2 > mViewRadius / 2 &&
                        !disableDragList.contains(mMoveBlock)
                    ) {
                        // Removes by the touch-down index, because mMaskList is not reordered
                        // until updateBlockMask. Example width 1000: the release must be more than
                        // 632 px from the centre. setupStones then rebuilds the slots and drops
                        // any uncommitted swap.
                        val removeUfoTreatmentsItem = mMaskList.removeAt(mMoveBlock)
                        setupStones()
                        mOnMenuItemClickListener?.let {
                            it.onItemRemove(mMoveBlock, removeUfoTreatmentsItem)
                        }
                        // The selection below then moves to slot 0, or to -1 once the list is
                        // empty.
                        onMoveAboveSelectedBlock = 0
                    } else if (!isChanged && mMoveBlock == -1 && mSelectBlock in 0 until mMaskList.size) {
                        mOnMenuItemClickListener?.let {
                            it.onItemClick(mMaskList[mSelectBlock!!], mSelectBlock!!)
                        }
                    }
                }

                var mMoveAboveBlock = -1
                if (mMoveBlock != -1 && isChanged) {
                    // Looks for a stone within 2 * mMaskMenuRadius of the release point, in index
                    // order; the stone carried under the finger is one candidate.
                    mMoveAboveBlock = getInBigCircle(mClickX, mClickY)

                    // Both branches run the same steps, so the order is committed whenever the
                    // index is below the list size, including -1 when no stone is near.
                    if (mMoveAboveBlock < mMaskList.size &&
                        !disableDragList.contains(mMoveAboveBlock)
                    ) {
                        updateBlockMask()
                        mOnMenuItemClickListener?.let {
                            it.onItemChange(mMaskList)
                        }
                    } else if (mMoveAboveBlock < mMaskList.size &&
                        disableDragList.contains(mMoveAboveBlock)
                    ) {
                        updateBlockMask()
                        mOnMenuItemClickListener?.let {
                            it.onItemChange(mMaskList)
                        }
                    }
                }

                // After a drag, the selection follows the slot where the dragged item ended up.
                if (onMoveAboveSelectedBlock != -1) {
                    mSelectBlock = onMoveAboveSelectedBlock
                }

                // Clamps to the last item, giving -1 when the list is empty.
                if (mSelectBlock >= mMaskList.size) {
                    mSelectBlock = mMaskList.size - 1
                }

                mMoveBlock = -1
                onMoveAboveSelectedBlock = -1

                // Puts the dragged stone back on its slot position before the redraw.
                computeCoordinates()
                invalidate()
            }
        }
        return true
    }

    /**
     * Reads the items in slot order, skipping empty slots, and makes that new list the view's
     * list, so any list given to setMenuList is no longer shared.
     */
    private fun updateBlockMask(): ArrayList<UfoTreatmentsItem> {
        val result = ArrayList<UfoTreatmentsItem>()
        for (mMenuBlock in mMenuBlocks) {
            mMenuBlock?.let { stone ->
                stone.ufoTreatmentsItem?.let {
                    result.add(it)
                }
            }
        }
        mMaskList = result

        return result
    }

    private fun updateSelectUI(startValue: Int) {
        // The inset goes 10 → 0 → 5 → 0 px over 150 ms, and each step redraws.
        val animator = ValueAnimator.ofInt(startValue, 0, startValue / 2, 0)

        animator.duration = 150
        animator.addUpdateListener { animation ->
            offset = "${animation.animatedValue}".toInt().toFloat()
            invalidate()
        }
        animator.start()
    }

    /**
     * -1 is always kept in the list, which stops ACTION_MOVE from moving a stone and ACTION_UP
     * from removing one when no icon was picked up.
     */
    fun setDisableDragMenu(list: List<Int>) {
        this.disableDragList.clear()
        this.disableDragList.add(-1)
        disableDragList.addAll(list)
    }

    /**
     * Index of the block whose icon circle contains the clicked coordinates (x, y), or -1
     * @param x
     * @param y
     * @return
     */
    private fun getInCircle(x: Int, y: Int): Int {
        // The first slot in index order wins. A hit needs a squared distance below 2r², that is a
        // distance below r√2.
        for (i in 0 until BLOCK_COUNT) {
            val menuBlock: BigStone? = mMenuBlocks[i]
            val blockCenterX = menuBlock?.x?.toInt()
            val blockCenterY = menuBlock?.y?.toInt()
            if (blockCenterX == null || blockCenterY == null) continue
            if (((x - blockCenterX) * (x - blockCenterX) + (y - blockCenterY) * (y - blockCenterY)) <
                2 * mMaskMenuRadius * mMaskMenuRadius
            ) {
                //return location
                return i
            }
        }
        return -1
    }

    /**
     * Index of the block whose enlarged icon circle contains the clicked coordinates (x, y), or -1
     *
     * @param x
     * @param y
     * @return
     */
    private fun getInBigCircle(x: Int, y: Int): Int {
        // Same search as getInCircle with a radius of 2r, for example 132 px when r is 66.
        for (i in 0 until BLOCK_COUNT) {
            val menuBlock: BigStone? = mMenuBlocks[i]
            val blockCenterX = menuBlock?.x?.toInt()
            val blockCenterY = menuBlock?.y?.toInt()

            if (blockCenterX == null || blockCenterY == null) continue
            if (((x - blockCenterX) * (x - blockCenterX) + (y - blockCenterY) * (y - blockCenterY)) <
                4 * mMaskMenuRadius * mMaskMenuRadius
            ) {
                //return location
                return i
            }
        }
        return -1
    }

    /**
     * Set the theme color
     */
    fun setViewThemeColor(color: Int) {
        mViewThemeColor = color
        invalidate()
    }

    /**
     * Set the empty background color
     */
    fun setViewEmptybgColor(color: Int) {
        mEmptybgColor = color
        invalidate()
    }

    /**
     * Set background color selected
     */
    fun setViewmselectBgColor(color: Int) {
        mSelectBgColor = color
        invalidate()
    }

    // Set the current selection number
    fun setSelectBlock(index: Int) {
        // No range check or redraw here; onDraw indexes mMenuBlocks with this value, so it must be
        // -1 or 0..7.
        mSelectBlock = index
    }

    // Get the current selection number
    fun getSelectBlock(): Int {
        return mSelectBlock
    }

    // Sets a list of selection content
    fun setMenuList(mMenusList: ArrayList<UfoTreatmentsItem>) {
        // A list longer than eight is ignored and the old contents stay, but a redraw still
        // happens. The list itself is kept, not a copy.
        if (mMenusList.size <= BLOCK_COUNT) {
            mMaskList = mMenusList
            setupStones()
        }
        invalidate()
    }

    // Get a list of current content
    fun getMenusList(): List<UfoTreatmentsItem> {
        return mMaskList
    }

    // Add a single option
    fun addMenu(maskBean: UfoTreatmentsItem): Boolean {
        // There is no redraw here, and before setupStones has run the slot stays empty, so the
        // item is not drawn until the next setMenuList or removal.
        return if (mMaskList.size < BLOCK_COUNT) {
            mMaskList.add(maskBean)
            mMenuBlocks[mMaskList.size - 1]?.ufoTreatmentsItem = maskBean
            true
        } else {
            false
        }
    }

    private fun setupStones() {
        mMenuBlocks = arrayOfNulls(BLOCK_COUNT)
        // i = 0 gets 270 + 22 = 292; i = 1 gets 337; at i = 2 the start wraps from 360 to 0,
        // giving 22. In screen coordinates 270° is straight up, so slot 0 sits just clockwise of
        // the top.
        var startAngle = 270
        for (i in 0 until BLOCK_COUNT) {
            val stone = BigStone()
            if (startAngle >= 360) {
                startAngle -= 360
            } else if (startAngle < 0) {
                startAngle += 360
            }
            stone.angle = mstartDegree + startAngle
            if (i < mMaskList.size) {
                stone.ufoTreatmentsItem = mMaskList[i]
            }
            startAngle += mDegreeDelta
            mMenuBlocks[i] = stone
        }
        computeCoordinates()
    }

    /**
     * Also clears isChanged, so each gesture starts out unchanged.
     */
    private fun initMenuStoneRecord() {
        isChanged = false
        mRecordBlockMap.clear()
        for (i in mMenuBlocks.indices) {
            mRecordBlockMap[i] = mMenuBlocks[i]?.ufoTreatmentsItem
        }
    }

    /**
     * Marks the gesture as changed before rewinding every slot to its touch-down item.
     */
    private fun restoreUIByRecord() {
        isChanged = true

        for ((key, value) in mRecordBlockMap) {
            mMenuBlocks[key]?.let {
                it.ufoTreatmentsItem = value
            }
        }
    }

    /**
     * Example with angle 292, ring 400 and centre 500: x = 500 + 400 · cos 292° ≈ 649.8 and y =
     * 500 + 400 · sin 292° ≈ 129.1, which is near the top right.
     */
    private fun computeCoordinates() {
        for (i in 0 until BLOCK_COUNT) {
            mMenuBlocks[i]?.let { stone ->
                stone.x = mCenterX + (mMaskBgRadius * cos(Math.toRadians(stone.angle.toDouble()))).toFloat()
                stone.y = mCenterY + (mMaskBgRadius * sin(Math.toRadians(stone.angle.toDouble()))).toFloat()
            }
        }
    }

    /**
     * One slot of the ring. The angle is in degrees with y pointing down, and x and y are
     * recomputed from it except while a drag moves the stone.
     */
    inner class BigStone {
        var ufoTreatmentsItem: UfoTreatmentsItem? = null
        var angle = 0
        var isVisible = true
        var x = 0f
        var y = 0f
    }


    fun setOnMenuItemClickListener(mOnMenuItemClickListener: OnMenuItemActionListener?) {
        this.mOnMenuItemClickListener = mOnMenuItemClickListener
    }

    interface OnMenuItemActionListener {
        fun onItemClick(ufoTreatmentsItem: UfoTreatmentsItem, index: Int)

        /**
         * The position is the item's index in the list as it stood at touch-down.
         */
        fun onItemRemove(position: Int, removeUfoTreatmentsItem: UfoTreatmentsItem)

        /**
         * Receives the view's own new list, which the view keeps using afterwards.
         */
        fun onItemChange(mMenusList: ArrayList<UfoTreatmentsItem>)

        fun onItemDownCenterClick(ufoTreatmentsItem: UfoTreatmentsItem, index: Int)

        fun onItemRightCenterClick(ufoTreatmentsItem: UfoTreatmentsItem, index: Int)

        fun onItemLeftCenterClick()
    }
}
