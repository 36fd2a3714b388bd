/*
 * Shows a review prompt dialog that cannot be cancelled. "Yes" hands the user to the Google Play
 * in-app review flow, and "no" switches to a feedback form whose text is submitted through
 * ReviewAppViewModel. Two day-precision dates in PreferencesUtil gate the display: the date the
 * dialog was last created and the date yes or no was last tapped. show() checks both against the
 * caller's limits before adding the fragment. Once the view exists, onViewCreated builds the
 * ViewModel, then sizes the window, fills the view, observes the submit result and wires the
 * clicks, and each user step is reported through logEvent.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.appreview

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.BarUtils
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 评论引导弹出框
 */
class ReviewAppDialog @JvmOverloads constructor(private val source: String? = null, private val scene: Scene? = null, private val device: Device? = null) : BaseDialogFragment() {

    /**
     * Assigned in onViewCreated, so it must not be touched before the view is created.
     */
    private lateinit var mViewModel: ReviewAppViewModel

    /**
     * Dates are written and parsed with this day-only pattern, so a stored date resolves to local
     * midnight and day differences count from that midnight.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun initLayoutResId(): Int {
        return R.layout.appresource_review_app_dialog
    }

    /**
     * 设置Dialog样式
     */
    override fun getTheme(): Int {
        return AppResourceConfig.getAppResourceDialogStyle()
    }

    /**
     * @param limitMinDay 限制最近多少天内已展示过弹窗则根据时间不展示
     * @param limitMaxDay 限制最近多少天内已点击过yes或no则不展示
     */
    fun show(manager: FragmentManager, tag: String = "ReviewAppDialog", limitMinDay: Int = 0, limitMaxDay: Int = 0): Boolean {
        // isShowing depends on the dialog already existing, so before the first creation this
        // check always passes.
        if (isShowing()) {
            return false
        }
        if (!limitCheck(limitMinDay, limitMaxDay)) {
            return false
        }
        // Showing is refused once the manager has saved its state, or when a fragment with the
        // same tag is already attached, which keeps a second copy from being added.
        return if (!manager.isStateSaved && manager.findFragmentByTag(tag) == null) {
            super@ReviewAppDialog.show(manager, tag)
            true
        } else false
    }

    /**
     * 执行show方法是否显示
     */
    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    private fun limitCheck(limitMinDay: Int = 0, limitMaxDay: Int = 0): Boolean {
        //最近展示时间限制
        val showTime = PreferencesUtil.getString("user_review_dialog_show_time_key", "")
        if (limitMinDay > 0 && showTime.isNotEmpty()) {
            val currentTime = Date().time
            val time = simpleDateFormat.parse(showTime)?.time ?: currentTime
            // Long division truncates to whole days; a date saved yesterday and read at 10:00
            // today spans 34 hours, giving deltaDay 1.
            val deltaDay = (currentTime - time) / (3600 * 1000 * 24)
            // Only a gap strictly greater than the limit passes: with limitMinDay 3, a deltaDay of
            // 3 blocks and 4 allows. A date that parses to null falls back to now, giving 0, which
            // blocks.
            if (deltaDay < 0 || 0 <= deltaDay && deltaDay <= limitMinDay) {
                return false
            }
        }
        //点击yes or no 限制
        val clickTime = PreferencesUtil.getString("user_review_dialog_click_yes_no_key", "")
        // The same rule applies to the last yes or no tap; a limit of 0 or an empty stored value
        // skips the check.
        if (limitMaxDay > 0 && clickTime.isNotEmpty()) {
            val currentTime = Date().time
            val time = simpleDateFormat.parse(clickTime)?.time ?: currentTime
            val deltaDay = (currentTime - time) / (3600 * 1000 * 24)
            if (deltaDay < 0 || 0 <= deltaDay && deltaDay <= limitMaxDay) {
                return false
            }
        }
        return true
    }

    private fun setupWindow() {
        dialog?.window?.apply {
            // The window is the screen width minus 50dp, leaving side margins; without a context
            // it fills the width instead.
            setLayout(this@ReviewAppDialog.context?.run { getScreenWidth() - dip2px(50F) } ?: WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setDimAmount(if (AppResourceConfig.isDarkTheme()) 0.8F else 0.5F)
            setWindowAnimations(R.style.AppResourceDialogAlphaAnimator)
            setGravity(Gravity.CENTER)
            BarUtils.setStatusBarLightMode(this, !AppResourceConfig.isDarkTheme())
            immersive(0)
        }
        // With isCancelable false, the back key and outside touches do not cancel the dialog, so
        // it closes through dismissDialog.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setHandleBackPressedEnable(false)
        // The show date is stored when the dialog is created rather than when show() is called, so
        // limitCheck only sees it after a real display.
        PreferencesUtil.saveValue("user_review_dialog_show_time_key", simpleDateFormat.format(Date()))
        logEvent("review_display")
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel has to exist before observe and listener run, because both use it.
        mViewModel = ViewModelProvider(this, getViewModelFactory())[ReviewAppViewModel::class.java]

        setupWindow()
        setupView()
        observe()
        listener()
    }

    private fun observe() {
        // A submit event from the ViewModel is how the feedback form closes the dialog after
        // sending.
        mViewModel.submitEvent.observe(this) { dismissDialog() }
    }

    private fun setupView() {
        showReviewView()
        context?.let {
            // The icon source comes from a string resource; if Glide cannot load it, the bundled
            // mipmap is shown instead.
            Glide.with(it).load(it.getString(R.string.review_icon_yes)).error(R.mipmap.ic_review_love).into(requireView().findViewById<AppCompatImageView>(R.id.yes_icon))
            Glide.with(it).load(it.getString(R.string.review_icon_no)).error(R.mipmap.ic_review_no).into(requireView().findViewById<AppCompatImageView>(R.id.no_icon))
        }
    }

    private fun listener() {
        requireView().findViewById<AppCompatImageView>(R.id.close_view).setOnClickListener {
            // The close event name reveals which panel was open, since a visible feedback panel
            // means the user had already tapped no.
            val isFeedbackDisplay = requireView().findViewById<ConstraintLayout>(R.id.feedback_view).visibility == View.VISIBLE
            logEvent(if (isFeedbackDisplay) "reviewFeedback_close" else "review_close")
            dismissDialog()
        }
        requireView().findViewById<ConstraintLayout>(R.id.no_view).setOnClickListener {
            logEvent("review_no_click")
            // Both yes and no record the tap date that the limitMaxDay check reads.
            saveClickYesOrNoTime()
            reviewFeedbackDisplay()
        }
        requireView().findViewById<ConstraintLayout>(R.id.yes_view).setOnClickListener {
            logEvent("review_yes_click")
            saveClickYesOrNoTime()
            launchGooglePlayReview()
        }
        requireView().findViewById<AppCompatTextView>(R.id.submit_view).setOnClickListener {
            // The text is sent untrimmed, but the button is only enabled once the trimmed text is
            // non-empty.
            val remark = requireView().findViewById<AppCompatEditText>(R.id.feedback_edit_view).text.toString()
            logEvent("reviewFeedback_submit")
            mViewModel.submit(scene, remark)
        }
    }

    private fun saveClickYesOrNoTime() {
        PreferencesUtil.saveValue("user_review_dialog_click_yes_no_key", simpleDateFormat.format(Date()))
    }

    /**
     * 展示评论主界面
     */
    private fun showReviewView() {
        requireView().findViewById<Group>(R.id.review_group).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.feedback_view).visibility = View.GONE
    }

    /**
     * 展示反馈界面
     */
    private fun reviewFeedbackDisplay() {
        logEvent("reviewFeedback_display")
        requireView().findViewById<ConstraintLayout>(R.id.review_view).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.feedback_view).visibility = View.VISIBLE

        // Called once here so the button starts in its empty-input state, then again after every
        // edit through the watcher.
        updateSubmitButton()

        requireView().findViewById<AppCompatEditText>(R.id.feedback_edit_view).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })
    }

    private fun updateSubmitButton() {
        val submitView = requireView().findViewById<AppCompatTextView>(R.id.submit_view) ?: return

        // Whitespace-only input such as "  " trims to empty and leaves the button disabled.
        submitView.isEnabled = requireView().findViewById<AppCompatEditText>(R.id.feedback_edit_view).text.toString().trim().isNotEmpty()

        // In dark theme the background stays fixed and only the text color signals the state; in
        // light theme the background switches while the text stays white.
        ColorStateList.valueOf(resources.getColor(if (AppResourceConfig.isDarkTheme()) {
            R.color.color_303030
        } else {
            if (requireView().findViewById<AppCompatEditText>(R.id.feedback_edit_view).text.toString().trim().isEmpty()) R.color.color_d5d3d6 else R.color.color_313F49
        })).run {
            ViewCompat.setBackgroundTintList(submitView, this)
        }

        submitView.setTextColor(resources.getColor(if (AppResourceConfig.isDarkTheme()) {
            if (requireView().findViewById<AppCompatEditText>(R.id.feedback_edit_view).text.toString().trim().isEmpty()) R.color.color_666666 else R.color.color_F7F0D6
        } else {
            R.color.white
        }))
    }

    private fun launchGooglePlayReview() {
        // Without an attached activity nothing happens and the dialog stays open.
        activity?.let { activity ->
            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                dismissDialog()
                if (task.isSuccessful) {
                    Log.e("review.google", "[Success]\nreviewSuccess: ${task.result}")
                    // A null result ends the callback here without launching the review flow.
                    val resultInfo = task.result ?: return@addOnCompleteListener
                    val flow = manager.launchReviewFlow(activity, resultInfo)
                    flow.addOnCompleteListener { }
                } else {
                    // There was some problem, continue regardless of the result.
                    val exception = task.exception as? ReviewException
                    val reviewErrorCode = exception?.errorCode
                    val reviewErrorMessage = exception?.message
                    Log.e("review.google", "[Error]\nreviewErrorCode: $reviewErrorCode reviewErrorMessage: $reviewErrorMessage")
                }
            }
        }
    }

    fun dismissDialog() {
        if (isShowing()) {
            // dismissAllowingStateLoss lets this run from asynchronous callbacks even after the
            // host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    private fun logEvent(eventName: String, bundle: Bundle? = null) {
        // Without a configured log handler nothing is recorded; otherwise the default bundle
        // carries source and the device showName, either of which may be null.
        AppResourceConfig.handle.logHandler?.invoke(eventName, bundle ?: bundleOf("source" to source, "device_name" to device?.showName))
    }
}
