/*
 * Builds a pull-up "load more" footer for SmartRefreshLayout from two children: a 120×60 dp Lottie
 * view and a text view. At construction the Lottie animation is read from the asset
 * DorrefenFooterLoading.json and set to loop. The layout then drives it through onStateChanged,
 * which starts the animation on PullUpToLoad and cancels and hides it on LoadFinish, and through
 * setNoMoreData, which swaps the animation for the string resource refresh_footer_nothing. All
 * other RefreshFooter callbacks do nothing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.util.SmartUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.json.JSONException

/**
 * Footer for SmartRefreshLayout that plays a looping Lottie animation while loading more.
 * tvNoMoreData is added as a hidden child and shown once there is no more data.
 */
class DorrefenLogoFooterLoadingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), RefreshFooter {

    /**
     * Assigned in initView during construction. It is nullable and public, so every use goes
     * through a safe call.
     */
    var footerView: LottieAnimationView? = null
    var tvNoMoreData: TextView? = null


    /**
     * Runs once per instance, so both children exist before the layout calls any RefreshFooter
     * method.
     */
    init {
        initView()
    }

    @SuppressLint("ResourceType")
    private fun initView() {
        gravity = Gravity.CENTER
        footerView = LottieAnimationView(context)
        tvNoMoreData = TextView(context)
        // With an infinite repeat count the animation keeps playing after playAnimation until
        // onStateChanged cancels it on LoadFinish.
        footerView?.repeatCount = LottieDrawable.INFINITE
        var fileAssets: InputStream? = null //文件输入输出流
        var bufferedReader: BufferedReader? = null//输入流读取缓存数据
        try {
            // If the asset is missing or unreadable, the IOException is caught and printed. The
            // Lottie view is still added at its fixed size, but with no animation.
            fileAssets = context.assets.open("DorrefenFooterLoading.json")
            bufferedReader = BufferedReader(InputStreamReader(fileAssets))
            val sb = StringBuilder()
            var line: String? = null
            // readLine drops line breaks, so the lines are joined with none. JSON allows that,
            // because breaks can only sit between tokens.
            while (bufferedReader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            fileAssets.close()
            bufferedReader.close()

            footerView?.setAnimationFromJson(sb.toString(), null)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        } finally {
            fileAssets?.close()
            bufferedReader?.close()
        }


        // The animation gets a fixed 120×60 dp slot. LinearLayout defaults to horizontal
        // orientation, so the text view is placed beside it.
        addView(footerView, SmartUtil.dp2px(120f), SmartUtil.dp2px(60f))
        tvNoMoreData?.visibility = View.GONE
        addView(tvNoMoreData)
        // Keeps the footer at least 60 dp tall even when the animation is hidden and only the text
        // shows.
        minimumHeight = SmartUtil.dp2px(60f)

    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int,
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * SmartRefreshLayout reads the return value as extra milliseconds to show the finished footer,
     * so 0 closes it at once.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        // Only two states act. The animation starts as soon as the user drags up, before Loading
        // begins. Loading and the other states leave it as it is.
        when (newState) {
            RefreshState.PullUpToLoad -> {
                footerView?.playAnimation()
                footerView?.setVisible(true)
            }
            RefreshState.LoadFinish -> {
                footerView?.cancelAnimation()
                footerView?.setVisible(false)
            }
            else -> {
            }
        }

    }

    /**
     * Only a true argument changes the views; false leaves both children as they are. The method
     * returns true whatever the argument.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        if (noMoreData) {
            footerView?.setVisible(false)
            tvNoMoreData?.text = resources.getString(R.string.refresh_footer_nothing)
            tvNoMoreData?.setVisible(true)
        }
        return true
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    /**
     * The footer never opens itself; loading more is started by the layout only.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

}
