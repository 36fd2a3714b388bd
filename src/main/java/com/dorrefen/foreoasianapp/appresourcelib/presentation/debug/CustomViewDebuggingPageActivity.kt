/*
 * Debug screen that shows a custom-view layout and keeps animating the bottom-left corner radius
 * of shapeView1. start launches the screen from a given context. onCreate sets the content,
 * colours the status bar and starts the animation, and onDestroy cancels it.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.debug

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.statusBar
import com.kanyun.kace.AndroidExtensions
import kotlinx.android.synthetic.main.activity_custom_view_debugging_page.shapeView1

class CustomViewDebuggingPageActivity : AppCompatActivity(), AndroidExtensions {

    private var testAnimator: ValueAnimator? = null

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, CustomViewDebuggingPageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_view_debugging_page)

        statusBar()
            .color(ContextCompat.getColor(this, R.color.turquoise_blue))

        runTestAnim()
    }

    private fun runTestAnim() {
        // The keyframes go 0 to 200 to 0 over 2000 ms. With REVERSE and INFINITE repeats, the
        // radius keeps swinging between 0 and 200 until the animator is cancelled.
        val animator = ValueAnimator.ofFloat(0f, 200f, 0f)
        animator.addUpdateListener {
            shapeView1.setBottomLeftRadius(it.animatedValue as Float)
        }
        animator.duration = 2000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
        // The animator is kept so onDestroy can cancel it. An infinite animator would otherwise
        // keep updating the view after the screen is closed.
        testAnimator = animator
    }

    override fun onDestroy() {
        testAnimator?.cancel()
        testAnimator = null
        super.onDestroy()
    }
}
