/*
 * Builds a toolbar row in code. It reads optional images, a title string and four style ids from
 * XML attributes, creates a title, two image buttons and a logo with those styles, and pins them
 * with one ConstraintSet. The title stretches between fixed side margins, the logo is centred, and
 * the buttons sit at the left and right edges. Callers use the four public views directly, or the
 * helpers to attach click handlers and hide the left button.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview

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
import androidx.core.view.updateLayoutParams
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class AppResourceToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * These are read once in init. A resource id of 0 means the attribute was absent, and the
     * matching view is then built without a style.
     */
    private var leftBtnImage: Drawable? = null
    private var rightBtnImage: Drawable? = null
    private var titleStringResId: Int = 0
    private var titleStyle: Int = 0
    private var rightBtnStyle: Int = 0
    private var leftBtnStyle: Int = 0
    private var logoViewStyle: Int = 0
    var leftBtn: ImageButton
    var rightBtn: ImageButton
    var titleText: TextView
    var logoView: ImageView

    init {

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.app_resource_toolbar, 0, 0
        ).apply {

            // The finally block recycles the TypedArray even if a read throws. All values must be
            // read before recycle, since the array cannot be used after it.
            try {
                leftBtnImage =
                    getDrawable(R.styleable.app_resource_toolbar_app_resource_left_button_image)
                rightBtnImage =
                    getDrawable(R.styleable.app_resource_toolbar_app_resource_right_button_image)
                titleStringResId =
                    getResourceId(R.styleable.app_resource_toolbar_app_resource_title_text, 0)
                titleStyle =
                    getResourceId(R.styleable.app_resource_toolbar_app_resource_title_style, 0)
                rightBtnStyle =
                    getResourceId(R.styleable.app_resource_toolbar_app_resource_right_bt_style, 0)
                leftBtnStyle =
                    getResourceId(R.styleable.app_resource_toolbar_app_resource_left_bt_style, 0)
                logoViewStyle =
                    getResourceId(R.styleable.app_resource_toolbar_app_resource_logo_view_style, 0)
            } finally {
                recycle()
            }
        }

        // setup UI Elements

        // Title
        titleText = TextView(context, null, 0, titleStyle)
        // The style id is passed as the default style resource, so 0 gives an unstyled TextView.
        // Text is set only when a string id was given; otherwise it stays as the style leaves it.
        titleText.also {
            if (titleStringResId != 0) {
                it.text = resources.getString(titleStringResId)
            }
            // Each child gets a generated id because ConstraintSet links views by id. Without one,
            // every connect below would target NO_ID.
            it.id = View.generateViewId()
            it.maxLines = 1
            it.isAllCaps = true
            it.ellipsize = TextUtils.TruncateAt.END
        }

        // Left Button
        leftBtn = ImageButton(context, null, 0, leftBtnStyle)
        leftBtn.apply {
            id = View.generateViewId()
            leftBtnImage?.let { setImageDrawable(it) }
        }
        // Logo Image View
        logoView = ImageView(context, null, 0, logoViewStyle)
        logoView.apply {
            id = View.generateViewId()
        }

        // add left btn first
        addView(leftBtn)
        // Later children draw on top, so the logo and right button cover the title where they
        // overlap.
        addView(titleText)
        addView(logoView)

        // Right BTN
        rightBtn = ImageButton(context, null, 0, rightBtnStyle)
        rightBtn.apply {
            id = View.generateViewId()
            rightBtnImage?.let { setImageDrawable(it) }
        }
        addView(rightBtn)

        // init title textview to take full width
        titleText.updateLayoutParams { width = 0 }

        // clone copies the current children and layout params, including the 0 width just set, so
        // it must come after every addView. applyTo then writes all connections back. Margins are
        // in pixels.
        ConstraintSet().run {

            // title
            clone(this@AppResourceToolbar)
            // The title is tied to the parent's top and bottom, with a 10px bottom margin, which
            // centres it about 5px above the middle. Its 100px side margins give a 1080px-wide
            // toolbar an 880px title.
            connect(titleText.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(
                titleText.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                10
            )
            connect(
                titleText.id,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                100
            )
            connect(
                titleText.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                100
            )

            // left btn
            connect(leftBtn.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(
                leftBtn.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                10
            )
            // The left button is tied only to the parent's left and the right button only to its
            // right, so each one hugs its edge.
            connect(leftBtn.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)

            // right btn
            connect(rightBtn.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(
                rightBtn.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                10
            )
            connect(
                rightBtn.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT
            )

            // logo view
            connect(logoView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(
                logoView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                10
            )
            // The logo is tied to both sides with no margin, so it is centred horizontally.
            connect(
                logoView.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT
            )
            connect(
                logoView.id,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT
            )

            applyTo(this@AppResourceToolbar)
        }


    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    fun setClickListenersLeft(clickListener: () -> Unit) {
        leftBtn.setSafeOnClickListener { clickListener() }
    }

    fun setClickListenersRight(clickListener: () -> Unit) {
        rightBtn.setSafeOnClickListener { clickListener() }
    }

    /**
     * Passing false sets INVISIBLE rather than GONE, so the button keeps its measured space.
     * hideLeftBtn has the same effect as showLeftButton(false).
     */
    fun showLeftButton(value: Boolean) {
        leftBtn.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

    fun hideLeftBtn() {
        leftBtn.visibility = View.INVISIBLE
    }

}
