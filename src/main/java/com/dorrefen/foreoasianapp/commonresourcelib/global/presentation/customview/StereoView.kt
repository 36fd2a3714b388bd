package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Shows one of its child screens at a time and turns to the next or previous one with a 3D
 * rotation around the vertical axis.
 */
class StereoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The index of the screen shown.
     */
    @get:JvmName("currentScreenValue")
    var currentScreen: Int = 0
        private set

    fun getCurrentScreen(): Int = currentScreen

    /**
     * Shows the screen at once, without turning.
     */
    fun setStartScreen(screen: Int) {
        if (childCount == 0) return
        currentScreen = screen.coerceIn(0, childCount - 1)
        for (i in 0 until childCount) {
            getChildAt(i).apply {
                rotationY = 0f
                visibility = if (i == currentScreen) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Turns to the next screen, wrapping to the first after the last.
     */
    fun toNext() {
        if (childCount == 0) return
        turnTo((currentScreen + 1) % childCount, 1)
    }

    /**
     * Turns to the previous screen, wrapping to the last before the first.
     */
    fun toPre() {
        if (childCount == 0) return
        turnTo((currentScreen - 1 + childCount) % childCount, -1)
    }

    private fun turnTo(screen: Int, direction: Int) {
        if (screen == currentScreen) return
        for (i in 0 until childCount) getChildAt(i).animate().cancel()
        setStartScreen(currentScreen)
        val outgoing = getChildAt(currentScreen)
        val incoming = getChildAt(screen)
        currentScreen = screen
        outgoing.animate().rotationY(-90f * direction).setDuration(HALF_TURN_DURATION).withEndAction {
            outgoing.visibility = View.GONE
            outgoing.rotationY = 0f
            incoming.rotationY = 90f * direction
            incoming.visibility = View.VISIBLE
            incoming.animate().rotationY(0f).setDuration(HALF_TURN_DURATION).start()
        }.start()
    }

    companion object {
        private const val HALF_TURN_DURATION = 200L
    }
}
