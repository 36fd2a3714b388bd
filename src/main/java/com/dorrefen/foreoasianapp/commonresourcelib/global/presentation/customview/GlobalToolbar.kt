/*
 * Builds a toolbar from code on top of ConstraintLayout, forced to 56dp tall, with its children
 * configured from XML attributes. Init reads the styleable values, always creates the title, left
 * button and logo, then creates one right-side group chosen by the first true flag: battery plus
 * right button, two right buttons, battery only, cart only, or else a single right button.
 * refreshConstraintSet then sets padding, title margins and constraints from which optional views
 * exist and which are visible, so it has to run again after a visibility change, as
 * setRightBtnVisibility does. The listener and count setters act only on optional views that were
 * created and do nothing otherwise.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat

import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.battery.BatteryView
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setMargin
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

/**
 *
 * Global custom toolbar class
 */
class GlobalToolbar(context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs) {

    /**
     * Drawables from XML; null when the attribute is unset, in which case the buttons keep
     * whatever their style gives.
     */
    private var leftBtnImage: Drawable?
    private var rightBtnImage: Drawable?
    private var titleStyle: Int
    /**
     * Style resource ids passed as defStyleRes when the child views are built, each falling back
     * to a library style.
     */
    private var rightBtnStyle: Int
    private var leftBtnStyle: Int
    private var logoViewStyle: Int
    /**
     * Layout flags, all defaulting to false; when several are true, only the first one tested in
     * init takes effect.
     */
    private var batteryViewStyle: Boolean
    private var cartViewStyle: Boolean
    private var globalBatteryAndLogoViewStyle: Boolean
    private var globalTwoButtonViewStyle: Boolean
    /**
     * Zero means no title attribute was given, and the title text is then left empty.
     */
    private var titleStringResId: Int

    /**
     * Always created in init, so these never need null checks, unlike the optional views below.
     */
    var titleText: TextView
    var leftBtn: ImageButton
    var logoView: ImageView
    /**
     * Null unless the chosen layout created them; every use of them goes through a safe call.
     */
    var batteryView: BatteryView? = null
    var rightBtn: ImageButton? = null
    var rightBtn0: ImageButton? = null
    var cartView: CartView? = null

    init {
        // With defStyleAttr and defStyleRes both 0, only values from the XML tag and the theme are
        // read; recycle in finally returns the TypedArray even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.global_toolbar, 0, 0).apply {
            try {
                leftBtnImage = getDrawable(R.styleable.global_toolbar_global_left_button_image)
                rightBtnImage = getDrawable(R.styleable.global_toolbar_global_right_button_image)
                titleStringResId = getResourceId(R.styleable.global_toolbar_global_title_text, 0)
                titleStyle =
                        getResourceId(
                                R.styleable.global_toolbar_global_title_style,
                                R.style.Global_Widget_Toolbar_Text
                        )
                rightBtnStyle =
                        getResourceId(
                                R.styleable.global_toolbar_global_right_bt_style,
                                R.style.Global_DorrefenToolBarStyleImageButton
                        )
                leftBtnStyle =
                        getResourceId(
                                R.styleable.global_toolbar_global_left_bt_style,
                                R.style.Global_DorrefenToolBarStyleImageButton
                        )
                logoViewStyle =
                        getResourceId(
                                R.styleable.global_toolbar_global_logo_view_style,
                                R.style.Global_DorrefenToolBarStyleImageButton
                        )
                batteryViewStyle =
                        getBoolean(R.styleable.global_toolbar_global_battery_view_style, false)
                cartViewStyle = getBoolean(R.styleable.global_toolbar_global_cart_view_style, false)
                globalBatteryAndLogoViewStyle =
                        getBoolean(
                                R.styleable.global_toolbar_global_battery_and_logo_view_style,
                                false
                        )
                globalTwoButtonViewStyle =
                        getBoolean(R.styleable.global_toolbar_global_two_button_view_style, false)
            } finally {
                recycle()
            }
        }

        /** base view */
        titleText = TextView(context, null, 0, titleStyle).apply {
            // Guards against 0, which is not a valid string resource and would make getString
            // throw.
            if (titleStringResId != 0) {
                text = this@GlobalToolbar.resources.getString(titleStringResId)
            }
            // One uppercase line, cut with an ellipsis at the end when it is wider than the space
            // left between the side margins.
            isAllCaps = true
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // Each child gets a generated unique id because ConstraintSet connects views by id; a
            // child without one could not be constrained.
            id = generateViewId()
        }
        leftBtn = ImageButton(context, null, 0, leftBtnStyle)
                .apply { id = generateViewId() }
        logoView = ImageView(context, null, 0, logoViewStyle)
                .apply { id = generateViewId() }

        // Children are drawn in the order they are added, so logoView, added last, draws over the
        // title and left button it overlaps.
        addView(leftBtn)
        addView(titleText)
        addView(logoView)

        /** reusable extended range */
        if (globalBatteryAndLogoViewStyle) {
            batteryView = BatteryView(context, null)
                    .apply { id = generateViewId() }
            addView(batteryView)
            // Visibility is set explicitly here only; the battery-only branch leaves it as the
            // view sets it.
            batteryView?.setVisible(true)

            rightBtn = ImageButton(context, null, 0, rightBtnStyle)
                    .apply {
                        id = generateViewId()
                        // The safe call skips tinting when the style gives the button no
                        // background.
                        background?.setTint(
                                ContextCompat.getColor(context, R.color.global_colorPrimaryDark)
                        )
                    }
            addView(rightBtn)
        } else if (globalTwoButtonViewStyle) {
            // rightBtn0 is the inner button; refreshConstraintSet places it to the left of
            // rightBtn.
            rightBtn0 = ImageButton(context, null, 0, rightBtnStyle)
                    .apply {
                        id = generateViewId()
                        background?.setTint(
                                ContextCompat.getColor(context, R.color.global_colorPrimaryDark)
                        )
                    }
            addView(rightBtn0)
            rightBtn = ImageButton(context, null, 0, rightBtnStyle)
                    .apply {
                        id = generateViewId()
                        background?.setTint(
                                ContextCompat.getColor(context, R.color.global_colorPrimaryDark)
                        )
                    }
            addView(rightBtn)
        } else if (batteryViewStyle) {
            batteryView = BatteryView(context, null)
                    .apply { id = generateViewId() }
            addView(batteryView)
        } else if (cartViewStyle) {
            // In this branch rightBtn stays null, so rightBtnImage and the right click listener
            // have no effect.
            cartView = CartView(context, null)
                    .apply { id = generateViewId() }
            addView(cartView)
        } else {
            rightBtn = ImageButton(context, null, 0, rightBtnStyle)
                    .apply {
                        id = generateViewId()
                        background?.setTint(
                                ContextCompat.getColor(context, R.color.global_colorPrimaryDark)
                        )
                    }
            addView(rightBtn)
        }
        // Images are applied after the right-side branch, so rightBtnImage is dropped in layouts
        // that built no rightBtn.
        leftBtnImage?.let { leftBtn.setImageDrawable(it) }
        rightBtnImage?.let { rightBtn?.setImageDrawable(it) }
        // Constraints can only be set once every child has been added and given its id.
        refreshConstraintSet()
    }

    /**
     * The height spec is replaced by an exact 56dp in pixels whatever the parent asks; the width
     * spec is passed through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                        DensityUtils.dp2px(56),
                        MeasureSpec.EXACTLY
                )
        )
    }

    fun refreshConstraintSet() {
        // 16dp horizontal padding insets every child from the toolbar's side edges.
        setPadding(
                DensityUtils.dp2px(16),
                0,
                DensityUtils.dp2px(16),
                0
        )

        // MATCH_CONSTRAINT_SPREAD lets the title fill the width between its left and right
        // constraints minus its margins; assigning the params back makes the change take effect.
        titleText.layoutParams.apply { width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD }.also {
            titleText.layoutParams = it
        }

        // Margins reserve room for the right-side views. A null rightBtn gives a null visibility,
        // which is not VISIBLE, so the first branch runs. With two visible right buttons the
        // result is 80dp, after hiding rightBtn it is 40dp, and with a battery and a visible
        // rightBtn it is 75dp. Each value is passed as both the first and third setMargin
        // argument.
        if (batteryView == null || rightBtn?.visibility != View.VISIBLE) {
            if (rightBtn != null && rightBtn?.visibility == View.VISIBLE &&
                            rightBtn0?.visibility == View.VISIBLE
            ) {
                titleText.setMargin(
                        DensityUtils.dp2px(80),
                        0,
                        DensityUtils.dp2px(80)
                )
            } else {
                titleText.setMargin(
                        DensityUtils.dp2px(40),
                        0,
                        DensityUtils.dp2px(40)
                )
            }
        } else {
            titleText.setMargin(
                    DensityUtils.dp2px(75),
                    0,
                    DensityUtils.dp2px(75)
            )
        }

        ConstraintSet().apply {
            // Cloning copies the constraints the children already have, so only the connections
            // below are replaced.
            clone(this@GlobalToolbar)
            /** base */
            connect(titleText.id, TOP, id, TOP)
            connect(titleText.id, BOTTOM, id, BOTTOM)
            // The title is tied to all four sides, which centres it before margins are applied.
            connect(titleText.id, LEFT, id, LEFT)
            connect(titleText.id, RIGHT, id, RIGHT)

            // The left button is centred vertically and held at the left edge.
            connect(leftBtn.id, TOP, id, TOP)
            connect(leftBtn.id, BOTTOM, id, BOTTOM)
            connect(leftBtn.id, LEFT, id, LEFT)

            /** reusable extended range */
            if (batteryView != null && rightBtn != null) {
                // Battery sits at the right edge and rightBtn is chained to its left side.
                batteryView?.run {
                    connect(id, TOP, this@GlobalToolbar.id, TOP)
                    connect(id, BOTTOM, this@GlobalToolbar.id, BOTTOM)
                    connect(id, RIGHT, this@GlobalToolbar.id, RIGHT)
                }
                rightBtn?.run {
                    connect(id, TOP, this@GlobalToolbar.id, TOP)
                    connect(id, BOTTOM, this@GlobalToolbar.id, BOTTOM)
                    // The 16dp gap is used only when the battery is visible; otherwise the edges
                    // touch.
                    if (batteryView?.visibility == VISIBLE) {
                        connect(
                                id,
                                RIGHT,
                                batteryView!!.id,
                                LEFT,
                                DensityUtils.dp2px(16)
                        )
                    } else {
                        connect(id, RIGHT, batteryView!!.id, LEFT, 0)
                    }
                }
            } else if (rightBtn0 != null && rightBtn != null) {
                // Two-button layout: rightBtn holds the right edge and rightBtn0 hangs off its
                // left side.
                rightBtn?.let {
                    connect(it.id, TOP, id, TOP)
                    connect(it.id, BOTTOM, id, BOTTOM)
                    connect(it.id, RIGHT, id, RIGHT)
                }

                rightBtn0?.let {
                    connect(it.id, TOP, id, TOP)
                    connect(it.id, BOTTOM, id, BOTTOM)
                    // With rightBtn visible the gap is 16dp, with it hidden rightBtn0 attaches
                    // directly to rightBtn's left edge.
                    if (rightBtn?.visibility == VISIBLE) {
                        connect(
                                it.id,
                                RIGHT,
                                rightBtn!!.id,
                                LEFT,
                                DensityUtils.dp2px(16)
                        )
                    } else {
                        connect(it.id, RIGHT, rightBtn!!.id, LEFT, 0)
                    }
                }
            } else if (batteryView != null) {
                // The battery is the only right-side view, pinned to the right edge.
                batteryView?.run {
                    connect(id, TOP, this@GlobalToolbar.id, TOP)
                    connect(id, BOTTOM, this@GlobalToolbar.id, BOTTOM)
                    connect(id, RIGHT, this@GlobalToolbar.id, RIGHT)
                }
            } else if (cartView != null && rightBtn != null) {
                // Cart is placed to the left of rightBtn, with a 16dp gap only while rightBtn is
                // visible.
                rightBtn?.let {
                    connect(it.id, TOP, id, TOP)
                    connect(it.id, BOTTOM, id, BOTTOM)
                    connect(it.id, RIGHT, id, RIGHT)
                }
                cartView?.let {
                    connect(it.id, TOP, id, TOP)
                    connect(it.id, BOTTOM, id, BOTTOM)
                    if (rightBtn?.visibility == VISIBLE) {
                        connect(
                                it.id,
                                RIGHT,
                                rightBtn!!.id,
                                LEFT,
                                DensityUtils.dp2px(16)
                        )
                    } else {
                        connect(it.id, RIGHT, rightBtn!!.id, LEFT, 0)
                    }
                }
            } else if (cartView != null) {
                // Cart alone sits at the right edge.
                cartView?.run {
                    connect(id, TOP, this@GlobalToolbar.id, TOP)
                    connect(id, BOTTOM, this@GlobalToolbar.id, BOTTOM)
                    connect(id, RIGHT, this@GlobalToolbar.id, RIGHT)
                }
            } else if (rightBtn != null) {
                // Default layout with one right button at the right edge.
                rightBtn?.run {
                    connect(id, TOP, this@GlobalToolbar.id, TOP)
                    connect(id, BOTTOM, this@GlobalToolbar.id, BOTTOM)
                    connect(id, RIGHT, this@GlobalToolbar.id, RIGHT)
                }
            }

            /** base */
            connect(logoView.id, TOP, id, TOP)
            connect(logoView.id, BOTTOM, id, BOTTOM)
            // Tied to all four sides, the logo is centred in the toolbar, over the title.
            connect(logoView.id, RIGHT, id, RIGHT)
            connect(logoView.id, LEFT, id, LEFT)
        }.applyTo(this)
    }

    /**
     * refreshConstraintSet runs even when rightBtn is null, because the title margins and the gaps
     * depend on visibility.
     */
    fun setRightBtnVisibility(visibility: Int) {
        rightBtn?.visibility = visibility
        refreshConstraintSet()
    }

    fun setClickListenersLeft(clickListener: () -> Unit) {
        // The caller's lambda takes no arguments, so the clicked view is not passed on.
        leftBtn.setSafeOnClickListener { clickListener() }
    }

    fun setClickListenersRight(clickListener: () -> Unit) {
        // Does nothing in the battery-only and cart layouts, where rightBtn is null.
        rightBtn?.setSafeOnClickListener { clickListener() }
    }

    fun setClickListenersRight0(clickListener: () -> Unit) {
        // rightBtn0 exists only in the two-button layout, so in any other layout this does
        // nothing.
        rightBtn0?.setSafeOnClickListener { clickListener() }
    }

    fun setClickListenersCart(clickListener: () -> Unit) {
        // Only the cart layout creates cartView; otherwise no listener is set.
        cartView?.setSafeOnClickListener { clickListener() }
    }

    fun setCartCount(count: Int) {
        // The count is passed on unchanged, and nothing happens when there is no cartView.
        cartView?.setCartCount(count)
    }
}
